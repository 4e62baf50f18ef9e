/*
 * Declares the four hooks a fragment supplies: its layout resource, view setup, listener wiring
 * and data loading.
 */
package com.norvaza.common.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * 描述：fragment基类
 */
public interface IBaseFragment {

    @LayoutRes
    int getLayoutId();

    void initView(View view, Bundle savedInstanceState);

    void initListener();

    void initData();

}
