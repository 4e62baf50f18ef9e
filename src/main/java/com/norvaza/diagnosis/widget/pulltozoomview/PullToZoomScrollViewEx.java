package com.norvaza.diagnosis.widget.pulltozoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView whose top part is a header (the header view with the zoom view over it) and whose
 * rest is the content view. Pulling down while at the top makes the header, and so the zoom view,
 * taller; letting go springs it back. With parallax on, the header scrolls away at a slower pace
 * than the content.
 */
public class PullToZoomScrollViewEx extends ScrollView {
    /** Finger travel is halved before it becomes header growth. */
    private static final float FRICTION = 2.0f;

    private LinearLayout mRootContainer;
    private FrameLayout mHeaderContainer;
    private int mHeaderHeight;
    private boolean isParallax = true;
    private boolean isZoomEnabled = true;
    private boolean isZooming;
    private float mLastMotionY;
    private float mInitialMotionY;

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mRootContainer = new LinearLayout(context);
        mRootContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mRootContainer.addView(mHeaderContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mRootContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setHeaderView(View headerView) {
        // Behind the zoom view.
        mHeaderContainer.addView(headerView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setZoomView(View zoomView) {
        mHeaderContainer.addView(zoomView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View contentView) {
        mRootContainer.addView(contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the header size; its height is the resting height the zoom grows from.
     */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        mHeaderHeight = layoutParams.height;
        mHeaderContainer.setLayoutParams(layoutParams);
    }

    public void setParallax(boolean isParallax) {
        this.isParallax = isParallax;
    }

    public void setHideHeader(boolean isHideHeader) {
        mHeaderContainer.setVisibility(isHideHeader ? GONE : VISIBLE);
    }

    public void setZoomEnabled(boolean isZoomEnabled) {
        this.isZoomEnabled = isZoomEnabled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Shifting the header's content down by part of the scroll makes it move slower than the
        // rest.
        if (isParallax && t >= 0 && t <= mHeaderContainer.getHeight()) {
            mHeaderContainer.scrollTo(0, -(int) (0.65 * t));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canZoom()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastMotionY = mInitialMotionY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A downward drag at the top belongs to the zoom, not to the scroll.
                    if (ev.getY() - mLastMotionY > 0 && getScrollY() == 0) {
                        mLastMotionY = ev.getY();
                        isZooming = true;
                        return true;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canZoom()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastMotionY = mInitialMotionY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isZooming || (ev.getY() > mInitialMotionY && getScrollY() == 0)) {
                        isZooming = true;
                        mLastMotionY = ev.getY();
                        int grow = Math.round(Math.max(0, mLastMotionY - mInitialMotionY) / FRICTION);
                        setHeaderHeight(mHeaderHeight + grow);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isZooming) {
                        isZooming = false;
                        smoothScrollToTop();
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private boolean canZoom() {
        return isZoomEnabled && mHeaderContainer.getVisibility() == VISIBLE;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeaderContainer.getLayoutParams();
        params.height = height;
        mHeaderContainer.setLayoutParams(params);
    }

    /**
     * Animates the header back to its resting height.
     */
    private void smoothScrollToTop() {
        ValueAnimator animator = ValueAnimator.ofInt(mHeaderContainer.getHeight(), mHeaderHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
