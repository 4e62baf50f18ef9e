/*
 * Fills its parent with one inflated layout holding a progress bar, a retry text and a no-data
 * block, and the three IBackgroundLayout status methods each leave exactly one of them visible.
 * Taps on the retry text and on the no-data text both reach the same OnBackButtonClickListener, if
 * one is set. The no-data block can be changed through its image, its text, or a whole replacement
 * view.
 */
package com.norvaza.common.refresh.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvaza.common.R;

/**
 * Description：加载中、加载失败、没有数据的默认背景布局
 * <p/>
 */
public class ClassicBackgroundLayout extends BaseBackgroundLayout {

    private ProgressBar pvLoading;
    private TextView tvRefresh;
    private LinearLayout llNoData;
    private ImageView ivNoData;
    private TextView tvNoData;

    private OnBackButtonClickListener mOnBackButtonClickListener;

    public ClassicBackgroundLayout(Context context) {
        this(context, null);
    }


    public ClassicBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot false, then added below with explicit match-parent size in
        // both directions.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.no_data_view, this, false);


        pvLoading = (ProgressBar) view.findViewById(R.id.pv_loading);
        tvRefresh = (TextView) view.findViewById(R.id.tv_refresh);
        llNoData = (LinearLayout) view.findViewById(R.id.ll_no_data);
        ivNoData = (ImageView) view.findViewById(R.id.iv_no_data);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);


        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.addView(view, params);

        // Both click handlers check for null, so taps before a listener is set do nothing; the
        // tapped view is passed on so the listener can tell retry from no-data.
        tvRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackButtonClickListener != null) {
                    mOnBackButtonClickListener.onBackButtonClick(v);
                }
            }
        });

        tvNoData.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackButtonClickListener != null) {
                    mOnBackButtonClickListener.onBackButtonClick(v);
                }
            }
        });
    }


    /**
     * Each status method sets all three panels, so the result does not depend on which status was
     * shown before.
     */
    @Override
    public void loadingStatus() {
        pvLoading.setVisibility(VISIBLE);
        tvRefresh.setVisibility(GONE);
        llNoData.setVisibility(GONE);
    }

    @Override
    public void loadFailStatus() {
        pvLoading.setVisibility(GONE);
        tvRefresh.setVisibility(VISIBLE);
        llNoData.setVisibility(GONE);
    }

    @Override
    public void loadNoDataStatus() {
        pvLoading.setVisibility(GONE);
        tvRefresh.setVisibility(GONE);
        llNoData.setVisibility(VISIBLE);
    }


    public void setOnBackButtonClickListener(OnBackButtonClickListener onBackButtonClickListener) {
        mOnBackButtonClickListener = onBackButtonClickListener;
    }

    /**
     * Removes every current child of the no-data block, then adds the given view filling it;
     * passing null just empties the block.
     */
    public void setNodataView(View view) {
        llNoData.removeAllViews();
        if (view != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            llNoData.addView(view, params);
        }
    }

    public void setNoDataImageView(int resId) {
        ivNoData.setImageResource(resId);
    }

    public void setNoDataTextView(CharSequence text) {
        tvNoData.setText(text);
    }


    /**
     * Receives the tapped view from either the retry text or the no-data text.
     */
    public interface OnBackButtonClickListener {
        void onBackButtonClick(View view);
    }

}
