/*
 * Empty login local interface, adding nothing to ILoginSource.
 */
package com.norvaza.diagnosis.data.login;

public interface ILoginLocalSource extends ILoginSource {
}
