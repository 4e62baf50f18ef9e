/*
 * Shows the stock-picking product page, where five rows each open a web page and two text views
 * show earnings percentages fetched through the presenter. Data is requested once in initData and
 * again on every pull-to-refresh. The presenter replies through onGetSelNumSuccess or
 * onGetSelNumFail, and both of these stop the refresh animation. The presenter is attached from
 * the constructor, so mPresenter is in place before any lifecycle method uses it.
 */
package com.norvaza.diagnosis.ui.selectstock.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvaza.common.ui.base.BaseFragment;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.bean.BaseRequest;
import com.norvaza.diagnosis.bean.response.SelStockNumInfo;
import com.norvaza.diagnosis.ui.StaticWebViewActivity;
import com.norvaza.diagnosis.ui.selectstock.contact.SelectStockContact;
import com.norvaza.diagnosis.ui.selectstock.presenter.SelectStockPresenter;
import com.norvaza.diagnosis.utils.DateUtils;

import rx.functions.Action1;

public class SelectStockFragment extends BaseFragment<SelectStockContact.Presenter> implements SelectStockContact.View {

    /**
     * These fields are filled by SelectStockFragment_ViewBinding, which assigns them directly, so
     * they cannot be private and are null again after unbind.
     */
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    @BindView(R.id.rl_tcjg) // 体彩金谷
    RelativeLayout rlTcjg;
    @BindView(R.id.rl_jzjg) // 价值金谷
    RelativeLayout rlJzjg;
    @BindView(R.id.rl_lhjg) // 两花金谷
    RelativeLayout rlLhjg;
    @BindView(R.id.rl_rdjg) // 热点金谷
    RelativeLayout rlRdjg;
    @BindView(R.id.rl_qgtj) // 强股神鉴
    RelativeLayout rlQgtj;
    @BindView(R.id.tv_tc_earnings) // 体彩金谷收益
    TextView tvTcEarnings;
    @BindView(R.id.tv_rd_earnings) // 热点金谷收益
    TextView tvRdEarnings;


    public SelectStockFragment() {
        // the presenter registers itself through setPresenter
        new SelectStockPresenter(this);
    }

    /**
     * Returns a new fragment on every call, not a shared one.
     */
    public static SelectStockFragment getInstance() {
        return new SelectStockFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_stock;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // Load-more is turned off so only pull-down refreshing is offered; each refresh sends a
        // new BaseRequest.
        customRefreshLayout.setEnableLoadmore(false);
        customRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getSelNum(new BaseRequest());
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getSelNum(new BaseRequest());
    }

    @Override
    public void initListener() {
        //体彩金谷
        RxView.clicks(rlTcjg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each row opens its Config page with the current time appended after a question
                // mark, so the address changes with when it is opened.
                StaticWebViewActivity.startStaticWebViewActivity(getContext(), Config.TiCaiJinGu + "?" + DateUtils.getCurrentTime(), 0);
            }
        });
        //价值金谷
        RxView.clicks(rlJzjg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                StaticWebViewActivity.startStaticWebViewActivity(getContext(), Config.JiaZhiJinGu + "?" + DateUtils.getCurrentTime(), 1);
            }
        });
        //两花金谷
        RxView.clicks(rlLhjg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                StaticWebViewActivity.startStaticWebViewActivity(getContext(), Config.LiangHuaJinGu + "?" + DateUtils.getCurrentTime(), 0);
            }
        });
        //热点金谷
        RxView.clicks(rlRdjg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                StaticWebViewActivity.startStaticWebViewActivity(getContext(), Config.ReDianJinGu + "?" + DateUtils.getCurrentTime(), 0);
            }
        });
        //强股神鉴
        RxView.clicks(rlQgtj).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                StaticWebViewActivity.startStaticWebViewActivity(getContext(), Config.QiangGuShenJiu + "?" + DateUtils.getCurrentTime(), 1);
            }
        });
    }

    @Override
    public void onGetSelNumSuccess(SelStockNumInfo selStockNumInfo) {
        // Stops the refresh indicator, then writes the two figures with a percent sign appended:
        // if getTicaijingu gives 12.5, the text reads 12.5%.
        customRefreshLayout.finishRefresh();
        tvTcEarnings.setText(selStockNumInfo.getTicaijingu() + "%");//体彩收益
        tvRdEarnings.setText(selStockNumInfo.getRedianjingu() + "%");//热点收益
    }

    @Override
    public void onGetSelNumFail(String msg) {
        // The refresh ends and the message is shown; the figures keep their previous values.
        customRefreshLayout.finishRefresh();
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void setPresenter(SelectStockContact.Presenter presenter) {
        mPresenter = presenter;
    }
}
