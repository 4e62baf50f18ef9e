// Stand-in for the SmartRefreshLayout library: only what the app's code uses.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A pull-down header. Heights are in pixels; extendHeight is how far it can be pulled beyond its
 * own height.
 */
public interface RefreshHeader {

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /**
     * Called once the header is measured, and again when its height changes.
     */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * The refresh has started, with the header fully shown.
     */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /**
     * The refresh has finished; returns how many milliseconds to wait before the header goes back.
     */
    int onFinish(RefreshLayout layout, boolean success);

    /**
     * The finger moves the header; percent is offset / headerHeight.
     */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    /**
     * The header moves with no finger on it.
     */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);

    /**
     * Let go past the header's height: a refresh is about to start.
     */
    void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
