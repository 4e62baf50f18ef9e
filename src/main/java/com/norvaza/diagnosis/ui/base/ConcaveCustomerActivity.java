/*
 * Activity base that reports the status-bar height to subclasses on notched screens. After the
 * normal setup in onCreate, a task posted to the decor view checks for a notch and, only if there
 * is one, passes the height to setConcaveHeight.
 */
package com.norvaza.diagnosis.ui.base;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.diagnosis.utils.LiuHaiScreenUtils;

/**
 * Describe: 带有凹槽屏幕的activity
 */
public abstract class ConcaveCustomerActivity<T extends BasePresenter> extends CustomerActivity<T>{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLiuhaiScreenStatusBarHeight();
    }


    @TargetApi(28)
    private void getLiuhaiScreenStatusBarHeight() {
        View decorView = getWindow().getDecorView();
        // Posting runs the check from the decor view's message queue after onCreate has returned,
        // instead of inside it.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                if (LiuHaiScreenUtils.hasNotchScreen(ConcaveCustomerActivity.this)) {
                    int statusBarHeight = LiuHaiScreenUtils.getStatusBarHeight(ConcaveCustomerActivity.this);
                    setConcaveHeight(statusBarHeight);
                }
            }
        });
    }


    /**
     * Called at most once per onCreate, and never on screens without a notch, so subclasses need
     * their own default layout.
     */
    protected abstract void setConcaveHeight(int statusBarHeight);
}
