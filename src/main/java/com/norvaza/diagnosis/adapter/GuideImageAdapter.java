/*
 * Shows one full-screen image per page of a guide pager and turns the last page into a tap target
 * that reports "enter the app" through onEnterAppListener. Each page is a new ImageView that
 * doubles as the page key: instantiateItem adds it to the container and returns it,
 * isViewFromObject compares by identity, and destroyItem removes it again. The listener must be
 * set through setOnEnterAppListener before the last page can be tapped.
 */
package com.norvaza.diagnosis.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 描述：引导页, 每页一张图片; 点击最后一页进入应用
 */
public class GuideImageAdapter extends PagerAdapter {

    /**
     * Drawable resource ids, one per page; the last id is the page that leads into the app.
     */
    private List<Integer> mImages;
    private Context mContext;
    private onEnterAppListener mOnEnterAppListener;

    public GuideImageAdapter(List<Integer> images, Context context) {
        mImages = images;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(mImages.get(position));
        // Only the last index gets a click listener; with 3 images that is position 2, and tapping
        // pages 0 and 1 does nothing.
        if (position == mImages.size() - 1) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnEnterAppListener.enter();
                }
            });
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the ImageView added in instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }

    public void setOnEnterAppListener(onEnterAppListener listener) {
        mOnEnterAppListener = listener;
    }

    public interface onEnterAppListener {
        void enter();
    }
}
