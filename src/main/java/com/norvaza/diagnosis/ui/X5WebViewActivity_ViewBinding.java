/*
 * Sets four view fields of an X5WebViewActivity from source and clears them in unbind. The web
 * view here has the type X5WebView and is looked up under x5_web_view.
 */
package com.norvaza.diagnosis.ui;

import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.widget.X5WebView;

public class X5WebViewActivity_ViewBinding<T extends X5WebViewActivity>
implements Unbinder
{
    protected T target;

    public X5WebViewActivity_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        target.customRefreshLayout = finder.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
        // The cast is checked, so a plain WebView under x5_web_view makes the lookup throw instead
        // of assigning it.
        target.webView = finder.findRequiredViewAsType(source, R.id.x5_web_view, "field 'webView'", X5WebView.class);
        target.ibBack = finder.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.flBlank = finder.findRequiredViewAsType(source, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
    }

    public void unbind()
    {
        T target = this.target;
        // unbind can run only once, because it sets target to null and a later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.customRefreshLayout = null;
        target.webView = null;
        target.ibBack = null;
        target.flBlank = null;

        this.target = null;
    }
}
