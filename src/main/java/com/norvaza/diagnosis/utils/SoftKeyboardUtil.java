/*
 * Static helpers that hide or show the soft keyboard through InputMethodManager. Hiding uses a
 * window token, taken either from the activity's focused view or from each view in a list. The
 * single-view variant wraps its view in a list and reuses the list version. Showing asks the input
 * method to appear for each listed view.
 */
package com.norvaza.diagnosis.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件盘操作工具类
 */
public class SoftKeyboardUtil {

    /**
     * 隐藏软件盘
     *
     * @param activity
     */
    public static void hideSoftKeyboardOnAct(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it open explicitly.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 隐藏输入法
     *
     * @param editTextList
     * @param mContext
     */
    public static void hideSoftKeyboard(Context mContext, List<View> editTextList) {
        if (null != editTextList) {
            InputMethodManager input = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            for (View editText : editTextList) {
                input.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 隐藏输入法
     *
     * @param editText
     * @param mContext
     */
    public static void hideSoftKeyBoard(View editText, Context mContext) {
        List<View> viewList = new ArrayList<>();
        viewList.add(editText);
        hideSoftKeyboard(mContext, viewList);
    }

    /**
     * 显示软键盘
     *
     * @param editTextList
     * @param mContext
     */
    public static void showSoftKeyboard(Context mContext, List<View> editTextList) {
        InputMethodManager input = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View editText : editTextList) {
            // SHOW_IMPLICIT is only a request, and the input method acts on it for a view it is
            // serving, usually the focused one.
            input.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }


}
