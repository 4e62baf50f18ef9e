/*
 * Shows a web page with the platform WebView and puts the page's own title in the toolbar. The
 * caller passes the URL under "web_url" through startWebViewActivity. onCreate checks the network
 * first: offline, it shows the blank layer and never loads; online, initView loads the page. The
 * back button is wired in both cases. A loading state shows until onPageFinished ends it. Network
 * images stay blocked until then, and the back key moves back through the WebView's history before
 * it closes the screen.
 */
package com.norvaza.diagnosis.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.ui.base.CustomerActivity;
import com.norvaza.diagnosis.utils.NetworkUtils;

import rx.functions.Action1;

/**
 * Describe: 网页界面(广告页、协议等), 标题取自网页
 */
public class WebViewActivity extends CustomerActivity {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    CustomRefreshLayout refreshLayout;
    @BindView(R.id.fl_blank)
    FrameLayout flBlank;

    /**
     * "web_url" is the key that initView reads the address from.
     */
    public static void startWebViewActivity(Context mContext, String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("web_url", url);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarkTextMode();

        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showToast(this, "当前无网络链接");
            // With no network, initView never runs, so the WebView stays empty behind this layer.
            flBlank.setVisibility(View.VISIBLE);
        } else {
            flBlank.setVisibility(View.GONE);
            initView();
        }
        // Runs in both branches so the back button also works offline.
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
        // Pull and load-more are turned off; the layout serves only as a loading indicator here.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        // Stays in the loading state until onPageFinished calls finishRefresh.
        refreshLayout.loadingStatus();

        String url = getIntent().getStringExtra("web_url");
        webView.loadUrl(url);
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 支持js
        // Images from the network stay off until the page finishes, then onPageFinished turns them
        // on.
        settings.setBlockNetworkImage(true);

        // Page scripts can reach this object under the name "OCObject".
        webView.addJavascriptInterface(new JSCallAndroidInterface(), "OCObject");
        // Links open in this page; the back key walks back through them.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                refreshLayout.finishRefresh();
                settings.setBlockNetworkImage(false);
                // Auto image loading is switched on only if it is off, leaving the setting alone
                // otherwise.
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // An empty title leaves the current toolbar text in place.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
