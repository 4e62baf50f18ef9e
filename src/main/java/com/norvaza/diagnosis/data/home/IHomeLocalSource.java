/*
 * Empty local-side home source interface, adding nothing to IHomeSource.
 */
package com.norvaza.diagnosis.data.home;

public interface IHomeLocalSource extends IHomeSource {
}
