/*
 * Base fragment that inflates getLayoutId(), binds its views and optionally registers with the
 * default EventBus. It then runs initView, initListener and, once per created view, initData. With
 * lazy loading, initData waits until the view exists and the fragment is visible to the user,
 * whichever comes last.
 */
package com.norvaza.common.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvaza.common.contact.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：fragment基类. 加载布局并绑定控件, 然后依次 initView, initListener, initData;
 * 懒加载时 initData 推迟到第一次对用户可见.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements IBaseFragment {

    protected T mPresenter;

    protected Context mContext;

    private Unbinder mUnbinder;

    /**
     * Limits initData to one call per created view; it is reset in onDestroyView.
     */
    private boolean isDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView(view, savedInstanceState);
        initListener();
        // Covers a fragment whose visible hint arrived before its view existed, when
        // setUserVisibleHint found getView() null and skipped the load.
        if (!isLazyLoad() || getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Off-screen pages get the hint later; e.g. swiping to a page that was created hidden sets
        // it to true after the view exists, so loadData runs here.
        if (isVisibleToUser && getView() != null && isLazyLoad()) {
            loadData();
        }
    }

    private void loadData() {
        if (!isDataLoaded) {
            isDataLoaded = true;
            initData();
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    /**
     * 返回true时, 第一次对用户可见才调用initData
     */
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * 返回true时, 视图存在期间注册EventBus
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDataLoaded = false;
        // The same flag is checked as in onViewCreated, so registration and removal stay paired.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        mUnbinder.unbind();
    }
}
