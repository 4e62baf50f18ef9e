/*
 * A Butter Knife binder that passes the activity, finder and source to a new
 * AboutUsActivitry_ViewBinding and returns it as the Unbinder.
 */
package com.norvaza.diagnosis.ui.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivitry_ViewBinder implements ViewBinder<AboutUsActivitry> {
  @Override
  public Unbinder bind(Finder finder, AboutUsActivitry target, Object source) {
    return new AboutUsActivitry_ViewBinding<>(target, finder, source);
  }
}
