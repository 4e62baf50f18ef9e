// Stand-in for the SmartRefreshLayout library: a small working pull-to-refresh / load-more layout
// with only what the app's code uses.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Every child other than the header and the footer is content, laid out over the whole layout as
 * in a FrameLayout. The header sits above the content and the footer (a progress bar) below it;
 * pulling moves all of them together by mSpinner pixels (positive down, negative up).
 * <p>
 * Pulling down where nothing under the finger can scroll up starts a refresh once the header is
 * fully shown; pulling up where nothing can scroll down starts a load-more once the footer is.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_DURATION = 250;
    // With no listener a refresh or load-more ends by itself after these delays.
    private static final int AUTO_FINISH_REFRESH = 3000;
    private static final int AUTO_FINISH_LOADMORE = 2000;

    private RefreshHeader mRefreshHeader;
    private final View mFooterView;
    private int mHeaderHeight;
    private int mSpinner;
    private RefreshState mState = RefreshState.None;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore;
    private boolean mLoadmoreFinished;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    // 1 while the finger pulls down, -1 while it pulls up, 0 otherwise.
    private int mDragDirection;
    private ValueAnimator mAnimator;

    private final Paint mHeaderBackgroundPaint = new Paint();

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public void requestDrawBackgoundForHeader(int backgroundColor) {
            mHeaderBackgroundPaint.setColor(backgroundColor);
            invalidate();
        }
    };

    private final Runnable mResetRunnable = new Runnable() {
        @Override
        public void run() {
            setState(RefreshState.None);
        }
    };

    private final Runnable mFinishRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            finishRefresh();
        }
    };

    private final Runnable mFinishLoadmoreRunnable = new Runnable() {
        @Override
        public void run() {
            finishLoadmore();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Nothing is painted behind the header until it asks for a colour.
        mHeaderBackgroundPaint.setColor(0);

        mFooterView = new ProgressBar(context);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        mFooterView.setPadding(0, padding, 0, padding);
        addView(mFooterView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshHeader(RefreshHeader header) {
        mRefreshHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * Setting a load-more listener turns load-more on.
     */
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        mEnableLoadmore = true;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadmoreListener(listener);
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    /**
     * Does nothing unless a refresh is running. The header shows its finished state for the time
     * onFinish returns, then slides away.
     */
    public void finishRefresh() {
        if (mState != RefreshState.Refreshing) {
            return;
        }
        removeCallbacks(mFinishRefreshRunnable);
        setState(RefreshState.RefreshFinish);
        int delay = mRefreshHeader.onFinish(this, true);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateSpinner(0, mResetRunnable);
            }
        }, delay);
    }

    /**
     * Does nothing unless a load-more is running.
     */
    public void finishLoadmore() {
        if (mState != RefreshState.Loading) {
            return;
        }
        removeCallbacks(mFinishLoadmoreRunnable);
        animateSpinner(0, mResetRunnable);
    }

    /**
     * Ends the load-more and allows no other until the next refresh.
     */
    public void finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        mLoadmoreFinished = true;
    }

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        mRefreshHeader.onStateChanged(this, oldState, state);
    }

    private boolean isContent(View child) {
        return child != mFooterView && child != mRefreshHeader.getView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (isContent(child)) {
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Content matching the parent fills the layout's final size, as in a FrameLayout.
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && isContent(child)) {
                measureChild(child, exactWidth, exactHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (child == mFooterView) {
                int left = (width - childWidth) / 2;
                child.layout(left, height, left + childWidth, height + childHeight);
            } else if (isContent(child)) {
                child.layout(0, 0, childWidth, childHeight);
            } else {
                child.layout(0, -childHeight, width, 0);
            }
            child.setTranslationY(mSpinner);
        }
        if (mRefreshHeader.getView().getMeasuredHeight() != mHeaderHeight) {
            mHeaderHeight = mRefreshHeader.getView().getMeasuredHeight();
            mRefreshHeader.onInitialized(mKernel, mHeaderHeight, (int) (mHeaderHeight * (MAX_DRAG_RATE - 1)));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mSpinner > 0) {
            canvas.drawRect(0, 0, getWidth(), mSpinner, mHeaderBackgroundPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getX(), ev.getY());
                break;
        }
        return mDragDirection != 0;
    }

    /**
     * Reached when no child took the touch, or after onInterceptTouchEvent started a drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    startDragIfNeeded(ev.getX(), ev.getY());
                }
                if (mDragDirection != 0) {
                    onDrag(ev.getY() - mDragStartY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    mDragDirection = 0;
                    onRelease();
                }
                break;
        }
        return true;
    }

    /**
     * A mostly vertical move past the touch slop starts a drag if nothing under the finger can
     * scroll that way. Nothing starts while a refresh or load-more is under way.
     */
    private void startDragIfNeeded(float x, float y) {
        float dy = y - mDownY;
        if (mState != RefreshState.None || Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(x - mDownX)) {
            return;
        }
        if (dy > 0 && mEnableRefresh && !canScroll(this, mDownX, mDownY, -1)) {
            mDragDirection = 1;
            setState(RefreshState.PullDownToRefresh);
        } else if (dy < 0 && mEnableLoadmore && !mLoadmoreFinished && !canScroll(this, mDownX, mDownY, 1)) {
            mDragDirection = -1;
            setState(RefreshState.PullToUpLoad);
        } else {
            return;
        }
        mDragStartY = y;
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Whether the view, or the topmost visible view under (x, y) in its subtree, can scroll in
     * the direction (negative: up, positive: down). x and y are in the view's own coordinates.
     */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childX < child.getWidth()
                        && childY >= 0 && childY < child.getHeight()) {
                    return canScroll(child, childX, childY, direction);
                }
            }
        }
        return false;
    }

    private void onDrag(float dy) {
        if (mDragDirection > 0) {
            int spinner = (int) Math.min(Math.max(dy * DRAG_RATE, 0), mHeaderHeight * MAX_DRAG_RATE);
            moveSpinner(spinner);
            setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            int footerHeight = mFooterView.getMeasuredHeight();
            int spinner = (int) Math.max(Math.min(dy * DRAG_RATE, 0), -footerHeight * MAX_DRAG_RATE);
            moveSpinner(spinner);
            setState(-spinner >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.RefreshReleased);
            animateSpinner(mHeaderHeight, new Runnable() {
                @Override
                public void run() {
                    startRefreshing();
                }
            });
        } else if (mState == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            animateSpinner(-mFooterView.getMeasuredHeight(), null);
            if (mLoadmoreListener != null) {
                mLoadmoreListener.onLoadmore(this);
            } else {
                postDelayed(mFinishLoadmoreRunnable, AUTO_FINISH_LOADMORE);
            }
        } else {
            animateSpinner(0, mResetRunnable);
        }
    }

    private void startRefreshing() {
        setState(RefreshState.Refreshing);
        // A refresh reloads the list from its start, so there may be more to load again.
        mLoadmoreFinished = false;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            postDelayed(mFinishRefreshRunnable, AUTO_FINISH_REFRESH);
        }
    }

    /**
     * Moves header, content and footer.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        invalidate();
    }

    /**
     * Animates mSpinner to target, then runs endAction unless another animation replaced this one.
     */
    private void animateSpinner(int target, final Runnable endAction) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && endAction != null) {
                    endAction.run();
                }
            }
        });
        mAnimator.start();
    }
}
