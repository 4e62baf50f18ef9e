/*
 * Generic reply envelope: an int status and a payload of type T in data.
 */
package com.norvaza.diagnosis.http;

public class HttpResult<T> {
    /**
     * status : 1
     * data :
     */

    public int status;
    public T data;
}
