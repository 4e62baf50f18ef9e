/*
 * Makes MainActivity_ViewBinding for a MainActivity and returns it as the Unbinder that undoes the
 * view bindings.
 */
package com.norvaza.diagnosis.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
