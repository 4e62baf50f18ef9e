package com.norvaza.common.widget.recyclerview;

/**
 * 点击菜单项时传给监听的信息: 哪一侧的菜单, 第几个菜单项, 对应item的position。
 */
public class SwipeMenuBridge {

    private final int mDirection;
    private final int mPosition;
    private final int mAdapterPosition;

    public SwipeMenuBridge(int direction, int position, int adapterPosition) {
        mDirection = direction;
        mPosition = position;
        mAdapterPosition = adapterPosition;
    }

    /**
     * {@link SwipeMenu#LEFT_DIRECTION} 或 {@link SwipeMenu#RIGHT_DIRECTION}。
     */
    public int getDirection() {
        return mDirection;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getAdapterPosition() {
        return mAdapterPosition;
    }
}
