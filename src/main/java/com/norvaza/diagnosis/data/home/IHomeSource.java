/*
 * Empty base interface that the local and remote home sources both extend.
 */
package com.norvaza.diagnosis.data.home;

public interface IHomeSource {
}
