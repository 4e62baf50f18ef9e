/*
 * Builds the profile screen as a pull-to-zoom scroll view with a header image, a zoom area holding
 * the avatar and name, and a content view whose buttons trigger presenter requests. The
 * constructor wires up a MinePresenter, and results come back through the MineContact.View
 * callbacks. The header's logged-in or logged-out look is chosen from whether TokenManager holds a
 * token at start. After that, presenter results and login or logout events switch it.
 */
package com.norvaza.diagnosis.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.norvaza.common.ui.base.BaseFragment;
import com.norvaza.common.utils.EventBusUtil;
import com.norvaza.common.utils.ImageLoaderUtils;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TokenManager;
import com.norvaza.diagnosis.bean.BaseRequest;
import com.norvaza.diagnosis.bean.ShareParamsInfo;
import com.norvaza.diagnosis.bean.TokenRequest;
import com.norvaza.diagnosis.bean.eventmodel.LoginInEvent;
import com.norvaza.diagnosis.bean.eventmodel.LoginOutEvent;
import com.norvaza.diagnosis.bean.response.DiagnosisInfo;
import com.norvaza.diagnosis.bean.response.UserInfo;
import com.norvaza.diagnosis.data.repository.MineRepository;
import com.norvaza.diagnosis.dialog.MineGiftPopupwindow;
import com.norvaza.diagnosis.ui.StaticWebViewActivity;
import com.norvaza.diagnosis.ui.login.activity.LoginActivity;
import com.norvaza.diagnosis.ui.mine.contact.MineContact;
import com.norvaza.diagnosis.ui.mine.presenter.MinePresenter;
import com.norvaza.diagnosis.ui.mine.view.MineContentview;
import com.norvaza.diagnosis.utils.DateUtils;
import com.norvaza.diagnosis.utils.UMShareUtils;
import com.norvaza.diagnosis.widget.pulltozoomview.PullToZoomScrollViewEx;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class MineFragment extends BaseFragment<MineContact.Presenter> implements MineContact.View {


    @BindView(R.id.pulltozoomscrollview)
    PullToZoomScrollViewEx pulltozoomscrollview;
    /**
     * Created in setMainView from the zoom layout rather than by ButterKnife, so it is null until
     * that method runs.
     */
    CircleImageView personHeadIv;
    TextView tvLogin;

    MineContentview contentView;

    private MineGiftPopupwindow mineGiftPopupwindow;

    /**
     * Both counts stay 0 until onGetDiagnosisCountSuccess, so opening the diagnosis page earlier
     * sends zeros in its URL.
     */
    private long noteNum = 0;
    private long todayNoteNum = 0;

    /**
     * MinePresenter's constructor calls setPresenter(this) back on this fragment. That sets
     * mPresenter as soon as the fragment exists, so no separate reference is kept here.
     */
    public MineFragment() {
        new MinePresenter(this);
    }

    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        // setMainView must come first, because both header setters write to contentView, tvLogin
        // and personHeadIv, which it creates.
        setMainView();
        if (!TextUtils.isEmpty(TokenManager.getInstance().getToken())) {
            setLoginInView();
        } else {
            setLoginOutView();
        }
        // Fetched on every initView whatever the login state; the result only fills noteNum and
        // todayNoteNum.
        mPresenter.getDiagnosisCount(new BaseRequest());
    }

    private void setMainView() {
        //设置头像背景图片
        View hView = LayoutInflater.from(getActivity()).inflate(R.layout.mine_headerview, null);
        pulltozoomscrollview.setHeaderView(hView);

        //设置头像头像和用户名
        View zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.mine_zoom_view, null);
        personHeadIv = zoomView.findViewById(R.id.person_headIv);
        tvLogin = zoomView.findViewById(R.id.tv_login);
        pulltozoomscrollview.setZoomView(zoomView);

        //设置内容视图
        contentView = new MineContentview(getContext());
        pulltozoomscrollview.setScrollContentView(contentView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        // The header is full screen width and one 4.5th of the screen height, truncated to an int:
        // a 1920 px tall screen gives 1920 / 4.5 = 426.67, so 426 px.
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (1.0F * (screenHeight / 4.5f)));
        pulltozoomscrollview.setHeaderLayoutParams(headerLayoutParams);
        pulltozoomscrollview.setParallax(true);
        pulltozoomscrollview.setHideHeader(false);
        pulltozoomscrollview.setZoomEnabled(true);
    }

    @Override
    public void initListener() {
        contentView.setOnAcceptCallBackListener(new MineContentview.OnMineAccpetClickListener() {
            @Override
            public void OnAccpetClick(View view) {
                mPresenter.getWXCode(new BaseRequest());
            }
        });
        contentView.setOnLoginOutCallBackListener(new MineContentview.OnLoginOutClickListener() {
            @Override
            public void onLoginOut(View view) {
                mPresenter.loginOut(new TokenRequest());
            }
        });
        contentView.setOnDiagnosisCountCallBackListener(new MineContentview.OnDiagnosisCountClickListener() {
            @Override
            public void onGetDiagnosisCount(View view) {
                // The URL carries the stored counts and ends with the current time as a bare
                // segment. With noteNum 12 and todayNoteNum 3 it is Config.ZhenGu +
                // "?noteNum=12&todayNoteNum=3&" followed by the time.
                StaticWebViewActivity.startStaticWebViewActivity(getContext(), Config.ZhenGu + "?noteNum=" + noteNum + "&todayNoteNum=" + todayNoteNum + "&" + DateUtils.getCurrentTime(), 0);
            }
        });
        //邀请好友
        contentView.setOnShareCallBackListener(new MineContentview.OnMineShareClickListener() {
            @Override
            public void OnShareClick(View view) {
                // All four share callbacks do nothing. The share passes a fixed text, the app name
                // as title, Config.HOST as link and null as the last argument.
                UMShareUtils.getInstance(getActivity()).umShare(new ShareParamsInfo(new UMShareUtils.OnUMSharedCallBack() {
                    @Override
                    public void onShareStart() {
                    }

                    @Override
                    public void onSharedSuccess(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onSharedFailure() {
                    }

                    @Override
                    public void onSharedcancle() {
                    }
                }, "股票诊断、名师直播，邀请您一起来体验", getString(R.string.app_name), Config.HOST, null));
            }
        });
        // Only a tap while logged out opens LoginActivity; with a token the handler does nothing,
        // and setLoginInView also makes the label unclickable.
        RxView.clicks(tvLogin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!TextUtils.isEmpty(TokenManager.getInstance().getToken())) {
                            // 已登录

                        } else {
                            LoginActivity.startLoginActivity(getContext(), "", "");
                        }
                    }
                });
    }

    @Override
    public void onLoginOutSuccess() {
        setLoginOutView();
        //发送退出登录Event
        EventBusUtil.sendEvent(new LoginOutEvent());
    }

    /**
     * Resets the header to the default avatar and a tappable login prompt, and tells contentView
     * to show its logged-out state.
     */
    private void setLoginOutView() {
        contentView.setLoginOutView();
        tvLogin.setClickable(true);
        personHeadIv.setImageResource(R.mipmap.mine_head);
        tvLogin.setText("请点击登录");
    }

    /**
     * Reads the user from MineRepository; if none is stored, the name and avatar keep their
     * previous values while the label still becomes unclickable. An empty photo path shows the
     * default avatar directly; otherwise the path is loaded, with the default resource also passed
     * to ImageLoaderUtils.
     */
    private void setLoginInView() {
        tvLogin.setClickable(false);
        contentView.setLoginInView();
        UserInfo userInfo = MineRepository.getInstance().getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhoto_path())) {
                ImageLoaderUtils.loadImage(getContext(), userInfo.getPhoto_path(), personHeadIv, R.mipmap.mine_head);
            } else {
                personHeadIv.setImageResource(R.mipmap.mine_head);
            }
            tvLogin.setText(userInfo.getNickname());
        }
    }

    @Override
    public void onLoginOutFail(String errorMsg) {
        ToastUtils.showToast(getContext(), errorMsg);
    }

    @Override
    public void onGetDiagnosisCountSuccess(DiagnosisInfo data) {
        noteNum=data.getNoteNum();
        todayNoteNum=data.getTodayNoteNum();
    }

    @Override
    public void onGetDiagnosisCountFail(String errorMsg) {

    }

    @Override
    public void onGetWXCodeSuccess(String wxCode) {
        if (mineGiftPopupwindow == null) {
            mineGiftPopupwindow = new MineGiftPopupwindow(getActivity(), wxCode);
        } else {
            mineGiftPopupwindow.setWxCode(wxCode);
        }
        mineGiftPopupwindow.show();
    }

    @Override
    public void onGetWXCodeFail(String errorMsg) {

    }

    @Subscribe
    public void onEvent(LoginInEvent event) {
        setLoginInView();
    }

    // Also posted from ApiException on the request thread when another device takes the session.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginOutEvent event) {
        setLoginOutView();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void setPresenter(MineContact.Presenter presenter) {
        mPresenter = presenter;
    }
}
