/*
 * Base for list fragments with a RecyclerView inside a CustomRefreshLayout. initView installs the
 * subclass's adapter and layout manager and sends item clicks to onItemClickAction. Callers pass
 * each loaded page to addDatas, which either replaces or appends the list depending on direction
 * and closes the matching refresh or load-more state.
 */
package com.norvaza.diagnosis.ui.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.ui.base.BaseFragment;
import com.norvaza.common.widget.adapter.recyclerview.MultiItemTypeAdapter;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.adapter.RecyclerViewCommonAdapter;

import java.util.List;

/**
 * Describe: 集成自定义刷新
 */
public abstract  class BaseCustomRefreshRvFragment<T extends BasePresenter, S> extends BaseFragment<T> {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.customRefreshLayout)
    public CustomRefreshLayout refreshLayout;
    /**
     * Set only in initView, so getDatas needs initView to have run first.
     */
    public RecyclerViewCommonAdapter<S> mAdapter;

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        rvContent.setLayoutManager(getLayoutManager());
        mAdapter = getRvAdapter();
        rvContent.setAdapter(mAdapter);
        // Clicks go to the subclass hook. Long clicks return false, so they are not consumed.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onItemClickAction(view, holder, position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Vertical linear list by default; subclasses can return another manager.
     */
    public RecyclerView.LayoutManager getLayoutManager(){
        return new LinearLayoutManager(getContext());
    }

    public List<S> getDatas(){
        return mAdapter.getDatas();
    }

    /**
     * Only "down" counts as a refresh, and any other value, null included, counts as load-more.
     * For example, "down" with an empty list shows the no-data state and keeps the old rows, while
     * another direction with an empty list ends paging with no-more-data.
     */
    public void addDatas(List<S> datas, String direct){
        //下拉刷新
        if ("down".equals(direct)){
            if (datas == null || datas.isEmpty()) {
                //没有数据
                refreshLayout.finishRefreshNoData();
                return;
            }
            if (mAdapter != null) {
                // A refresh replaces all rows instead of appending.
                mAdapter.setDatas(datas);
            }
            refreshLayout.finishRefresh();
        } else {//加载更多
            // Only a non-null empty list ends paging here, and a null list goes on to the adapter.
            if (datas != null && datas.isEmpty()) {
                //没有更多
                refreshLayout.finishLoadmoreWithNoMoreData();
                return;
            }
            if (mAdapter != null) {
                // direct is passed on to the adapter unchanged.
                mAdapter.addDatas(datas, direct);
            }
            refreshLayout.finishLoadmore();
        }

    }

    public abstract RecyclerViewCommonAdapter<S> getRvAdapter();

    protected abstract void onItemClickAction(View view, RecyclerView.ViewHolder holder, int position);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_refresh_recyclerview;
    }
}
