package com.norvaza.common.contact;

/**
 * V 层需要实现此接口 跟Presenter 管理！
 */

public interface BaseView <T> {

    /**
     * T is the presenter type this view is bound to.
     */
    public void setPresenter(T presenter);
}
