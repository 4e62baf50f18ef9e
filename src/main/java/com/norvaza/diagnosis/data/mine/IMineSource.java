/*
 * Empty base interface for the mine local and remote sources.
 */
package com.norvaza.diagnosis.data.mine;

public interface IMineSource {
}
