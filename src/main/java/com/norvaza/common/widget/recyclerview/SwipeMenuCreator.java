package com.norvaza.common.widget.recyclerview;

/**
 * 创建Menu时的回调。
 */
public interface SwipeMenuCreator {

    /**
     * 正在创建菜单时的回调。
     *
     * @param leftMenu  左侧的Menu，滑动时手指移动方向为从左至右。
     * @param rightMenu 右侧的Menu，滑动时手指移动方向为从右至左。
     * @param adapterPosition 对应item的position。
     */
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int adapterPosition);

}
