/*
 * Connects StaticWebViewActivity to ButterKnife: bind builds a StaticWebViewActivity_ViewBinding,
 * which fills the activity's view fields from source and is returned so they can be cleared later.
 */
package com.norvaza.diagnosis.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaticWebViewActivity_ViewBinder
implements ViewBinder<StaticWebViewActivity>
{

    @Override
    public Unbinder bind(Finder finder, StaticWebViewActivity target, Object source)
    {
        return new StaticWebViewActivity_ViewBinding<StaticWebViewActivity>(target, finder, source);
    }

}
