package com.norvaza.common.widget.recyclerview.touch;

import android.support.v7.widget.RecyclerView;

/**
 * 描述：选择要拖拽或滑动的方向
 */

public interface OnItemMovementListener {

    /**
     * Each direction is its own bit, so they combine with OR: UP | DOWN = 3, LEFT | RIGHT = 12.
     * INVALID (0) allows no movement.
     */
    int INVALID = 0;
    int UP = 1; // 向上移动
    int DOWN = 1 << 1;// 2 向下移动
    int LEFT = 1 << 2;// 4 向左移动
    int RIGHT = 1 << 3;// 8 向右移动

    /**
     * 拖拽
     * @param recyclerView RecyclerView
     * @param viewHolder 当前Item
     * @return 可以触发拖拽移动的方向
     */
    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * 滑动
     * @param recyclerView RecyclerView
     * @param viewHolder 当前Item
     * @return 可以触发滑动移动的方向
     */
    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
