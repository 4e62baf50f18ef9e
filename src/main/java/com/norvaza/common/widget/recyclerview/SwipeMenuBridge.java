package com.norvaza.common.widget.recyclerview;

/**
 * 点击菜单项时传给监听的信息。
 */
public class SwipeMenuBridge {
}
