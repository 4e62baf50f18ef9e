package com.norvaza.common.widget.recyclerview.touch;

import android.support.v7.widget.RecyclerView;

/**
 * 移动或者删除Item时的监听。
 */
public interface OnItemMoveListener {

    /**
     * Item被移动时而触发。
     *
     * @param srcHolder 要移动的item。
     * @param targetHolder 目标位置的item。
     * @return 是否处理了移动。
     */
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    /**
     * Item被移除时而触发。
     *
     * @param viewHolder 移除的Item。
     */
    void onItemDismiss(RecyclerView.ViewHolder viewHolder);


}
