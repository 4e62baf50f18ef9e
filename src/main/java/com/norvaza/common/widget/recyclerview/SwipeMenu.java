package com.norvaza.common.widget.recyclerview;

/**
 * 一侧的侧滑菜单。
 */
public class SwipeMenu {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private int mDirection;

    public SwipeMenu(int direction) {
        mDirection = direction;
    }

    public int getDirection() {
        return mDirection;
    }
}
