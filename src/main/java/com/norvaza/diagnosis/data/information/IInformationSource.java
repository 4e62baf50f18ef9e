/*
 * Empty base interface extended by both information source interfaces.
 */
package com.norvaza.diagnosis.data.information;

public interface IInformationSource {
}
