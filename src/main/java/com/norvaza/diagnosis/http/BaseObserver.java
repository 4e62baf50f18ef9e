/*
 * Adapts an RxJava Observer to two callbacks: each emitted item goes to onSuccess, and any error
 * becomes a message plus an int code handed to onFails, while completion is ignored. The two
 * lookups test the same exception types in the same order, so message and code stay paired:
 * ApiException supplies its own text and resultCode, and transport errors get fixed texts and the
 * 4040x codes.
 */
package com.norvaza.diagnosis.http;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String messge = getHttpExceptionMessage(e);
        int code = getExceptionCode(e);
        onFails(messge, code);
    }


    /**
     * @return 处理网络错误
     */
    public static String getHttpExceptionMessage(Throwable e) {
        String message = "";
        // Any IApiException contributes its own message, but the code lookup below reads
        // resultCode only from ApiException, so another IApiException type would get code 404.
        if (e instanceof IApiException) {
            message = e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时";
        } else if (e instanceof HttpException) {
            message = "网络异常";
        } else if (e instanceof UnknownHostException) {
            message = "未知主机异常";
        } else if (e instanceof ConnectException) {
            message = "网络连接异常";
        } else if (e instanceof EOFException) {
            message = "请求无返回值";
        } else {
            message = "网站连接异常";
        }
        return message;
    }

    /**
     * @return 处理泛型错误
     */
    public int getExceptionCode(Throwable e) {
        int code = 0;
        if (e instanceof ApiException) {
            code = ((ApiException) e).resultCode;
        } else if (e instanceof SocketTimeoutException) {
            code = CodeAPI.STATUS_SocketTimeoutException;
        } else if (e instanceof HttpException) {
            code = CodeAPI.STATUS_HttpException;
        } else if (e instanceof UnknownHostException) {
            code = CodeAPI.STATUS_UnknownHostException;
        } else if (e instanceof ConnectException) {
            code = CodeAPI.STATUS_ConnectException;
        } else if (e instanceof EOFException) {
            code = CodeAPI.STATUS_EOFException;
        } else {
            // Unrecognised errors get the literal 404 rather than a CodeAPI constant.
            code = 404;
        }
        return code;
    }

    public abstract void onSuccess(T t);

    public abstract void onFails(String msg, int code);
}
