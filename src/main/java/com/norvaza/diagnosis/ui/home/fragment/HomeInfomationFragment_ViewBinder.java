/*
 * Butter Knife entry point that binds a HomeInfomationFragment by creating a
 * HomeInfomationFragment_ViewBinding for the given finder and source; the returned Unbinder clears
 * those bindings.
 */
package com.norvaza.diagnosis.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeInfomationFragment_ViewBinder implements ViewBinder<HomeInfomationFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeInfomationFragment target, Object source) {
    return new HomeInfomationFragment_ViewBinding<>(target, finder, source);
  }
}
