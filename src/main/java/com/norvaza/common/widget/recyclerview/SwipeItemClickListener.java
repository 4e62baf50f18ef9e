package com.norvaza.common.widget.recyclerview;

import android.view.View;

/**
 * 单点点击监听。
 */
public interface SwipeItemClickListener {

    /**
     * 单点点击监听。
     *
     * @param itemView     Item View。
     * @param adapterPosition Item Position。
     */
    void onItemClick(View itemView, int adapterPosition);
}
