/*
 * Single-method callback that receives a SwipeMenuBridge when a swipe menu item is clicked.
 */
package com.norvaza.common.widget.recyclerview;

public interface SwipeMenuItemClickListener {


    void onItemClick(SwipeMenuBridge menuBridge);

}
