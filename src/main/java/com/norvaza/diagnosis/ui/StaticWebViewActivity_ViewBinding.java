/*
 * Holds one StaticWebViewActivity while its four view fields are set. The constructor looks up
 * each view by id in source, and unbind clears the fields again.
 */
package com.norvaza.diagnosis.ui;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.diagnosis.R;

public class StaticWebViewActivity_ViewBinding<T extends StaticWebViewActivity>
implements Unbinder
{
    protected T target;

    public StaticWebViewActivity_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so the layout must contain all four ids.
        target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.ibBack = finder.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.customRefreshLayout = finder.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
        target.flBlank = finder.findRequiredViewAsType(source, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
    }

    public void unbind()
    {
        T target = this.target;
        // target doubles as the bound flag: unbind sets it to null, so a second call throws
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.ibBack = null;
        target.customRefreshLayout = null;
        target.flBlank = null;

        this.target = null;
    }
}
