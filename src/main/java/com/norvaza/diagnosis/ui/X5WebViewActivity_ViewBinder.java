/*
 * Connects X5WebViewActivity to ButterKnife by returning an X5WebViewActivity_ViewBinding that
 * fills the activity's view fields and can later clear them.
 */
package com.norvaza.diagnosis.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class X5WebViewActivity_ViewBinder
implements ViewBinder<X5WebViewActivity>
{

    @Override
    public Unbinder bind(Finder finder, X5WebViewActivity target, Object source)
    {
        return new X5WebViewActivity_ViewBinding<X5WebViewActivity>(target, finder, source);
    }

}
