/*
 * Binds each text-live entry to one item_text_live row: teacher name, an optional certificate
 * number, the avatar, an optional type icon, HTML short content and a publish time. When the short
 * content is empty and image paths exist, the first image is shown in place of the text, and
 * tapping it opens PhotoViewPagerActivity with that single path. Each optional view is explicitly
 * shown or hidden on every bind, because a recycled row would otherwise keep the previous item's
 * state.
 */
package com.norvaza.diagnosis.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaza.common.utils.ImageLoaderUtils;
import com.norvaza.common.widget.adapter.recyclerview.base.ViewHolder;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.bean.response.TextLiveInfo;
import com.norvaza.diagnosis.ui.PhotoViewPagerActivity;
import com.norvaza.diagnosis.utils.DateUtils;
import com.norvaza.diagnosis.utils.MyTaghandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TextLiveAdapter extends RecyclerViewCommonAdapter<TextLiveInfo> {


    public TextLiveAdapter(Context context, List<TextLiveInfo> datas) {
        super(context, R.layout.item_text_live, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, TextLiveInfo item, int position) {
        viewHolder.setText(R.id.tv_teacherName, item.getTeacherName());

        // The label prefix is added only when a number exists; otherwise the whole view is hidden
        // rather than showing the bare prefix.
        if (!TextUtils.isEmpty(item.getCertificate_num())) {
            viewHolder.setText(R.id.tv_certificate_num, "证书编号:" + item.getCertificate_num());
            viewHolder.setVisible(R.id.tv_certificate_num, true);
        } else {
            viewHolder.setVisible(R.id.tv_certificate_num, false);
        }


        TextView tvContent = viewHolder.getView(R.id.tv_content);
        TextView tvPushTime = viewHolder.getView(R.id.push_time);

        if (!TextUtils.isEmpty(item.getTeacherPhoto_path())) {
            // R.mipmap.mine_head is the placeholder while loading; when there is no path, the same
            // drawable is set directly so a reused row drops the last avatar.
            ImageLoaderUtils.loadImage(mContext, item.getTeacherPhoto_path(), (CircleImageView) viewHolder.getView(R.id.circle_head), R.mipmap.mine_head);
        } else {
            viewHolder.setImageDrawable(R.id.circle_head, ContextCompat.getDrawable(mContext, R.mipmap.mine_head));
        }

        if (!TextUtils.isEmpty(item.getType_ioc())) {
            viewHolder.setVisible(R.id.iv_sign, true);
            ImageLoaderUtils.loadImage(mContext, item.getType_ioc(), (ImageView) viewHolder.getView(R.id.iv_sign));
        } else {
            viewHolder.setVisible(R.id.iv_sign, false);
        }

        String shortContent = item.getShortContent();

        // MyTaghandler is passed to Html.fromHtml as its tag handler; the text is set even when
        // empty, and visibility is decided afterwards.
        tvContent.setText(Html.fromHtml(shortContent, null, new MyTaghandler()));
        // The size is fixed at 14sp here, so it overrides whatever the layout declares.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // pubtime goes through DateUtils.getCurrentTime with the FORMAT_YMDHMS pattern, and the
        // result through DateUtils.getTimes, before it is displayed.
        tvPushTime.setText(DateUtils.getTimes(DateUtils.getCurrentTime(item.getPubtime(), DateUtils.FORMAT_YMDHMS)));
        if (!TextUtils.isEmpty(shortContent)) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        List<String> imgPathList = item.getImgPathList();
        // Declared final so the click listener can capture it; it holds either the first image
        // path or nothing.
        final List<String> list = new ArrayList<>();
        // The image appears only when there is no short content, e.g. empty content with three
        // paths shows only the first path, while non-empty content hides the image even if paths
        // exist.
        if (TextUtils.isEmpty(shortContent) && imgPathList != null && imgPathList.size() > 0) {
            viewHolder.setVisible(R.id.iv_content, true);
            ImageLoaderUtils.loadImage(mContext,imgPathList.get(0),(ImageView) viewHolder.getView(R.id.iv_content) ,R.mipmap.news_placeholder);
            list.add(imgPathList.get(0));
        } else {
            viewHolder.setVisible(R.id.iv_content, false);

        }

        // A new listener is set on each bind, replacing the old one, so a tap always uses this
        // item's list.
        viewHolder.setOnClickListener(R.id.iv_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PhotoViewPagerActivity.class);
                // The cast holds because list was created as an ArrayList; the extra key is the
                // string "PhotoViewPagerActivity".
                intent.putStringArrayListExtra("PhotoViewPagerActivity", (ArrayList<String>) list);
                mContext.startActivity(intent);
            }
        });
    }
}
