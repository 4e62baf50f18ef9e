/*
 * Status-bar setup shared by the app's activities. onCreate uses the static light mode on API 23
 * and up. Below that it uses the inherited helper's dark mode with the color from getStateColor.
 * Subclasses can switch the mode later through setBarkTextMode and setLightTextMode, which repeat
 * these two paths.
 */
package com.norvaza.diagnosis.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.ui.base.BaseActivity;
import com.norvaza.common.utils.statusbar.StatusBarHelper;
import com.norvaza.diagnosis.R;

/**
 * Describe: 全局自定义actiivty
 */
public abstract class CustomerActivity<T extends BasePresenter> extends BaseActivity<T> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.statusBarLightMode(this);
        } else {
            mStatusBarHelper.statusBarDarkMode(this);
            // getStateColor returns a color resource id, so it is resolved through ContextCompat
            // before it is applied.
            mStatusBarHelper.setColor(ContextCompat.getColor(this, getStateColor()));
        }


    }

    /**
     * Same call onCreate makes on API 23 and up.
     */
    public void setBarkTextMode(){
        StatusBarHelper.statusBarLightMode(this);
    }

    /**
     * Same steps onCreate takes below API 23, here applied at any API level.
     */
    public void setLightTextMode() {
        mStatusBarHelper.statusBarDarkMode(this);
        mStatusBarHelper.setColor(ContextCompat.getColor(this, getStateColor()));
    }

    /**
     * Unlike setLightTextMode, color is an already resolved color value, not a resource id.
     */
    public void setToolbarColor(@ColorInt int  color){
        mStatusBarHelper.setColor(color);
    }

    @Override
    public int getStateColor() {
        // A transparent resource on API 23 and up; both lower branches return the parent's value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return R.color.transparent;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return super.getStateColor();
        } else {
            return super.getStateColor();
        }
    }

    @Override
    public boolean isFitSystemWindows() {
        // Returns false on KitKat and above, where the content can draw under the status bar, and
        // true below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return false;
        } else {
            return true;
        }
    }
}
