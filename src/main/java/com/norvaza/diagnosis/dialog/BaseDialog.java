/*
 * Bottom-anchored full-window dialog that animates two layers: a tinted backdrop covering the
 * window, and a foreground content view aligned to the bottom. initView builds a RelativeLayout
 * holding the backdrop, and the setContentView overloads add the caller's content on top of it
 * instead of replacing it. Entry animations start in onWindowFocusChanged. Exit animations run in
 * dismiss and hide, and their end listeners call the real Dialog method. The animation type arrays
 * and the duration are shared state set through the IAnimDialog setters, and a null array skips
 * that layer's animation.
 */
package com.norvaza.diagnosis.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.norvaza.diagnosis.widget.anim.AnimType;
import com.norvaza.diagnosis.widget.anim.AnimatorFactory;

public class BaseDialog extends Dialog implements IAnimDialog {
    /**
     * Holds the backdrop as its first child and every foreground view added later, so foreground
     * views draw above the backdrop.
     */
    private RelativeLayout rootView;
    /**动画时长*/
    private long duration = 300;

    private View mForeAnimView;
    private View mBackAnimView;
    /**
     * Default entry and exit types for each layer, replaced whole by the setters; a null array
     * makes onWindowFocusChanged, dismiss or hide skip that layer.
     */
    private AnimType[] mForeAnimShow = new AnimType[]{AnimType.BOTTOM_IN};
    private AnimType[] mBackAnimShow =new AnimType[]{AnimType.ALPHA_IN};
    private AnimType[] mForeAnimDismiss = new AnimType[]{AnimType.BOTTOM_OUT};
    private AnimType[] mBackAnimDismiss =new AnimType[]{AnimType.ALPHA_OUT};

    /**
     * ARGB backdrop colour: alpha 0x66 is 102 of 255, about 40% opaque black. It is applied once
     * in initView, so changing the field later has no effect.
     */
    private int mBackViewColor = 0x66000000;
    /**是否可以触摸外部取消*/
    private boolean mTouchCancel = true;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView(){
        Window window = getWindow();
        // requestFeature must run before any content is set on the window, which is why it comes
        // before super.setContentView below.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView = new RelativeLayout(getContext());
        //设置背景动画
        mBackAnimView = new View(getContext());
        mBackAnimView.setBackgroundColor(mBackViewColor);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.addView(mBackAnimView,params);
        // Calls the superclass version because the overrides below redirect content into rootView.
        super.setContentView(rootView);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // Backdrop taps close the dialog only while mTouchCancel is true.
        mBackAnimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTouchCancel)
                    dismiss();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the layout root's own params are dropped and the
        // bottom-aligned wrap-content params from the next overload apply.
        mForeAnimView = LayoutInflater.from(getContext()).inflate(layoutResID, null, false);
        setContentView(mForeAnimView);
    }

    @Override
    public void setContentView(@NonNull View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setContentView(view, params);
    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        // mForeAnimView always points at the latest view passed in. A view that already has a
        // parent is recorded but not added. Each new parentless view is added as another child,
        // and earlier ones are not removed.
        mForeAnimView = view;
        if (mForeAnimView.getParent() == null){
            rootView.addView(mForeAnimView, params);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, not only the first show, so the entry animation replays
        // whenever the window regains focus. It reads mForeAnimView, so content must be set before
        // the dialog is shown.
        if (hasFocus){
            if (mForeAnimShow != null){
                ViewPropertyAnimator foreAnimator = AnimatorFactory.getViewPropertyAnimator(mForeAnimView, mForeAnimShow);
                foreAnimator.setDuration(duration);
                // The view keeps one animator, so a hide or dismiss listener set before is dropped.
                foreAnimator.setListener(null);
                foreAnimator.start();
            }
            if (mBackAnimShow != null){
                ViewPropertyAnimator backAnimator = AnimatorFactory.getViewPropertyAnimator(mBackAnimView, mBackAnimShow);
                backAnimator.setDuration(duration);
                backAnimator.setListener(null);
                backAnimator.start();
            }
        }
    }

    @Override
    public void setForeAnimShow(AnimType... animTypes) {
        mForeAnimShow = animTypes;
    }

    @Override
    public void setBackAnimShow(AnimType... animTypes) {
        mBackAnimShow = animTypes;
    }

    @Override
    public void setForeAnimDismiss(AnimType... animTypes) {
        mForeAnimDismiss = animTypes;
    }

    @Override
    public void setBackAnimDismiss(AnimType... animTypes) {
        mBackAnimDismiss = animTypes;
    }

    @Override
    public void setDuration(long duration) {
        // Applies to entry and exit animations started after this call.
        this.duration = duration;
    }

    /**
     * Affects only taps on the backdrop view.
     */
    public void setTouchCancel(boolean touchCancel) {
        mTouchCancel = touchCancel;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Both layers animate in parallel, and each end listener calls the real dismiss. isShowing
        // is false once the first listener has run, so the second does nothing. When one array is
        // null, the other layer's listener alone closes the dialog.
        if (mForeAnimDismiss != null){
            ViewPropertyAnimator foreAnimator = AnimatorFactory.getViewPropertyAnimator(mForeAnimView, mForeAnimDismiss);
            foreAnimator.setDuration(duration);
            foreAnimator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isShowing()) {
                        BaseDialog.super.dismiss();
                    }
                }
            }).start();
        }
        if (mBackAnimDismiss != null){
            ViewPropertyAnimator backAnimator = AnimatorFactory.getViewPropertyAnimator(mBackAnimView, mBackAnimDismiss);
            backAnimator.setDuration(duration);
            backAnimator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isShowing()){
                        BaseDialog.super.dismiss();
                    }
                }
            }).start();
        }
        // With no exit animation for either layer, the dialog closes at once.
        if (mBackAnimDismiss == null && mForeAnimDismiss == null && isShowing()){
            super.dismiss();
        }
    }

    @Override
    public void hide() {
        // Same two-listener pattern as dismiss, but it ends in Dialog.hide, which keeps the dialog
        // for a later show.
        if (mForeAnimDismiss != null){
            ViewPropertyAnimator foreAnimator = AnimatorFactory.getViewPropertyAnimator(mForeAnimView, mForeAnimDismiss);
            foreAnimator.setDuration(duration);
            foreAnimator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isShowing()) {
                        BaseDialog.super.hide();
                    }
                }
            }).start();
        }
        if (mBackAnimDismiss != null){
            ViewPropertyAnimator backAnimator = AnimatorFactory.getViewPropertyAnimator(mBackAnimView, mBackAnimDismiss);
            backAnimator.setDuration(duration);
            backAnimator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isShowing()){
                        BaseDialog.super.hide();
                    }
                }
            }).start();
        }
        if (mBackAnimDismiss == null && mForeAnimDismiss == null && isShowing()){
            super.hide();
        }
    }
}
