/*
 * Shows a full-screen, swipeable set of images. The list comes from the intent extra
 * "PhotoViewPagerActivity" and the starting index from "position". Each page is a PhotoView loaded
 * through ImageLoaderUtils, and a tap on the photo or outside it closes the activity. A counter
 * such as "3/5" follows the current page, with the page number drawn larger. The pager's lock
 * state is written in onSaveInstanceState and read back in onCreate.
 */
package com.norvaza.diagnosis.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.norvaza.common.utils.ImageLoaderUtils;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.ui.base.CustomerActivity;
import com.norvaza.diagnosis.widget.HackyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewPagerActivity extends CustomerActivity {

    /**
     * ISLOCKED_ARG is a saved-state key; the other two are the intent extra keys a caller must
     * use.
     */
    private static final String ISLOCKED_ARG = "isLocked";
    private static final String PHOTOVIEWPAGERACTIVITY = "PhotoViewPagerActivity";
    private static final String IMAGE_POSTION = "position";

    @BindView(R.id.index)
    TextView index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_viewpager;
    }

    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    private ArrayList<String> stringArrayListExtra;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // This comes before super.onCreate because a window feature has to be requested before any
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setLightTextMode();
        // From KitKat on, the status bar is made translucent; older versions hide it with
        // full-screen mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        stringArrayListExtra = getIntent().getStringArrayListExtra(PHOTOVIEWPAGERACTIVITY);
        // Without the list there is no adapter and no counter text, so the page listener below
        // never sees a page.
        if (stringArrayListExtra != null) {
            viewPager.setAdapter(new SamplePagerAdapter());
            viewPager.setCurrentItem(getIntent().getIntExtra(IMAGE_POSTION, 0), false);
            // The counter is one-based: a start position of 2 in a list of 5 shows "3/5".
            setIndex((getIntent().getIntExtra(IMAGE_POSTION, 0) + 1) + "/" + stringArrayListExtra.size());
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter one-based as the user swipes, for example "1/5" for page 0.
                setIndex((position + 1) + "/" + stringArrayListExtra.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (savedInstanceState != null) {
            // The lock state defaults to unlocked when the key was never saved.
            boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG, false);
            viewPager.setLocked(isLocked);
        }
    }

    /**
     * The span runs from 0 up to the index of "/". For "12/30" it covers "12", drawn at twice the
     * size. Both callers always include a "/".
     */
    private void setIndex(String text) {
        // 使用SpannableStringBuilder来设置
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // 放大"/"之前的当前页码
        spannable.setSpan(new RelativeSizeSpan(2.0f), 0, spannable.toString().indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        index.setText(spannable);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The lock state is saved only when the pager is present, which matches the restore in
        // onCreate.
        if (isViewPagerActive()) {
            outState.putBoolean(ISLOCKED_ARG, viewPager.isLocked());
        }
        super.onSaveInstanceState(outState);

    }

    /**
     * Because the field's type is already HackyViewPager, this works as a null check.
     */
    private boolean isViewPagerActive() {
        return (viewPager != null && viewPager instanceof HackyViewPager);
    }

    /**
     * getCount follows the list size. Each page is a new PhotoView added to the container and
     * returned as the page object. isViewFromObject therefore compares identity, and destroyItem
     * removes that same view.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return stringArrayListExtra.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // A tap on the photo or outside it finishes the activity.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }

                public void onOutsidePhotoTap() {
                    finish();
                }
            });
            ImageLoaderUtils.loadImage(PhotoViewPagerActivity.this, stringArrayListExtra.get(position), photoView);
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Flips the pager's lock only when the pager exists; onSaveInstanceState saves the resulting
     * state.
     */
    private void toggleViewPagerScrolling() {
        if (isViewPagerActive()) {
            viewPager.toggleLock();
        }
    }
}
