/*
 * Assigns the fragment's refresh layout and RecyclerView fields by required lookups on the source,
 * so a missing or wrongly typed view fails at bind time. unbind nulls both fields and drops the
 * target.
 */
package com.norvaza.diagnosis.ui.live.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.diagnosis.R;

public class TextLiveMsgFragment_ViewBinding<T extends TextLiveMsgFragment> implements Unbinder {
  protected T target;

  public TextLiveMsgFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.customRefreshLayout = finder.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    target.rvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customRefreshLayout = null;
    target.rvContent = null;

    this.target = null;
  }
}
