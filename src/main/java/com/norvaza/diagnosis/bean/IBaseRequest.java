/*
 * An empty interface implemented by BaseRequest, so request types can be referred to under one
 * type.
 */
package com.norvaza.diagnosis.bean;

public interface IBaseRequest {
}
