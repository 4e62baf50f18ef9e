/*
 * Colours the status bar and switches its icons between dark and light by editing window flags and
 * the decor view's system UI bits. Each method reads the current bits and sets or clears only its
 * own, so the calls can be mixed in any order.
 */
package com.norvaza.common.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏: 着色, 以及状态栏文字图标的深浅
 */
public class StatusBarHelper {

    private Activity mActivity;

    public StatusBarHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * 设置状态栏颜色. 全透明时内容布局延伸到状态栏下面(沉浸式), 否则内容从状态栏下方开始.
     */
    public void setColor(@ColorInt int color) {
        // setStatusBarColor is not available below API 21, so nothing changes there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The translucent flag is cleared and the bar-background flag added because
        // setStatusBarColor has no effect without them.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int flags = decorView.getSystemUiVisibility();
        // E.g. Color.TRANSPARENT has alpha 0, so content lays out under the bar; an opaque colour
        // clears both layout bits so content starts below it.
        if (Color.alpha(color) == 0) {
            flags |= layoutFlags;
        } else {
            flags &= ~layoutFlags;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 浅色状态栏: 深色的文字和图标 (6.0及以上)
     */
    public static void statusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 深色状态栏: 白色的文字和图标
     */
    public static void statusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
