// Stand-in for the Tencent X5 browser SDK's WebViewClient: the page callbacks that the stand-in
// WebView passes on from the system WebView.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
