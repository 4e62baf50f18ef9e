package com.norvaza.common.widget.recyclerview.touch;

import android.support.v7.widget.RecyclerView;

/**
 * Item状态变化时的监听。
 */
public interface OnItemStateChangedListener {

    /**
     * These are exclusive states, not bit flags, so only one applies at a time.
     */
    int ACTION_STATE_IDLE = 0; // 空闲状态。
    int ACTION_STATE_SWIPE = 1; // 用户正在滑动Item的时候。
    int ACTION_STATE_DRAG = 2; // 用户正在拖拽Item的时候。

    /**
     * 状态变化时的监听。
     *
     * @param viewHolder ViewHolder。
     * @param actionState 当前状态。
     */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

}
