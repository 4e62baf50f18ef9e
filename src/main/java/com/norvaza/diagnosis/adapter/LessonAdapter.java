/*
 * Binds recorded lesson videos into RecyclerView rows and opens the video page in
 * X5WebViewActivity on tap. Each row shows the teacher and channel name, a cover image, and a date
 * with a start-to-end time range.
 */
package com.norvaza.diagnosis.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaza.common.utils.ImageLoaderUtils;
import com.norvaza.common.widget.adapter.recyclerview.base.ViewHolder;
import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.bean.response.VideoHistoryInfo;
import com.norvaza.diagnosis.ui.X5WebViewActivity;
import com.norvaza.diagnosis.utils.DateUtils;

import java.util.List;

public class LessonAdapter extends RecyclerViewCommonAdapter<VideoHistoryInfo> {


    public LessonAdapter(Context context, List<VideoHistoryInfo> datas) {
        super(context, R.layout.item_lesson, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final VideoHistoryInfo item, int position) {
        // Joined with a colon: teacher A and channel B give "A:B".
        holder.setText(R.id.tv_title, item.getTeacherName() + ":" + item.getChannelName());
        ImageView ivLive = holder.getView(R.id.iv_live);
        TextView tvTime = holder.getView(R.id.tv_time);
        // An empty cover URL sets the placeholder directly, so a recycled row loses its previous
        // cover.
        if (!TextUtils.isEmpty(item.getWholeImage())) {
            ImageLoaderUtils.loadImage(mContext, item.getWholeImage(), ivLive, R.mipmap.wukecheng_pic);
        }else {
            ivLive.setImageResource(R.mipmap.wukecheng_pic);
        }
        // Both times are parsed as FORMAT_YMDHMS. The text is the start date in FORMAT_DAY, a
        // space, then the start and end times in FORMAT_HM joined by a hyphen.
        tvTime.setText(DateUtils.formatDate(item.getRecordStartTime(), DateUtils.FORMAT_YMDHMS, DateUtils.FORMAT_DAY) + " "
                + DateUtils.formatDate(item.getRecordStartTime(), DateUtils.FORMAT_YMDHMS, DateUtils.FORMAT_HM) + "-"
                + DateUtils.formatDate(item.getRecordEndTime(), DateUtils.FORMAT_YMDHMS, DateUtils.FORMAT_HM));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HistoryVideo already ends in videoId=, so the id is appended directly, followed
                // by & and the current-time value.
                X5WebViewActivity.startX5WebViewActivity(mContext, Config.HistoryVideo +
                        item.getVideoId() + "&" + DateUtils.getCurrentTime(), 1);

            }
        });
    }
}
