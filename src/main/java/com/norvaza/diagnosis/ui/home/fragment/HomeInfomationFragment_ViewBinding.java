/*
 * Fills the fragment's two view fields from the source through the finder, and unbind sets them
 * back to null. If a view is missing or has the wrong type, findRequiredViewAsType fails and
 * reports the quoted field description.
 */
package com.norvaza.diagnosis.ui.home.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.diagnosis.R;

public class HomeInfomationFragment_ViewBinding<T extends HomeInfomationFragment> implements Unbinder {
  protected T target;

  public HomeInfomationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.customRefreshLayout = finder.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    target.rvInformation = finder.findRequiredViewAsType(source, R.id.rv_information, "field 'rvInformation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customRefreshLayout = null;
    target.rvInformation = null;

    this.target = null;
  }
}
