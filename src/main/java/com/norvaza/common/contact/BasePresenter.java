/*
 * Presenter contract whose one required method is unsubscribe.
 */
package com.norvaza.common.contact;

/**
 * 跟Presenter绑定要实现此接口
 */

public interface BasePresenter {

    public void unsubscribe();
}
