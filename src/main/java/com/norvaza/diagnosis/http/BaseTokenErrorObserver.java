/*
 * Narrows BaseObserver's failure path: code 20010 (TOKEN_LOSE) goes to onTokenWrong without its
 * message, every other failure to onLoadError.
 */
package com.norvaza.diagnosis.http;

public abstract class BaseTokenErrorObserver<T> extends BaseObserver<T> {
    @Override
    public void onFails(String msg, int code) {
        if (code == CodeAPI.TOKEN_LOSE) {
            onTokenWrong();
        } else {
            onLoadError(msg, code);
        }
    }

    protected abstract void onLoadError(String msg, int code);

    protected abstract void onTokenWrong();
}
