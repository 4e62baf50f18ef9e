/*
 * Adds no fields of its own; it holds only BaseRequest's source, deviceId and channel.
 */
package com.norvaza.diagnosis.bean.request;

import com.norvaza.diagnosis.bean.BaseRequest;

public class ImageCodeRequest extends BaseRequest {
}
