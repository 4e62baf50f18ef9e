/*
 * Binds each recorded video entry to an item_famous_teacher_history_live row: a cover image or
 * default picture, a "teacher:channel" title and a time range. Tapping the row opens
 * X5WebViewActivity on a URL built from Config.HistoryVideo and the video id.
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
import com.norvaza.diagnosis.bean.response.VideoInterpretionInfo;
import com.norvaza.diagnosis.ui.X5WebViewActivity;
import com.norvaza.diagnosis.utils.DateUtils;

import java.util.List;

public class VideoInterpretionAdapter extends RecyclerViewCommonAdapter<VideoInterpretionInfo> {


    public VideoInterpretionAdapter(Context context, List<VideoInterpretionInfo> datas) {
        super(context, R.layout.item_famous_teacher_history_live, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VideoInterpretionInfo info, int position) {
        // An empty cover path falls back to R.mipmap.wukecheng_pic, so a reused row never keeps an
        // old cover.
        if (!TextUtils.isEmpty(info.getWholeImage())) {
            ImageLoaderUtils.loadImage(mContext, info.getWholeImage(), (ImageView) holder.getView(R.id.iv_live));
        } else {
            holder.setImageResource(R.id.iv_live, R.mipmap.wukecheng_pic);
        }
        holder.setText(R.id.tv_subject, info.getTeacherName() + ":" + info.getChannelName());
        TextView tvTime = holder.getView(R.id.tv_live_time);
        // Both times are parsed with FORMAT_YMDHMS; the day comes from the start time only, giving
        // "day start-end" with hours and minutes, so a recording crossing midnight still shows the
        // start day.
        tvTime.setText(DateUtils.formatDate(info.getRecordStartTime(), DateUtils.FORMAT_YMDHMS, DateUtils.FORMAT_DAY) + " "
                + DateUtils.formatDate(info.getRecordStartTime(), DateUtils.FORMAT_YMDHMS, DateUtils.FORMAT_HM) + "-"
                + DateUtils.formatDate(info.getRecordEndTime(), DateUtils.FORMAT_YMDHMS, DateUtils.FORMAT_HM));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is HistoryVideo + videoId + "&" + DateUtils.getCurrentTime(), and that
                // time is taken when the row is tapped, not when it is bound.
                X5WebViewActivity.startX5WebViewActivity(mContext,
                        Config.HistoryVideo + info.getVideoId() + "&" + DateUtils.getCurrentTime(), 1);
            }
        });
    }
}
