/*
 * Binds news items into RecyclerView rows: title, source channel, a time text and a thumbnail. The
 * time text is derived from the release date. A tap opens NewsDetailsActivity with the item's
 * content URL.
 */
package com.norvaza.diagnosis.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norvaza.common.utils.ImageLoaderUtils;
import com.norvaza.common.widget.adapter.recyclerview.base.ViewHolder;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.bean.response.HomeInformationInfo;
import com.norvaza.diagnosis.ui.home.activity.NewsDetailsActivity;
import com.norvaza.diagnosis.utils.DateUtils;

import java.util.List;

public class HomeInformationAdapter extends RecyclerViewCommonAdapter<HomeInformationInfo> {

    public HomeInformationAdapter(Context context, List<HomeInformationInfo> datas) {
        super(context, R.layout.item_information_home, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final HomeInformationInfo item, int position) {
        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.setText(R.id.tv_source, item.getChannel_name());
        // With no release date, tv_time is cleared, so a recycled row shows no earlier time.
        if(!TextUtils.isEmpty(item.getRelease_date())){
            // The release date goes through DateUtils.getCurrentTime with FORMAT_YMDHMS, then
            // through getTimes, to produce the shown text.
            viewHolder.setText(R.id.tv_time, DateUtils.getTimes(DateUtils.getCurrentTime(item.getRelease_date(), DateUtils.FORMAT_YMDHMS)));
        } else {
            viewHolder.setText(R.id.tv_time, "");
        }
        String type_img = item.getType_img();
        // With no image URL the placeholder is set directly, which also replaces a recycled row's
        // old thumbnail. Otherwise the same drawable serves as Glide's placeholder, error and
        // fallback image.
        if (!TextUtils.isEmpty(type_img)) {
            ImageLoaderUtils.loadImage(mContext, type_img, (ImageView) viewHolder.getView(R.id.iv_news_list), R.mipmap.news_placeholder);
        } else {
            viewHolder.setImageResource(R.id.iv_news_list,R.mipmap.news_placeholder);
        }
        // The listener is set again on each bind, so a recycled view opens the item it currently
        // shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailsActivity.startNewsDetailsActivity(mContext,item.getContent_url());
            }
        });
    }
}
