/*
 * Binds stock picks into RecyclerView rows and opens an analysis page on tap. Each row gets a rank
 * badge, the name, the change rate with a percent sign, up to two tags and the selection time. The
 * tags come from a comma-separated field. On tap, the same fields plus the row index are
 * concatenated into a query string on Config.XuanGuFenXi and passed to StaticWebViewActivity.
 */
package com.norvaza.diagnosis.adapter;

import android.content.Context;
import android.view.View;

import com.norvaza.common.widget.adapter.recyclerview.base.ViewHolder;
import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.bean.response.StockInfo;
import com.norvaza.diagnosis.ui.StaticWebViewActivity;
import com.norvaza.diagnosis.utils.DateUtils;

import java.util.List;

/**
 * 描述：昨日选股列表适配
 */

public class ChoiceStockYesterdayAdapter extends RecyclerViewCommonAdapter<StockInfo> {

    public ChoiceStockYesterdayAdapter(Context context, List<StockInfo> datas) {
        super(context, R.layout.item_choice_stock_yesterday, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final StockInfo info, final int position) {
        // The badge follows the position: 0 gets top1, 1 gets top2, and every later row shares
        // top3.
        if (position == 0) {
            holder.setImageResource(R.id.iv_label, R.mipmap.top1);
        } else if (position == 1) {
            holder.setImageResource(R.id.iv_label, R.mipmap.top2);
        } else {
            holder.setImageResource(R.id.iv_label, R.mipmap.top3);
        }
        holder.setText(R.id.tv_name, info.getStockName());
        holder.setText(R.id.tv_change_price_rate, info.getIncrease() + "%");
        // An empty tag string splits into one empty element, so the left label shows blank text.
        // Length 0 only comes from a string made only of commas, such as ",". For "a,b,c" only a
        // and b are shown.
        String[] tags = info.getTag().split(",");
        if (tags.length == 0) {
            holder.setVisible(R.id.tv_label_left, false);
            holder.setVisible(R.id.tv_label_right, false);
        } else if (tags.length == 1) {
            holder.setVisible(R.id.tv_label_left, true);
            holder.setVisible(R.id.tv_label_right, false);
            holder.setText(R.id.tv_label_left, tags[0]);
        } else {
            holder.setVisible(R.id.tv_label_left, true);
            holder.setVisible(R.id.tv_label_right, true);
            holder.setText(R.id.tv_label_left, tags[0]);
            holder.setText(R.id.tv_label_right, tags[1]);
        }
        holder.setText(R.id.tv_choice_time, info.getSelectTime() + "入选");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Field values are concatenated into the query as they are, and the
                // DateUtils.getCurrentTime() result is appended as a bare parameter after the last
                // &. For example, the third row adds &index=2.
                StaticWebViewActivity.startStaticWebViewActivity(mContext, Config.XuanGuFenXi +
                        "?StockName=" + info.getStockName()
                        + "&StockCode=" + info.getStockCode()
                        + "&StockRange=" + info.getIncrease()
                        + "&StockTime=" + info.getSelectTime()
                        + "&StockPoint=" + info.getTag() +
                        "&index=" + position
                        + "&" + DateUtils.getCurrentTime(), 0);
            }
        });
    }
}
