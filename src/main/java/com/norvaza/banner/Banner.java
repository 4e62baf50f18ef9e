/*
 * Shows a list of images as swipeable pages, with a row of dots marking the current page.
 * setImages, setImageLoader, setOnBannerListener and setChildImageView only store their values.
 * start() uses them to build one ImageView and one dot per image, hands the views to a pager
 * adapter and schedules a self-reposting task on a Handler. Every page change, whether from a
 * swipe or from that task, reaches selectIndicator through the pager's listener. A touch or
 * detaching cancels the task; releasing the touch or calling start() again schedules it anew.
 */
package com.norvaza.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvaza.banner.listener.OnBannerListener;
import com.norvaza.banner.loader.ImageLoader;
import com.norvaza.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a ViewPager with one ImageView per image and a row of dots. start() builds the
 * pages; while more than one image is shown it moves to the next page every TIME ms,
 * pausing while the user touches it. A click reports the page position to the OnBannerListener.
 */
public class Banner extends FrameLayout {
    /**setIndicatorGravity: 指示点靠右, 其他值居中*/
    public static final int RIGHT = 7;
    /**自动翻页间隔(毫秒)*/
    private static final int TIME = 3000;

    private ViewPager mViewPager;
    private LinearLayout mIndicator;
    /**
     * Instantiated once per image in start(). It needs a public constructor that takes only a
     * Context, because createImageView looks it up with getConstructor.
     */
    private Class<? extends ImageView> mChildImageView = BannerImageView.class;
    private List<?> mImages;
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private List<ImageView> mImageViews = new ArrayList<>();
    /**
     * Created on the thread that builds the view, so mAutoTask runs on that thread, normally the
     * UI thread.
     */
    private Handler mHandler = new Handler();

    private final Runnable mAutoTask = new Runnable() {
        @Override
        public void run() {
            // The size is read on each run, so after start() with a different list the modulo uses
            // the new count; e.g. with 3 pages, page 2 gives (2 + 1) % 3 = 0.
            int count = mImageViews.size();
            if (count > 1) {
                // After the last page it goes back to the first one.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                // The task reposts itself, so one post keeps a chain going; startAutoPlay removes
                // pending posts before posting, so at most one is ever queued.
                mHandler.postDelayed(mAutoTask, TIME);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The pager is added before the indicator, so the FrameLayout draws the dots on top of the
        // pages.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = DensityUtil.dip2px(context, 10);
        indicatorParams.setMargins(margin, 0, margin, margin);
        addView(mIndicator, indicatorParams);
        // Keeps the highlighted dot in step with the page, for swipes and for auto-advance alike.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    public void setChildImageView(Class<? extends ImageView> childImageView) {
        mChildImageView = childImageView;
    }

    public void setImages(List<?> images) {
        mImages = images;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /**
     * Where the dots sit along the bottom edge: RIGHT on the right, any other value in the middle.
     */
    public void setIndicatorGravity(int type) {
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (type == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(params);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /**
     * Rebuilds the pages and dots from the current images and starts auto-advancing; calling it
     * again replaces the previous images.
     */
    public void start() {
        // The old chain is stopped first so it cannot move the pager while the pages are being
        // swapped.
        stopAutoPlay();
        // A new list, so the adapter being replaced keeps the pages it reported.
        mImageViews = new ArrayList<>();
        mIndicator.removeAllViews();
        int size = DensityUtil.dip2px(getContext(), 6);
        int space = DensityUtil.dip2px(getContext(), 3);
        for (int i = 0; i < mImages.size(); i++) {
            ImageView imageView = createImageView();
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.OnBannerClick(position);
                }
            });
            // mImageLoader must be set before start(); it receives the raw list item, of whatever
            // type setImages was given.
            mImageLoader.displayImage(getContext(), mImages.get(i), imageView);
            mImageViews.add(imageView);

            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(size, size);
            dotParams.setMargins(space, 0, space, 0);
            mIndicator.addView(dot, dotParams);
        }
        // With zero or one image there is nothing to page through, so the dots are hidden.
        mIndicator.setVisibility(mImageViews.size() > 1 ? VISIBLE : GONE);
        mViewPager.setAdapter(new BannerPagerAdapter(mImageViews));
        // selectIndicator(0) is called directly rather than relying on onPageSelected for a page
        // that may already be current.
        mViewPager.setCurrentItem(0);
        selectIndicator(0);
        startAutoPlay();
    }

    private ImageView createImageView() {
        try {
            // getConstructor finds only public constructors. A missing constructor, or a failure
            // inside it, becomes an IllegalArgumentException naming setChildImageView.
            return mChildImageView.getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalArgumentException("setChildImageView needs an ImageView with a (Context) constructor", e);
        }
    }

    /**
     * The dot at position gets opaque white and every other dot translucent white; a position with
     * no dot leaves them all translucent.
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? 0xffffffff : 0x88ffffff);
            mIndicator.getChildAt(i).setBackground(drawable);
        }
    }

    private void startAutoPlay() {
        // Removing first means a call while a post is pending restarts the full 3000 ms wait
        // instead of starting a second chain.
        mHandler.removeCallbacks(mAutoTask);
        if (mImageViews.size() > 1) {
            mHandler.postDelayed(mAutoTask, TIME);
        }
    }

    private void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoTask);
    }

    /**
     * Dispatch sees every touch before the pager or an ImageView consumes it, and the event is
     * still passed on unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No page change while a finger is on the banner; the timer starts over when it lifts.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending task so an off-screen pager stops moving. Nothing restarts it on
        // reattach, only start() or a touch release.
        stopAutoPlay();
    }

    /**
     * Serves the ImageViews built in start() as pages. Each view is both the page and its key
     * object, which is why isViewFromObject compares identity.
     */
    private static class BannerPagerAdapter extends PagerAdapter {
        private List<ImageView> mPages;

        BannerPagerAdapter(List<ImageView> pages) {
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same ImageView instance is reused for its position; destroyItem removes it from
            // the container, so it can be added again later.
            ImageView imageView = mPages.get(position);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
