/*
 * Detects a display cutout and reads the status bar height. The cutout check needs Android 9 or
 * later and an attached window. The height comes from the system "status_bar_height" dimension.
 */
package com.norvaza.diagnosis.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;

/**
 * 刘海屏(凹槽屏)
 */
public class LiuHaiScreenUtils {

    /**
     * 是否有刘海: 9.0起由系统给出的DisplayCutout判断, 需在窗口附加之后调用
     */
    public static boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // getRootWindowInsets is null before the view is attached, which returns false.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, giving a height of 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
