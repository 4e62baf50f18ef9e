/*
 * Status-bar setup for activities built on BaseTitleActivity. It uses light mode on API 23 and up
 * and dark mode below, both through static StatusBarHelper calls. getStateColor supplies white as
 * the status-bar color on newer devices.
 */
package com.norvaza.diagnosis.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.ui.base.BaseTitleActivity;
import com.norvaza.common.utils.statusbar.StatusBarHelper;
import com.norvaza.diagnosis.R;

public abstract class CustomerTitleActivity <T extends BasePresenter> extends BaseTitleActivity<T> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.statusBarLightMode(this);
        } else {
            StatusBarHelper.statusBarDarkMode(this);
        }
    }

    @Override
    public int getStateColor() {
        // A white resource on API 23 and up; both lower branches fall back to the parent's color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return R.color.white;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return super.getStateColor();
        } else {
            return super.getStateColor();
        }
    }
}
