package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.norvaza.common.refresh.background.BaseBackgroundLayout;
import com.norvaza.common.refresh.background.ClassicBackgroundLayout;
import com.norvaza.common.refresh.background.CustomerHeader;

/**
 * Description：带自定义头部和加载中、加载失败、没有数据背景的刷新布局
 * <p/>
 * The background view lies over the content and is hidden until one of the status methods shows
 * it; finishing a refresh or a load-more hides it again.
 */
public class CustomRefreshLayout extends SmartRefreshLayout {

    private BaseBackgroundLayout mBackgroundView;

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new CustomerHeader(context));
        mBackgroundView = new ClassicBackgroundLayout(context);
        mBackgroundView.setVisibility(GONE);
    }

    /**
     * Added after the XML children so it is drawn over them.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mBackgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadingStatus() {
        mBackgroundView.setVisibility(VISIBLE);
        mBackgroundView.loadingStatus();
    }

    public void loadFailStatus() {
        mBackgroundView.setVisibility(VISIBLE);
        mBackgroundView.loadFailStatus();
    }

    public void loadNoDataStatus() {
        mBackgroundView.setVisibility(VISIBLE);
        mBackgroundView.loadNoDataStatus();
    }

    @Override
    public void finishRefresh() {
        mBackgroundView.setVisibility(GONE);
        super.finishRefresh();
    }

    @Override
    public void finishLoadmore() {
        mBackgroundView.setVisibility(GONE);
        super.finishLoadmore();
    }

    /**
     * Ends the refresh and shows the no-data view in place of the content.
     */
    public void finishRefreshNoData() {
        finishRefresh();
        loadNoDataStatus();
    }

    public BaseBackgroundLayout getBackGroundView() {
        return mBackgroundView;
    }

    /**
     * Puts the view in place of the current background view (the last child), keeping its
     * visibility.
     */
    public void setBackGroundView(BaseBackgroundLayout backgroundView) {
        backgroundView.setVisibility(mBackgroundView.getVisibility());
        removeView(mBackgroundView);
        mBackgroundView = backgroundView;
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
