/*
 * Binds and releases the one annotated view of MineFragment. The constructor looks up
 * pulltozoomscrollview by id and fails if it is missing; unbind clears it and drops the target.
 */
package com.norvaza.diagnosis.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.widget.pulltozoomview.PullToZoomScrollViewEx;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  public MineFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pulltozoomscrollview = finder.findRequiredViewAsType(source, R.id.pulltozoomscrollview, "field 'pulltozoomscrollview'", PullToZoomScrollViewEx.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pulltozoomscrollview = null;

    this.target = null;
  }
}
