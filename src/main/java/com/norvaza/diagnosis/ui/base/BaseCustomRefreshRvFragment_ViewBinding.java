/*
 * Sets refreshLayout and rvContent on a BaseCustomRefreshRvFragment from ids in source and clears
 * them in unbind. Subclass layouts must therefore contain both ids.
 */
package com.norvaza.diagnosis.ui.base;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.diagnosis.R;

public class BaseCustomRefreshRvFragment_ViewBinding<T extends BaseCustomRefreshRvFragment>
implements Unbinder
{
    protected T target;

    public BaseCustomRefreshRvFragment_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw with the field name.
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'refreshLayout'", CustomRefreshLayout.class);
        target.rvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    public void unbind()
    {
        T target = this.target;
        // unbind clears target, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.rvContent = null;

        this.target = null;
    }
}
