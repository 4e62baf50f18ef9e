package com.norvaza.common.widget.recyclerview;

/**
 * 一侧的侧滑菜单。
 */
public class SwipeMenu {
}
