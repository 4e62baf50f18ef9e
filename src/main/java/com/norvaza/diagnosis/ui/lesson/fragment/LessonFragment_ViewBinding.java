/*
 * Assigns the fragment's RecyclerView and refresh layout from the inflated views and clears both
 * on unbind, so the fragment must not use them after unbinding.
 */
package com.norvaza.diagnosis.ui.lesson.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.diagnosis.R;

public class LessonFragment_ViewBinding<T extends LessonFragment> implements Unbinder {
  protected T target;

  public LessonFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so the layout must contain both ids.
    target.rvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.customRefreshLayout = finder.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;
    target.customRefreshLayout = null;

    this.target = null;
  }
}
