/*
 * Builds the "mine" page body by inflating mine_content into this LinearLayout and wiring a click
 * handler onto each row. Every constructor inflates the layout and then calls setListener, so the
 * views and their subscriptions exist before any caller can reach the object. Some taps are
 * handled here: opening product web pages, feedback, about, consulting and clearing the cache. The
 * gift, invite, diagnosis-count and confirmed-logout taps are passed to listeners the host
 * registers through the setter methods. The host shows or hides the logout button with
 * setLoginInView and setLoginOutView.
 */
package com.norvaza.diagnosis.ui.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.dialog.ClearCache;
import com.norvaza.diagnosis.ui.StaticWebViewActivity;
import com.norvaza.diagnosis.ui.mine.activity.AboutUsActivitry;
import com.norvaza.diagnosis.ui.mine.activity.FeedBackActivity;
import com.norvaza.diagnosis.utils.CacheUtils;
import com.norvaza.diagnosis.utils.CallWechatProgramUtils;
import com.norvaza.diagnosis.utils.DateUtils;

import rx.functions.Action1;

/**
 * 我的
 * */

public class MineContentview extends LinearLayout {
    /**
     * Holds the value returned by inflate with attachToRoot true, which is this layout itself; it
     * is also the View handed to every host listener.
     */
    View view;
    /**
     * Assigned in setListener, so it is non-null once any constructor has returned; the two
     * visibility setters rely on that.
     */
    TextView tvLoginOut;//退出登录
    /**
     * The four listeners are read at click time and null-checked, so they can be set or replaced
     * at any moment; a tap that arrives while one is unset is simply dropped.
     */
    private OnMineAccpetClickListener mAcceptListener;
    private OnMineShareClickListener mShareListener;
    private OnLoginOutClickListener mLoginOutClickListener;
    private OnDiagnosisCountClickListener mDiagnosisCountClickListener;

    /**
     * Used when the view is created in code; like the other two constructors it inflates first and
     * wires listeners second.
     */
    public MineContentview(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.mine_content, this, true);
        setListener();
    }

    /**
     * Used when the view is inflated from XML; attrs go only to LinearLayout.
     */
    public MineContentview(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.mine_content, this, true);
        setListener();
    }

    public MineContentview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.mine_content, this, true);
        setListener();
    }

    /**
     * Looks up every child once and subscribes a click handler to each; it needs the inflated
     * layout, which is why each constructor calls it last.
     */
    private void setListener() {
        ImageView ivGift = view.findViewById(R.id.iv_gift);
        TextView tvProduct1 = view.findViewById(R.id.tv_product_1);
        TextView tvProduct2 = view.findViewById(R.id.tv_product_2);
        TextView tvProduct3 = view.findViewById(R.id.tv_product_3);
        LinearLayout llConsult = view.findViewById(R.id.ll_service1);//咨询老师
        LinearLayout llFeedBack = view.findViewById(R.id.ll_service2);//意见反馈
        LinearLayout llClear = view.findViewById(R.id.ll_service3);//清除缓存
        LinearLayout llAboutUS = view.findViewById(R.id.ll_service4);//关于我们
        LinearLayout llInvite = view.findViewById(R.id.ll_service5);//邀请好友
        tvLoginOut = view.findViewById(R.id.tv_login_out);//退出登录
        //设置礼物动画
        Glide.with(getContext()).load(R.drawable.gift).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivGift);
        // The gift tap only forwards to the host; nothing happens here when no accept listener is
        // set.
        RxView.clicks(ivGift).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mAcceptListener != null) {
                    mAcceptListener.OnAccpetClick(view);
                }
            }
        });
        //两花金谷
        RxView.clicks(tvProduct1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The query part is the current time from DateUtils, so the requested address
                // varies with when the page is opened.
                StaticWebViewActivity.startStaticWebViewActivity(getContext(), Config.LiangHuaJinGu + "?" + DateUtils.getCurrentTime(), 0);
            }
        });
        //热点金谷
        RxView.clicks(tvProduct2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                StaticWebViewActivity.startStaticWebViewActivity(getContext(), Config.ReDianJinGu + "?" + DateUtils.getCurrentTime(), 0);
            }
        });
        //诊股次数
        RxView.clicks(tvProduct3).subscribe(new Action1<Void>() {
            // Unlike the two product rows, this row opens nothing itself and leaves the action to
            // the host's diagnosis-count listener.
            @Override
            public void call(Void aVoid) {
                if (mDiagnosisCountClickListener != null) {
                    mDiagnosisCountClickListener.onGetDiagnosisCount(view);
                }
            }
        });
        //咨询老师
        RxView.clicks(llConsult).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                CallWechatProgramUtils.callWechatProgram(getContext(), "");
            }
        });
        //意见反馈
        RxView.clicks(llFeedBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                FeedBackActivity.startFeedBackActivity(getContext());
            }
        });
        //清除缓存
        RxView.clicks(llClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A fresh dialog is built on each tap; the cache is cleared only after the user
                // confirms inside it.
                ClearCache clearCache = new ClearCache(getContext(), R.style.MineDialogStyle);
                clearCache.setOnClearConfirm(new ClearCache.onClearConfirm() {
                    @Override
                    public void confirm() {
                        try {
                            // Exceptions from clearing are printed and not rethrown; the user is
                            // told that clearing failed and no success toast follows.
                            CacheUtils.clearAllCache(getContext());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(getContext(), "清除失败");
                            return;
                        }
                        // The Handler is tied to the looper of the thread running confirm, and the
                        // success toast appears one second after clearing returns.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(getContext(), "清除成功");
                            }
                        }, 1000);
                    }
                });
                clearCache.setDuration(200);
                clearCache.show();
            }
        });
        //关于我们
        RxView.clicks(llAboutUS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AboutUsActivitry.startAboutUsActivitry(getContext());
            }
        });
        //邀请好友
        RxView.clicks(llInvite).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mShareListener != null) {
                    mShareListener.OnShareClick(view);
                }
            }
        });
        //退出登录
        RxView.clicks(tvLoginOut).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Logout asks for confirmation first; only the positive button reaches the host
                // listener, and when none is set confirming triggers nothing.
                new MaterialDialog.Builder(getContext())
                        .title("提示")
                        .content("您确认要退出吗？")
                        .contentColor(Color.BLACK)
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (mLoginOutClickListener != null) {
                                    mLoginOutClickListener.onLoginOut(view);
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Cancel only closes the dialog; the host is not told.
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });

    }

    /**
     * Shows the logout button, for use once the user is signed in.
     */
    public void setLoginInView() {
        tvLoginOut.setVisibility(VISIBLE);
    }

    public void setLoginOutView() {
        // GONE also frees the button's space in the layout, unlike INVISIBLE.
        tvLoginOut.setVisibility(GONE);
    }

    /**
     * Receives the gift tap; the View argument is this content view.
     */
    public interface OnMineAccpetClickListener {
        void OnAccpetClick(View view);
    }

    /**
     * Passing null turns the gift callback off, since the click handler checks for null.
     */
    public void setOnAcceptCallBackListener(OnMineAccpetClickListener listener) {
        mAcceptListener = listener;
    }

    public interface OnMineShareClickListener {
        void OnShareClick(View view);
    }

    public void setOnShareCallBackListener(OnMineShareClickListener listener) {
        mShareListener = listener;
    }

    /**
     * Called only after the user confirms the logout dialog.
     */
    public interface OnLoginOutClickListener {
        void onLoginOut(View view);
    }

    public void setOnLoginOutCallBackListener(OnLoginOutClickListener listener) {
        mLoginOutClickListener = listener;
    }

    /**
     * Called when the diagnosis-count row is tapped.
     */
    public interface OnDiagnosisCountClickListener {
        void onGetDiagnosisCount(View view);
    }

    public void setOnDiagnosisCountCallBackListener(OnDiagnosisCountClickListener listener) {
        mDiagnosisCountClickListener = listener;
    }
}
