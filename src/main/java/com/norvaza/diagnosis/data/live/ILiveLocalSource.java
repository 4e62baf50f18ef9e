/*
 * Empty local-side live source, adding nothing to ILiveSource.
 */
package com.norvaza.diagnosis.data.live;

public interface ILiveLocalSource extends ILiveSource {
}
