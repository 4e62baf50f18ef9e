/*
 * Sets five view fields of a WebViewActivity from source and clears them in unbind. This set
 * includes a title TextView, and the WebView and refresh layout come from the ids webview and
 * refresh_layout rather than the ids used by StaticWebViewActivity.
 */
package com.norvaza.diagnosis.ui;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.diagnosis.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity>
implements Unbinder
{
    protected T target;

    public WebViewActivity_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        // Each lookup throws an exception naming the field if its id is missing from the layout or
        // the view has another type.
        target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.ibBack = finder.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", CustomRefreshLayout.class);
        target.flBlank = finder.findRequiredViewAsType(source, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
    }

    public void unbind()
    {
        T target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.ibBack = null;
        target.tvTitle = null;
        target.refreshLayout = null;
        target.flBlank = null;

        this.target = null;
    }
}
