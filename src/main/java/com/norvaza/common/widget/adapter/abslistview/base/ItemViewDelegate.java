/*
 * Contract for one row type of a list adapter: its layout, which items it matches, and binding.
 */
package com.norvaza.common.widget.adapter.abslistview.base;

import com.norvaza.common.widget.adapter.abslistview.ViewHolder;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
