/*
 * Shows a web page, used for video replay, in the com.tencent.smtt.sdk WebView. Callers pass the
 * URL as "web_url" and a status-bar style as "web_type" through startX5WebViewActivity. onCreate
 * picks the status-bar text mode from the type, then either shows the blank layer when offline or
 * loads the page through initView. The back button is wired in both cases. onDestroy destroys the
 * WebView before the activity goes away.
 */
package com.norvaza.diagnosis.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.ui.base.CustomerActivity;
import com.norvaza.diagnosis.utils.NetworkUtils;
import com.norvaza.diagnosis.widget.X5WebView;

import rx.functions.Action1;

/**
 * Describe: X5内核WebView界面(视频回放)
 */
public class X5WebViewActivity extends CustomerActivity {
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    @BindView(R.id.x5_web_view)
    X5WebView webView;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.fl_blank)
    FrameLayout flBlank;

    /**
     * The type goes into "web_type": 0 picks light status-bar text, 1 the other mode; any other
     * value leaves the mode unchanged.
     */
    public static void startX5WebViewActivity(Context mContext, String url, int type) {
        Intent intent = new Intent(mContext, X5WebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_webview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, so light text is the default.
        int type = getIntent().getIntExtra("web_type", 0);
        if (type == 0) {
            setLightTextMode();
        } else if (type == 1) {
            setBarkTextMode();
        }

        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showToast(this, "当前无网络链接");
            flBlank.setVisibility(View.VISIBLE);
        } else {
            flBlank.setVisibility(View.GONE);
            // initView runs only when online, so offline the WebView never loads a URL.
            initView();
        }
        initListener();
    }

    private void initListener() {
        // 返回点击
        RxView.clicks(ibBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    private void initView() {
        customRefreshLayout.setEnableRefresh(false);
        customRefreshLayout.setEnableLoadmore(false);
        // Pull and load-more are off; the loading state shows until onPageFinished calls
        // finishRefresh.
        customRefreshLayout.loadingStatus();

        String url = getIntent().getStringExtra("web_url");
        webView.loadUrl(url);
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 支持js
        // Network images wait until onPageFinished turns them on.
        settings.setBlockNetworkImage(true);

        // Page scripts can reach this object under the name "OCObject".
        webView.addJavascriptInterface(new JSCallAndroidInterface(), "OCObject");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load each clicked link itself, within this
                // screen.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                customRefreshLayout.finishRefresh();
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the video that may still be playing in the page.
        webView.destroy();
        // The WebView is destroyed before the superclass tears down the activity.
        super.onDestroy();
    }
}
