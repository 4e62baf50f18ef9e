/*
 * Shows short toasts three ways: a plain new toast, one shared toast that replaces its
 * predecessor, and a centred, dark, rounded text view.
 */
package com.norvaza.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Holds the last toast from showToast so the next call can cancel it.
     */
    private static Toast mToast;

    /**
     * 普通提示, 每次新建一个Toast
     */
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 单例提示, 新的提示替换还在显示的旧提示
     */
    public static void showToast(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        // The application context keeps this static toast from holding on to an activity.
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * 屏幕中间的深色圆角提示
     */
    public static void showCustomToast(Context context, String msg) {
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        // Uses 16dp of padding on the sides and 10dp top and bottom, converted to pixels for this
        // screen.
        int padH = DensityUtil.dip2px(context, 16);
        int padV = DensityUtil.dip2px(context, 10);
        textView.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xCC, so the screen behind shows through faintly.
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtil.dip2px(context, 6));
        textView.setBackground(background);

        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
