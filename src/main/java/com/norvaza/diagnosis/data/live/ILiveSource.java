/*
 * Empty base interface for the live local and remote sources.
 */
package com.norvaza.diagnosis.data.live;

public interface ILiveSource {
}
