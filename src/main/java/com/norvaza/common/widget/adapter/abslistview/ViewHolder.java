package com.norvaza.common.widget.adapter.abslistview;

/**
 * ListView/GridView 条目的ViewHolder
 */
public class ViewHolder {
}
