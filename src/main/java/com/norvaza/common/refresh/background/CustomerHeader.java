/*
 * Pull-to-refresh header for the SmartRefreshLayout library that switches between a rotating arrow
 * and a wave progress view and shows a title plus a last-update line. onStateChanged maps each
 * RefreshState to one of the onUI handlers, which set visibility and text; onFinish stops the
 * per-second updater, shows the completion text and stores the current time in SharedPreferences
 * under mLastUpdateTimeKey. While pulling, LastUpdateTimeUpdater posts itself on this view every
 * second to refresh the relative time, and during a refresh progressRunnable posts itself on the
 * wave view every 200 ms until completion. The key defaults to the header's runtime class name, so
 * headers of one class share a stored time unless setLastUpdateTimeKey changes it.
 */
package com.norvaza.common.refresh.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.norvaza.common.R;
import com.norvaza.common.refresh.widget.WaveLoadingView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class CustomerHeader extends FrameLayout implements RefreshHeader {

    /**
     * Name of the SharedPreferences file holding last refresh times; each entry inside it is keyed
     * by mLastUpdateTimeKey.
     */
    private static final String KEY_SharedPreferences = "cube_smart_classic_last_update";

    protected RefreshKernel mRefreshKernel;

    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    private WaveLoadingView mWaveLoadingView;
    private ImageView mRotateView;
    private TextView mLastUpdateTextView;
    private TextView mTitleTextView;

    private RotateAnimation mFlipAnimation;
    private RotateAnimation mReverseFlipAnimation;


    private boolean mShouldShowLastUpdate;
    private String mLastUpdateTimeKey;
    private LastUpdateTimeUpdater mLastUpdateTimeUpdater = new LastUpdateTimeUpdater();
    /**
     * -1 means not yet known; getLastUpdateTime then loads it from preferences, and
     * onUIRefreshComplete overwrites it with the current time in milliseconds.
     */
    private long mLastUpdateTime = -1;

    /**
     * Milliseconds returned from onFinish; the padding values below are raw pixels passed to
     * setPadding in onMeasure.
     */
    protected int mFinishDuration = 500;
    private int mRotateAniTime = 150;
    protected int mPaddingTop = 20;
    protected int mPaddingBottom = 20;

    /**
     * Stepped by progressRunnable through 0, 10, ... 90 and reset to 0 by setProgressStop.
     */
    int progress = 0;//当前进度

    public static final String smart_pull_down = "smart_pull_down";
    public static final String smart_pull_down_to_refresh = "smart_pull_down_to_refresh";
    public static final String smart_release_to_refresh = "smart_release_to_refresh";
    public static final String smart_refresh_complete = "smart_refresh_complete";
    public static final String smart_refreshing = "smart_refreshing";

    /**
     * Every key read with get below is put here, so unboxing the result to int never meets null.
     */
    private HashMap<String, Integer> mResourcIds = new HashMap<String, Integer>() {

        {
            put(smart_pull_down, R.string.smart_pull_down);
            put(smart_pull_down_to_refresh, R.string.smart_pull_down_to_refresh);
            put(smart_release_to_refresh, R.string.smart_release_to_refresh);
            put(smart_refreshing, R.string.smart_refreshing);
            put(smart_refresh_complete, R.string.smart_refresh_complete);
        }
    };

    public CustomerHeader(@NonNull Context context) {
        this(context, null);
    }

    public CustomerHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes a default style attribute of 0; the three-argument constructor builds the whole
        // view tree.
        this(context, attrs, 0);
    }

    public CustomerHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The child views must be found before resetView touches them, and the key is set last so
     * later state callbacks can read the stored time.
     */
    private void initView() {
        buildAnimation();

        LayoutInflater inflater = LayoutInflater.from(getContext());

        //顶层视图
        View header = inflater.inflate(R.layout.smart_custom_default_header, this, false);
        mWaveLoadingView = (WaveLoadingView) header.findViewById(R.id.smart_classic_header_rotate_view_progressbar);
        mRotateView = (ImageView) header.findViewById(R.id.smart_classic_header_rotate_view);
        mTitleTextView = (TextView) header.findViewById(R.id.smart_classic_header_rotate_view_header_title);
        mLastUpdateTextView = (TextView) header.findViewById(R.id.smart_classic_header_rotate_view_header_last_update);


        LayoutParams lpHeader = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(header, lpHeader);
        resetView();
        //默认显示上次刷新的时间
        setLastUpdateTimeRelateObject(this);

    }

    @NonNull
    @Override
    public View getView() {
        return this; //真实的视图就是自己，不能返回null
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;//指定为平移，不能null
    }

    /**
     * With an exact height the padding is dropped so none of that height goes to padding; for any
     * other mode 20 px is added above and below the wrapped content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 是EXACTLY的情况下，清除上下Padding；不是EXACTLY的情况下，为上下Padding赋值
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        mRefreshKernel = kernel;
        mRefreshKernel.requestDrawBackgoundForHeader(0x00ff0000);//调用以下，改变默认背景颜色
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops the per-second last-update loop before the completion text and stored time are
        // written.
        if (mLastUpdateTimeUpdater != null) {
            mLastUpdateTimeUpdater.stop();
        }
        onUIRefreshComplete(layout);
        return mFinishDuration;//延迟500毫秒之后再弹回
    }


    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {//释放

    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight) {//释放刷新

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * States absent from the switch leave the header unchanged; Loading, like Refreshing and
     * RefreshReleased, goes to onUIRefreshBegin, and ReleaseToRefresh goes to onUIRefreshing,
     * which only changes the title.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
                onUIReset();
                break;
            case PullDownToRefresh://下拉开始刷新
                onUIRefreshPrepare(refreshLayout);
                break;
            case Refreshing:
            case RefreshReleased://正在刷新
                onUIRefreshBegin();
                break;
            case ReleaseToRefresh://释放立即刷新
                onUIRefreshing(refreshLayout);
                break;
            case Loading://上拉加载
                onUIRefreshBegin();
                break;
        }
    }

    /**
     * Uses the runtime class name of the given object as the preference key, so objects of one
     * class share one stored time.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        setLastUpdateTimeKey(object.getClass().getName());
    }

    /**
     * Empty or null keys are ignored and the previous key is kept.
     */
    public void setLastUpdateTimeKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            mLastUpdateTimeKey = key;
        }
    }

    /**
     * At rest the arrow and wave are hidden and the last-update line is allowed again and
     * refreshed once; the per-second loop is not started here.
     */
    public void onUIReset() {
        resetView();
        mShouldShowLastUpdate = true;
        tryUpdateLastUpdateTime();
    }

    /**
     * Shows the arrow instead of the wave and starts the per-second last-update loop; the title
     * reads pull-down-to-refresh if a refresh is already running, otherwise pull-down.
     */
    public void onUIRefreshPrepare(RefreshLayout refreshLayout) {
        mShouldShowLastUpdate = true;
        tryUpdateLastUpdateTime();
        mLastUpdateTimeUpdater.start();

        mWaveLoadingView.setVisibility(View.INVISIBLE);
        mRotateView.setVisibility(View.VISIBLE);
        mTitleTextView.setVisibility(View.VISIBLE);


        if (refreshLayout.isRefreshing()) {
            int resId = mResourcIds.get(smart_pull_down_to_refresh);
            mTitleTextView.setText(getResources().getString(resId));
        } else {
            int resId = mResourcIds.get(smart_pull_down);
            mTitleTextView.setText(getResources().getString(resId));
        }
    }

    /**
     * Changes the title to release-to-refresh only while no refresh runs, so the refreshing title
     * is not overwritten.
     */
    private void onUIRefreshing(RefreshLayout frame) {
        if (!frame.isRefreshing()) {
            mTitleTextView.setVisibility(View.VISIBLE);
            int resId = mResourcIds.get(smart_release_to_refresh);
            mTitleTextView.setText(resId);
        }
    }

    /**
     * Clearing the flag before tryUpdateLastUpdateTime hides the last-update line, then its loop
     * is stopped while the wave loop starts.
     */
    public void onUIRefreshBegin() {
        mShouldShowLastUpdate = false;
        hideRotateView();
        mWaveLoadingView.setVisibility(View.VISIBLE);
        setProgressStart();
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(R.string.smart_refreshing);
        tryUpdateLastUpdateTime();
        mLastUpdateTimeUpdater.stop();
    }

    /**
     * Stops and zeroes the wave, then stores now as the last refresh time with a synchronous
     * commit; with no key nothing is stored and mLastUpdateTime keeps its value.
     */
    public void onUIRefreshComplete(RefreshLayout refreshLayout) {
        hideRotateView();
        mWaveLoadingView.setVisibility(View.INVISIBLE);
        setProgressStop();
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(getResources().getString(R.string.smart_refresh_complete));

        SharedPreferences sharedPreferences = getContext().getSharedPreferences(KEY_SharedPreferences, Context.MODE_PRIVATE);
        if (!TextUtils.isEmpty(mLastUpdateTimeKey)) {
            mLastUpdateTime = new Date().getTime();
            sharedPreferences.edit().putLong(mLastUpdateTimeKey, mLastUpdateTime).commit();
        }
    }

    private void resetView() {
        hideRotateView();
        mWaveLoadingView.setVisibility(View.INVISIBLE);
    }

    private void hideRotateView() {
        mRotateView.clearAnimation();
        mRotateView.setVisibility(View.INVISIBLE);
    }

    private void buildAnimation() {
        mFlipAnimation = new RotateAnimation(0, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());
        mFlipAnimation.setDuration(mRotateAniTime);
        mFlipAnimation.setFillAfter(true);

        mReverseFlipAnimation = new RotateAnimation(0, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
        mReverseFlipAnimation.setDuration(mRotateAniTime);
        mReverseFlipAnimation.setFillAfter(true);
    }

    /**
     * The line is shown only when a key exists, the flag allows it and getLastUpdateTime returns
     * text.
     */
    private void tryUpdateLastUpdateTime() {
        if (TextUtils.isEmpty(mLastUpdateTimeKey) || !mShouldShowLastUpdate) {
            mLastUpdateTextView.setVisibility(View.GONE);
        } else {
            String time = getLastUpdateTime();
            if (TextUtils.isEmpty(time)) {
                mLastUpdateTextView.setVisibility(View.GONE);
            } else {
                mLastUpdateTextView.setVisibility(View.VISIBLE);
                mLastUpdateTextView.setText(time);
            }
        }
    }

    /**
     * Full timestamp format, used once more than 24 hours have passed.
     */
    private static SimpleDateFormat sDataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Returns null, hiding the line, when no time is stored, the clock reads earlier than the
     * stored time, or under one second has passed. Example: 90 s gives 1 minute; 7,500 s gives 125
     * minutes, above 60, so 2 hours; 90,000 s gives 25 hours, above 24, so the stored time is
     * printed with sDataFormat. Exactly 60 minutes stays in minutes and exactly 24 hours stays in
     * hours.
     */
    private String getLastUpdateTime() {
        if (mLastUpdateTime == -1 && !TextUtils.isEmpty(mLastUpdateTimeKey)) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(KEY_SharedPreferences, Context.MODE_PRIVATE);
            mLastUpdateTime = sharedPreferences.getLong(mLastUpdateTimeKey, -1);
        }
        if (mLastUpdateTime == -1) {
            return null;
        }
        long diffTime = new Date().getTime() - mLastUpdateTime;
        int seconds = (int) (diffTime / 1000);
        if (diffTime < 0) {
            return null;
        }
        if (seconds <= 0) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        text.append(getContext().getResources().getString(R.string.smart_last_update));

        if (seconds < 60) {
            text.append(seconds).append(getContext().getResources().getString(R.string.smart_seconds_ago));
        } else {
            int minutes = (seconds / 60);
            if (minutes > 60) {
                int hours = minutes / 60;
                if (hours > 24) {
                    Date date = new Date(mLastUpdateTime);
                    text.append(sDataFormat.format(date));
                } else {
                    text.append(hours).append(getContext().getResources().getString(R.string.smart_hours_ago));
                }
            } else {
                text.append(minutes).append(getContext().getResources().getString(R.string.smart_minutes_ago));
            }
        }
        return text.toString();
    }


    /**
     * Self-rescheduling task posted on this header view: each run refreshes the last-update line
     * and, while mRunning is set, posts itself again 1000 ms later.
     */
    private class LastUpdateTimeUpdater implements Runnable {
        private boolean mRunning = false;

        private void start() {
            // With no key there is nothing to show, so the loop does not start.
            if (TextUtils.isEmpty(mLastUpdateTimeKey)) {
                return;
            }
            mRunning = true;
            run();
        }

        private void stop() {
            mRunning = false;
            // Removing queued posts as well as clearing the flag means no further run happens,
            // even one already pending.
            removeCallbacks(this);
        }

        @Override
        public void run() {
            tryUpdateLastUpdateTime();
            if (mRunning) {
                postDelayed(this, 1000);
            }
        }
    }

    /**
     * The first progress step runs 100 ms after refreshing begins. A step already pending is
     * dropped first, so a second begin (RefreshReleased, then Refreshing) keeps one loop.
     */
    private void setProgressStart() {
        mWaveLoadingView.removeCallbacks(progressRunnable);
        mWaveLoadingView.postDelayed(progressRunnable, 100);
    }

    /**
     * Clears any pending step before zeroing, so a queued run cannot set a nonzero level after the
     * reset.
     */
    private void setProgressStop() {
        mWaveLoadingView.removeCallbacks(progressRunnable);
        mWaveLoadingView.setProgressValue(0);
        progress = 0;
    }

    /**
     * Shows the current level, then advances by 10 modulo 100, so 90 becomes 0 and one cycle of
     * ten steps takes 2 seconds; it repeats until setProgressStop removes it.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            mWaveLoadingView.setProgressValue(progress);
            progress = (progress + 10) % 100;
            mWaveLoadingView.postDelayed(this, 200);
        }
    };

}
