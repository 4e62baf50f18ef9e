/*
 * Shows one channel's information list in a load-more RecyclerView, created through getInstance
 * with a type that picks the channel path. initView maps the type argument to channelPath.
 * initData sets up the list and asks for the first 20 items at offset 0 as "down", and each
 * load-more asks for 20 more starting at the current item count as "up". InformationPresenter
 * returns each page through getHomeInformations, which replaces the list for "down" and appends
 * for "up". HomeRefreshEvent from the event bus starts the same requests, and
 * HomeInformationLoadMoreFinishEvent is posted whenever a load-more ends or a request fails.
 */
package com.norvaza.diagnosis.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.norvaza.common.ui.base.BaseFragment;
import com.norvaza.common.utils.EventBusUtil;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.common.widget.recyclerview.widget.DefaultItemDecoration;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.adapter.HomeInformationAdapter;
import com.norvaza.diagnosis.bean.eventmodel.HomeInformationLoadMoreFinishEvent;
import com.norvaza.diagnosis.bean.eventmodel.HomeRefreshEvent;
import com.norvaza.diagnosis.bean.request.HomeInformationsRequest;
import com.norvaza.diagnosis.bean.response.HomeInformationInfo;
import com.norvaza.diagnosis.ui.home.contact.InformationContact;
import com.norvaza.diagnosis.ui.home.presenter.InformationPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeInfomationFragment extends BaseFragment<InformationContact.Presenter> implements InformationContact.View {
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    @BindView(R.id.rv_information)
    RecyclerView rvInformation;
    /**
     * Channel index read from the "type" argument; values 0 to 3 each select a channel path.
     */
    private int type;
    private HomeInformationAdapter informationAdapter;
    /**
     * Sent with every request; it stays null when type is outside 0 to 3, since the switch has no
     * default branch.
     */
    private String channelPath;

    public HomeInfomationFragment() {
        // InformationPresenter's constructor calls setPresenter(this), so mPresenter is assigned
        // the same object a second time.
        mPresenter = new InformationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_infomation_home;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // Without arguments, type keeps its default of 0 and the first channel path is used.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        switch (type) {
            case 0:
                channelPath = "kanpan";
                break;
            case 1:
                channelPath = "gupiao";
                break;
            case 2:
                channelPath = "caijing";
                break;
            case 3:
                channelPath = "xuechaogu";
                break;
        }
    }

    @Override
    public void initData() {
        rvInformation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvInformation.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(mContext, R.color.divider_gray)));
        informationAdapter = new HomeInformationAdapter(mContext, new ArrayList<>());
        rvInformation.setAdapter(informationAdapter);
        // First page: 20 items from offset 0, tagged "down" so the result replaces the adapter's
        // data.
        mPresenter.getHomeInformations(new HomeInformationsRequest(20, 0, channelPath), "down");
        customRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The offset is the number of items already shown; for example, with 40 items
                // listed this asks for 20 starting at 40.
                mPresenter.getHomeInformations(new HomeInformationsRequest(20, informationAdapter.getItemCount(), channelPath), "up");
            }
        });
    }

    /**
     * Stores type in the arguments bundle so initView can read it, including after the system
     * recreates the fragment.
     */
    public static HomeInfomationFragment getInstance(int type) {
        HomeInfomationFragment homeInfomationFragment = new HomeInfomationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        homeInfomationFragment.setArguments(bundle);
        return homeInfomationFragment;
    }

    @Override
    public void setPresenter(InformationContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getHomeInformations(List<HomeInformationInfo> homeInformationInfos, String direct) {
        // Halts any fling before the adapter's data changes underneath it.
        rvInformation.stopScroll();
        if ("up".equals(direct)) {
            // An empty load-more page ends both load-more indicators; the "no more" toast is shown
            // only when items are already listed.
            if (homeInformationInfos.size() == 0) {
                customRefreshLayout.finishLoadmore();
                EventBusUtil.sendEvent(new HomeInformationLoadMoreFinishEvent());
                if (informationAdapter.getDatas().size() != 0) {
                    ToastUtils.showCustomToast(mContext, "没有更多了");
                }
            } else {
                if (informationAdapter != null) {
                    informationAdapter.addDatas(homeInformationInfos, direct);
                }
                // Reached only for a non-empty page. The event stops Home's load-more spinner too.
                customRefreshLayout.finishLoadmore();
                EventBusUtil.sendEvent(new HomeInformationLoadMoreFinishEvent());
            }
        } else {
            // Any direction other than "up" counts as a refresh and replaces the whole list.
            if (informationAdapter != null) {
                informationAdapter.setDatas(homeInformationInfos);
            }
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void toast(String err) {
        // A failed request also ends Home's load-more indicator before the error text is shown.
        EventBusUtil.sendEvent(new HomeInformationLoadMoreFinishEvent());
        ToastUtils.showCustomToast(mContext, err);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(HomeRefreshEvent event) {
        // "down" reloads from offset 0; "up" (Home's load-more) loads the next page of the shown
        // channel.
        if ("down".equals(event.direct)) {
            // This branch runs in every registered instance, visible or not, while the "up" branch
            // below acts only in the fragment whose user-visible hint is set.
            mPresenter.getHomeInformations(new HomeInformationsRequest(20, 0, channelPath), "down");
        } else if ("up".equals(event.direct) && getUserVisibleHint()) {
            mPresenter.getHomeInformations(new HomeInformationsRequest(20, informationAdapter.getItemCount(), channelPath), "up");
        }
    }
}
