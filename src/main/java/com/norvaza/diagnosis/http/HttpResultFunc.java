/*
 * Unwraps a server envelope in an Rx chain: the data comes out only when status equals
 * CodeAPI.SUCCESS, and any other status becomes an ApiException carrying that code.
 */
package com.norvaza.diagnosis.http;

import rx.functions.Func1;

/**
 * 取出HttpResult中的data; status不是成功时抛出ApiException, 交给BaseObserver.onError处理
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> httpResult) {
        if (httpResult.status != CodeAPI.SUCCESS) {
            throw new ApiException(httpResult.status);
        }
        // The data may still be null for a successful status; it is passed on as is.
        return httpResult.data;
    }
}
