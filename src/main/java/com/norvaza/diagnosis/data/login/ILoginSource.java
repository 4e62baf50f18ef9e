/*
 * Empty base interface for the login local and remote sources.
 */
package com.norvaza.diagnosis.data.login;

public interface ILoginSource {

}
