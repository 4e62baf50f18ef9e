/*
 * Shows one teacher's text-live messages in a RecyclerView inside a pull-to-refresh layout and
 * pages them through the presenter. The constructor creates a TextLivePresenter, which hands
 * itself back through setPresenter. initView then wires the adapter and the gesture listener, and
 * initData sends the first request. Every request asks for 10 items at an offset: 0 for the first
 * load and for load-more, and the current item count for pull-down. A "down" result goes to the
 * adapter's addDatas with a scroll adjustment; any other direction replaces the adapter's data and
 * jumps to its last item.
 */
package com.norvaza.diagnosis.ui.live.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norvaza.common.refresh.background.ClassicBackgroundLayout;
import com.norvaza.common.ui.base.BaseFragment;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.adapter.TextLiveAdapter;
import com.norvaza.diagnosis.bean.request.GetLiveMessageRequest;
import com.norvaza.diagnosis.bean.response.TeacherInfo;
import com.norvaza.diagnosis.bean.response.TextLiveInfo;
import com.norvaza.diagnosis.ui.live.contact.TextLiveContact;
import com.norvaza.diagnosis.ui.live.presenter.TextLivePresenter;

import java.util.ArrayList;
import java.util.List;

public class TextLiveMsgFragment extends BaseFragment<TextLiveContact.Presenter> implements TextLiveContact.View {

    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private ClassicBackgroundLayout mBackgroundLayout;

    private TextLiveAdapter mTextLiveAdapter;

    /**
     * Starts empty and is handed to the adapter when the adapter is created in initView.
     */
    private List<TextLiveInfo> textLiveInfos = new ArrayList<>();

    /**
     * Set by getInstance and read back from the arguments in initView; it stays 0 if neither
     * happens.
     */
    long teacherId;

    /**
     * Filled lazily in showFromUpdateDatas from rvContent; initView installs a
     * LinearLayoutManager, so the cast there holds.
     */
    LinearLayoutManager mLinearLayoutManager;

    /**
     * The presenter's constructor calls setPresenter(this), so mPresenter is set before this
     * constructor returns, and that field is the only reference kept to the presenter.
     */
    public TextLiveMsgFragment() {
        new TextLivePresenter(this);
    }

    public static TextLiveMsgFragment getInstance(long teacherId) {
        TextLiveMsgFragment liveRoomTextLiveMsgFragment = new TextLiveMsgFragment();
        // teacherId is set on the field after construction and is used by every request this
        // fragment makes. It is kept in the arguments too, which a recreated fragment reads back.
        liveRoomTextLiveMsgFragment.teacherId = teacherId;
        Bundle bundle = new Bundle();
        bundle.putLong("teacherId", teacherId);
        liveRoomTextLiveMsgFragment.setArguments(bundle);
        return liveRoomTextLiveMsgFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_live_msg;
    }

    @Override
    public void initView(View mContentView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            teacherId = getArguments().getLong("teacherId");
        }

        /**
         * 初始化
         */
        customRefreshLayout.loadingStatus();

        //设置 初始化 recyclerVIew
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));

        //初始化adapter
        mTextLiveAdapter = new TextLiveAdapter(getContext(), textLiveInfos);
        //设置adapter
        rvContent.setAdapter(mTextLiveAdapter);

        /**
         * 刷新控件的监听
         */
        customRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            // Load-more sends offset 0 again, tagged "up", so its result takes the replacing
            // branch of onGetLiveDatasSuccess rather than being added to the items already shown.
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                /**
                 * 上拉记载更多
                 */
                mPresenter.getLiveDatas(new GetLiveMessageRequest(10, teacherId, 0), "up");

            }

            // For example, with 25 items shown, the request is (10, teacherId, 25) tagged "down".
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                /**
                 * 下拉刷新
                 */
                List<TextLiveInfo> datas = mTextLiveAdapter.getDatas();

                // With no items shown there is nothing to page from, so a pull-down makes the first
                // load again; otherwise the current item count is sent.
                if (datas != null && datas.size() > 0) {
                    /**
                     * 刷新 显示 历史数据
                     */
                    mPresenter.getLiveDatas(new GetLiveMessageRequest(10, teacherId, datas.size()), "down");
                } else {
                    // The first load is tagged "up", so its result replaces the adapter's data.
                    initData();
                }
            }
        });
    }

    /**
     * Also called from onRefresh when the list is empty and from the fail-state back button, so
     * each of these starts again from offset 0.
     */
    @Override
    public void initData() {
        /**
         * 获取服务器数据
         */
        mPresenter.getLiveDatas(new GetLiveMessageRequest(10, teacherId, 0), "up");
    }

    @Override
    public void onGetLiveDatasSuccess(List<TextLiveInfo> textLiveInfoList, String direct) {
        customRefreshLayout.finishRefresh();
        customRefreshLayout.finishLoadmore();

        /**
         * 显示聊天界面
         */
        if (direct.equals("down")) {
            // The direction is passed through to the adapter, and the scroll is then adjusted to
            // the size of the received batch.
            mTextLiveAdapter.addDatas(textLiveInfoList, direct);
            showFromUpdateDatas(textLiveInfoList);

        } else {

            mTextLiveAdapter.setDatas(textLiveInfoList);
            // With 10 items set, this scrolls to position 9.
            rvContent.scrollToPosition(textLiveInfoList.size() - 1);

        }
    }

    /**
     * 历史数据的时候 局部刷新
     */
    @SuppressLint("RestrictedApi")
    private void showFromUpdateDatas(List<TextLiveInfo> textLiveInfoList) {
        // Resolved on the first call and reused after that.
        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = (LinearLayoutManager) rvContent.getLayoutManager();
        }
        // Puts index size-1 of the received batch at a negative offset equal to the refresh
        // header's measured height. With 10 items, position 9 sits one header-height above the top
        // edge. stackFromEnd then makes later layouts fill from the bottom.
        mLinearLayoutManager.scrollToPositionWithOffset(textLiveInfoList.size() - 1, -customRefreshLayout.getRefreshHeader().getView().getMeasuredHeight());
        mLinearLayoutManager.setStackFromEnd(true);
    }

    @Override
    public void onGetLiveDatasFail(String msg) {
        // After a failure load-more stays off and the fail state is shown; its back button reruns
        // the initial load. Either gesture may have started this call, so both indicators stop.
        customRefreshLayout.finishRefresh();
        customRefreshLayout.finishLoadmore();
        customRefreshLayout.setEnableLoadmore(false);
        customRefreshLayout.loadFailStatus();

        // A new back-button listener is set on every failure and replaces the one set before.
        mBackgroundLayout = (ClassicBackgroundLayout) customRefreshLayout.getBackGroundView();

        mBackgroundLayout.setOnBackButtonClickListener(new ClassicBackgroundLayout.OnBackButtonClickListener() {
            @Override
            public void onBackButtonClick(android.view.View v) {
                initData();
            }
        });
    }

    /**
     * This fragment never calls getTeacherInfo, so this method and onGetLiveRoomDataFail exist
     * only to meet the contract.
     */
    @Override
    public void setLiveRoomData(TeacherInfo teacherInfo) {
    }

    @Override
    public void onGetLiveRoomDataFail(String msg) {

    }

    /**
     * Called from the presenter's constructor during this fragment's own construction.
     */
    @Override
    public void setPresenter(TextLiveContact.Presenter presenter) {
        mPresenter = presenter;
    }
}
