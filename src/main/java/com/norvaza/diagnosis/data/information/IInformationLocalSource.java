/*
 * Empty local-side information source, adding nothing to IInformationSource.
 */
package com.norvaza.diagnosis.data.information;

public interface IInformationLocalSource extends IInformationSource {
}
