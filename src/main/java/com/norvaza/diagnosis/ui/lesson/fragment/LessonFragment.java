/*
 * Shows lesson videos in a two-column grid with pull-to-refresh and load-more. The first load and
 * each refresh ask the presenter with (0, 20, "down"), while load-more asks with the current item
 * count, 20 and "up". The presenter's callbacks then replace or append the adapter's list, stop
 * the matching spinner, or switch the refresh layout to its empty or failed background. Load-more
 * is switched off while either background is shown and is switched on again by the next successful
 * page.
 */
package com.norvaza.diagnosis.ui.lesson.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norvaza.common.refresh.background.ClassicBackgroundLayout;
import com.norvaza.common.ui.base.BaseFragment;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.adapter.LessonAdapter;
import com.norvaza.diagnosis.bean.request.VideoHistroyRequest;
import com.norvaza.diagnosis.bean.response.VideoHistoryInfo;
import com.norvaza.diagnosis.ui.lesson.contact.LessonContact;
import com.norvaza.diagnosis.ui.lesson.presenter.LessonPresenter;

import java.util.ArrayList;
import java.util.List;

public class LessonFragment extends BaseFragment<LessonContact.Presenter> implements LessonContact.View {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    LessonAdapter mLessonAdapter;
    private ClassicBackgroundLayout mBackgroundLayout;


    /**
     * The presenter's constructor calls setPresenter on this fragment, which is how mPresenter
     * gets set; nothing else keeps a reference to the new presenter.
     */
    public LessonFragment() {
        new LessonPresenter(this);
    }

    public static LessonFragment getInstance() {
        return new LessonFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // Shows the loading state until the first presenter callback replaces it.
        customRefreshLayout.loadingStatus();
        List<VideoHistoryInfo> videoHistoryInfos = new ArrayList<>();
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter starts on an empty list, and the presenter callbacks fill it.
        mLessonAdapter = new LessonAdapter(getContext(), videoHistoryInfos);
        rvContent.setAdapter(mLessonAdapter);

        // Inflated without attaching, because the background layout takes it as its no-data view;
        // its text is set to the empty-list message.
        View noDataView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_data_view, customRefreshLayout, false);
        TextView textView = (TextView) noDataView.findViewById(R.id.tv_no_no_data);
        textView.setText("暂无视频");
        mBackgroundLayout = (ClassicBackgroundLayout) customRefreshLayout.getBackGroundView();
        mBackgroundLayout.setNodataView(noDataView);
        customRefreshLayout.setBackGroundView(mBackgroundLayout);
        customRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more continues from the number of items already shown, so with 40 items the
                // request is built from 40, 20 and "up". With no items there is nothing to
                // continue from, so no request is sent.
                List<VideoHistoryInfo> data = mLessonAdapter.getDatas();
                if (data == null || data.size() <= 0) {
                    return;
                }
                mPresenter.getLessonDatas(new VideoHistroyRequest(data.size(), 20, "up"));

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from the first page, and a "down" result replaces the whole
                // list instead of appending to it.
                mPresenter.getLessonDatas(new VideoHistroyRequest(0, 20, "down"));
            }
        });
    }

    @Override
    public void initData() {
        // Same request as a pull-to-refresh; it is also the retry action after a failed first
        // load.
        mPresenter.getLessonDatas(new VideoHistroyRequest(0, 20, "down"));
    }

    @Override
    public void onGetLessonDatasSuccess(List<VideoHistoryInfo> videoHistroyInfoList, String direct) {
        // Turns load-more back on, since showNoDataView and a failed first load switch it off.
        customRefreshLayout.setEnableLoadmore(true);
        // Only "down" replaces the list; any other direction appends and ends the load-more
        // spinner instead.
        if (direct.equals("down")) {
            customRefreshLayout.finishRefresh();
            mLessonAdapter.setDatas(videoHistroyInfoList);
        } else {
            customRefreshLayout.finishLoadmore();
            mLessonAdapter.addDatas(videoHistroyInfoList, direct);
        }
    }

    @Override
    public void onGetNoMoreData() {
        // The presenter calls this only for an empty non-"down" page, so the list stays and
        // further load-more is marked as exhausted.
        customRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void onGetNoData() {
        // An empty refresh keeps a list that is already shown and only stops the spinner; the
        // empty background appears only when nothing has been loaded yet.
        List<VideoHistoryInfo> data = mLessonAdapter.getDatas();
        if (data != null && data.size() > 0) {
            customRefreshLayout.finishRefresh();
        } else {
            showNoDataView();
        }
    }

    private void showNoDataView() {
        customRefreshLayout.loadNoDataStatus();
        customRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onGetLessonDatasFail(String message) {
        ToastUtils.show(getContext(), message);
        List<VideoHistoryInfo> data = mLessonAdapter.getDatas();
        // With items shown, both spinners are stopped because the failed direction is not known
        // here. With none, the failed background appears and its button retries through initData.
        if (data != null && data.size() > 0) {
            customRefreshLayout.finishRefresh();
            customRefreshLayout.finishLoadmore();
        } else {
            customRefreshLayout.setEnableLoadmore(false);
            customRefreshLayout.loadFailStatus();
            mBackgroundLayout.setOnBackButtonClickListener(new ClassicBackgroundLayout.OnBackButtonClickListener() {
                @Override
                public void onBackButtonClick(View v) {
                    initData();
                }
            });
        }
    }

    @Override
    public void setPresenter(LessonContact.Presenter presenter) {
        mPresenter = presenter;
    }
}
