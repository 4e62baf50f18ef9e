/*
 * Shows a news page inside a WebView. startNewsDetailsActivity stores the page address under the
 * "news_url" extra, and initView reads it back. When offline, onCreate shows a toast and the blank
 * overlay and never loads the page. When online, it hides the overlay, then configures and loads
 * the page. The back button is wired in both cases. Network images stay blocked until
 * onPageFinished lifts the block and ends the refresh layout's loading state.
 */
package com.norvaza.diagnosis.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.ui.base.CustomerActivity;
import com.norvaza.diagnosis.utils.NetworkUtils;

import rx.functions.Action1;

/**
 * Each annotated field is filled by NewsDetailsActivity_ViewBinding and set back to null by its
 * unbind, so the fields can be used only between those two points.
 */
public class NewsDetailsActivity extends CustomerActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    @BindView(R.id.ib_share)
    ImageButton ibShare;
    @BindView(R.id.fl_blank)
    FrameLayout flBlank;

    /**
     * The address travels under the "news_url" key, which initView reads with the same literal, so
     * both sides must change together.
     */
    public static void startNewsDetailsActivity(Context mContext, String url) {
        Intent intent = new Intent(mContext, NewsDetailsActivity.class);
        intent.putExtra("news_url", url);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound fields are used right after this call, so binding must already be done when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        setBarkTextMode();
        tvTitle.setText("资讯详情");

        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showToast(this, "当前无网络链接");
            flBlank.setVisibility(View.VISIBLE);
        } else {
            flBlank.setVisibility(View.GONE);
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
        customRefreshLayout.loadingStatus();
        customRefreshLayout.setEnableRefresh(false);
        customRefreshLayout.setEnableLoadmore(false);

        ibShare.setVisibility(View.GONE);

        String newsUrl = getIntent().getStringExtra("news_url");
        webView.loadUrl(newsUrl);

        // This is final so that the anonymous client below can change these settings after the
        // page finishes loading.
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load redirects and links tapped inside the
                // page itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished runs again for each later page loaded in this view, such as a
                // redirect or a tapped link; repeated calls only reapply the same settings.
                customRefreshLayout.finishRefresh();
                webSettings.setBlockNetworkImage(false);
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to UMShareAPI so its share flows can finish, after the base
        // class has seen the result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
