/*
 * Reduces the multi-type list adapter to one layout for every row. The constructor registers a
 * single delegate that accepts every item and passes binding on to the subclass's convert.
 * setDatas swaps the whole list, while addDatas inserts a page at the front or the back and
 * reports only the inserted range.
 */
package com.norvaza.diagnosis.adapter;

import android.content.Context;

import com.norvaza.common.widget.adapter.recyclerview.MultiItemTypeAdapter;
import com.norvaza.common.widget.adapter.recyclerview.base.ItemViewDelegate;
import com.norvaza.common.widget.adapter.recyclerview.base.ViewHolder;
import com.norvaza.diagnosis.Config;

import java.util.List;

/**
 * 描述：单一布局的列表适配, 子类只需实现 convert
 */
public abstract class RecyclerViewCommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public RecyclerViewCommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        // The one delegate accepts every item, so each row uses layoutId.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                RecyclerViewCommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    /**
     * 替换全部数据
     */
    public void setDatas(List<T> datas) {
        // Replaces the list reference itself; later addDatas calls change this new list, so it
        // must support addAll.
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据: "down" 放在已有数据前面(历史数据), 其他方向放在后面
     */
    public void addDatas(List<T> datas, String direct) {
        // Example with 10 rows held and 5 new rows: "down" puts them at 0–4 and reports range (0,
        // 5); any other direction puts them at 10–14 and reports (10, 5).
        if (Config.DOWN.equals(direct)) {
            mDatas.addAll(0, datas);
            notifyItemRangeInserted(0, datas.size());
        } else {
            // Read the size before addAll, since that is where the new rows begin.
            int start = mDatas.size();
            mDatas.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }
}
