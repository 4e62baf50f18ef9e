/*
 * Connects BaseCustomRefreshRvFragment to ButterKnife by returning a binding that fills its list
 * and refresh-layout fields from source.
 */
package com.norvaza.diagnosis.ui.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseCustomRefreshRvFragment_ViewBinder
implements ViewBinder<BaseCustomRefreshRvFragment>
{

    @Override
    public Unbinder bind(Finder finder, BaseCustomRefreshRvFragment target, Object source)
    {
        return new BaseCustomRefreshRvFragment_ViewBinding<BaseCustomRefreshRvFragment>(target, finder, source);
    }

}
