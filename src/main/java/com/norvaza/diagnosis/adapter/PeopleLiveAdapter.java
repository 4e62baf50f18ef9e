/*
 * Binds teacher live-room entries into RecyclerView rows and opens TextLiveActivity for that
 * teacher on tap. Each bind sets the name, participant count and avatar, then clears the row's
 * MarqueeView. It then branches on status: "1" shows an offline icon and message, and any other
 * value starts the animated live icon and fills the marquee from the broadcast list. Finally, up
 * to three specialty tags go into HomeTextLabelLinearLayout, which is made invisible when the
 * specialty is empty.
 */
package com.norvaza.diagnosis.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norvaza.common.utils.ImageLoaderUtils;
import com.norvaza.common.widget.adapter.recyclerview.base.ViewHolder;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.bean.response.PeopleLiveInfo;
import com.norvaza.diagnosis.bean.response.TextLiveInfo;
import com.norvaza.diagnosis.ui.live.activity.TextLiveActivity;
import com.norvaza.diagnosis.widget.HomeTextLabelLinearLayout;
import com.norvaza.diagnosis.widget.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：老师直播列表适配
 */

public class PeopleLiveAdapter extends RecyclerViewCommonAdapter<PeopleLiveInfo> {

    public PeopleLiveAdapter(Context context, List<PeopleLiveInfo> datas) {
        super(context, R.layout.item_people_live, datas);
    }
    @Override
    protected void convert(ViewHolder holder, final PeopleLiveInfo info, int position) {
        holder.setText(R.id.tv_teacher_name, info.getTitle());
        holder.setText(R.id.tv_live_content_count, info.getPopularity() + "人参与");
        if (!TextUtils.isEmpty(info.getPhoto_path())) {
            // Falls back to setting mine_head directly, so a recycled row does not keep an earlier
            // avatar.
            ImageLoaderUtils.loadImage(mContext, info.getPhoto_path(), (ImageView) holder.getView(R.id.iv_teacher_head), R.mipmap.mine_head);
        } else {
            holder.setImageResource(R.id.iv_teacher_head,R.mipmap.mine_head);
        }

        //显示直播广播内容
        MarqueeView marqueeView = holder.getView(R.id.marqueeView);
        // A recycled row drops the previous teacher's lines first.
        marqueeView.stopFlipping();
        marqueeView.removeAllViews();
        // Only the exact string "1" selects the offline branch. Any other status, including an
        // empty one, takes the live branch.
        if (info.getStatus().equals("1")) {
            holder.setImageResource(R.id.iv_live_status, R.mipmap.off_line);
            holder.setText(R.id.tv_live_status, "未直播");
            holder.setText(R.id.tv_title, info.getTitle() + "直播尚未开启，敬请期待!");
            // Only the first two rows get fallback marquee text. Later rows show none.
            if(position == 0){
                marqueeView.startWithText( "每日优势个股分析，不见不散!");
            }else if(position == 1){
                marqueeView.startWithText("赢在天时，掌握财富先机!");
            }
        } else {
            ImageView liveIcon = holder.getView(R.id.iv_live_status);
            liveIcon.setImageResource(R.drawable.live_icon);
            // The cast requires live_icon to be an animation drawable. Starting it runs the live
            // animation.
            AnimationDrawable drawable = (AnimationDrawable) liveIcon.getDrawable();
            drawable.start();
            holder.setText(R.id.tv_live_status, "直播中");
            String title;
            // Today's subject is shown when present. Otherwise a default sentence is built from
            // the title.
            if (TextUtils.isEmpty(info.getTodaysubject())) {
                title = info.getTitle() + "老师直播开始啦，让我们互动吧!";
            } else {
                title = info.getTodaysubject();
            }
            holder.setText(R.id.tv_title, title);
            List<TextLiveInfo> broadcastingList = info.getBroadcastingList();
            if (broadcastingList != null && broadcastingList.size() > 0) {
                // A single broadcast is passed to startWithText as it is, even when empty. With
                // two or more, empty contents are replaced by [图片].
                if (broadcastingList.size() == 1) {
                    marqueeView.startWithText( broadcastingList.get(0).getShortContent(),R.anim.anim_bottom_in,R.anim.anim_top_out);
                } else {
                    List<String> contentList = new ArrayList<>();
                    // Walks from the last index down, so entries A, B, C play as C, B, A.
                    for (int i = broadcastingList.size() - 1; i >= 0; i--) {
                        String shortContent;
                        if(TextUtils.isEmpty(broadcastingList.get(i).getShortContent())){
                            shortContent = "[图片]";
                        }else {
                            shortContent = broadcastingList.get(i).getShortContent();
                        }
                        contentList.add(shortContent);
                    }
                    marqueeView.startWithList(contentList,R.anim.anim_bottom_in,R.anim.anim_top_out);
                }
            } else {
                // With no broadcasts, the rows at positions 0 and 1 get the same fallback text as
                // in the offline branch.
                if(position == 0){
                    marqueeView.startWithText( "每日优势个股分析，不见不散!");
                }else if(position == 1){
                    marqueeView.startWithText("赢在天时，掌握财富先机!");
                }
            }
        }
        String live_style = info.getSpecialty();
        HomeTextLabelLinearLayout typeLinearLayout = holder.getView(R.id.tll_text);
        if(!TextUtils.isEmpty(live_style)){
            typeLinearLayout.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the label area's space in the layout.
            typeLinearLayout.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(live_style)) {
            // "[,]" splits on commas, and trailing empty pieces are dropped. For example,
            // "a,b,c,d," gives four tags, of which only a, b and c are passed on.
            String[] split = live_style.split("[,]");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
            if(list.size() > 3){
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i <3; i++) {
                    stringList.add(list.get(i));
                }
                typeLinearLayout.setData(stringList);
            }else {
                typeLinearLayout.setData(list);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the teacher id, title and avatar path captured from this bind's item.
                TextLiveActivity.startTextLiveActivity(mContext, info.getTeacherid(), info.getTitle(), info.getPhoto_path());
            }
        });
    }

}
