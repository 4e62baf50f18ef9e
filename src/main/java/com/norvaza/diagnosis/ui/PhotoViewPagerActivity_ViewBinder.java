/*
 * Makes PhotoViewPagerActivity_ViewBinding for a PhotoViewPagerActivity and returns it as the
 * Unbinder that undoes its view bindings.
 */
package com.norvaza.diagnosis.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoViewPagerActivity_ViewBinder implements ViewBinder<PhotoViewPagerActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PhotoViewPagerActivity target, Object source) {
    return new PhotoViewPagerActivity_ViewBinding<>(target, finder, source);
  }
}
