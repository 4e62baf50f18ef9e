/*
 * Marker type; BaseObserver shows getMessage() of any error implementing it.
 */
package com.norvaza.diagnosis.http;

public interface IApiException {
}
