/*
 * Shows a web page whose address and status-bar style arrive as intent extras, which
 * startStaticWebViewActivity puts there. onCreate first checks connectivity. With no network it
 * shows a toast and the blank overlay. Otherwise it hides the overlay and runs initView, which
 * sets up the WebView and its client. The refresh layout only acts as a loading indicator:
 * initView starts it and onPageFinished ends it, and network images stay blocked until that
 * callback fires.
 */
package com.norvaza.diagnosis.ui;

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

import butterknife.BindView;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.ui.base.CustomerActivity;
import com.norvaza.diagnosis.utils.NetworkUtils;

/**
 * Describe: 静态WebView界面
 */
public class StaticWebViewActivity extends CustomerActivity {
    /**
     * StaticWebViewActivity_ViewBinding fills these fields, so binding must be done by the time
     * super.onCreate returns, because flBlank is read right after.
     */
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    @BindView(R.id.fl_blank)
    FrameLayout flBlank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_static_webview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no connection initView never runs, so the WebView stays empty and only the blank
        // overlay and toast are shown.
        if (!NetworkUtils.isConnected(StaticWebViewActivity.this)){
            ToastUtils.showToast(StaticWebViewActivity.this, "当前无网络链接");
            flBlank.setVisibility(View.VISIBLE);
        }else{
            flBlank.setVisibility(View.GONE);
            initView();
        }
        // The back button is wired in both branches, so the user can leave even when no page was
        // loaded.
        initListener();
    }

    private void initListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticWebViewActivity.this.finish();
            }
        });
    }

    private void initView() {
        // Pull-to-refresh and load-more are both turned off. loadingStatus shows a busy state that
        // only finishRefresh in onPageFinished clears.
        customRefreshLayout.setEnableRefresh(false);
        customRefreshLayout.setEnableLoadmore(false);
        customRefreshLayout.loadingStatus();

        // A web_type of 0, also used when the extra is absent, picks setLightTextMode and 1 picks
        // setBarkTextMode. Any other value keeps the status bar as CustomerActivity.onCreate set
        // it.
        int type = getIntent().getIntExtra("web_type", 0);
        String url = getIntent().getStringExtra("web_url");
        if (type == 0){
            setLightTextMode();
        }else if (type == 1){
            setBarkTextMode();
        }
        webView.loadUrl(url);
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 支持js
        // Network images are held back while the page loads and released in onPageFinished.
        settings.setBlockNetworkImage(true);
        settings.setSupportZoom(false);  // 缩放
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);


        // Page scripts reach JSCallAndroidInterface under the name OCObject, which needs
        // JavaScript to be enabled as it is above.
        webView.addJavascriptInterface(new JSCallAndroidInterface(), "OCObject");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load each followed link itself instead of
                // passing it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                customRefreshLayout.finishRefresh();
                // Lifting the block makes the WebView fetch the images it skipped, and automatic
                // image loading is turned on if it was off.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * The extra keys set here must match the ones initView reads, and type is meant to be 0 or 1
     * as handled there.
     */
    public static void startStaticWebViewActivity(Context mContext, String url, int type){
        Intent intent = new Intent(mContext, StaticWebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_type", type);
        mContext.startActivity(intent);
    }
}
