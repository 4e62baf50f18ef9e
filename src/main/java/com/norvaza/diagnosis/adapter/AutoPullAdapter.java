/*
 * Adapter that puts one string per row into the tv_auto_pull text view of item_auto_pull.
 */
package com.norvaza.diagnosis.adapter;

import android.content.Context;

import com.norvaza.common.widget.adapter.recyclerview.base.ViewHolder;
import com.norvaza.diagnosis.R;

import java.util.List;

/**
 * 描述：首页滚动播报, 每行一条文字
 */
public class AutoPullAdapter extends RecyclerViewCommonAdapter<String> {

    public AutoPullAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_auto_pull, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String text, int position) {
        holder.setText(R.id.tv_auto_pull, text);
    }

    /**
     * 换成新数据并把每一行都标记为改变, 由 VarietyItemAnimator 播放旧行移出、新行移入的动画。
     * 新数据去掉第一条并在末尾加一条时, 每一行都向上滚动一行。
     */
    public void setDatasWithAnimator(List<String> datas) {
        mDatas = datas;
        // Rows 0 to datas.size() - 1 are reported only as changes, not as inserts or removals.
        notifyItemRangeChanged(0, datas.size());
    }
}
