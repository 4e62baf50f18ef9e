/*
 * Creates the binding that assigns TextLiveActivity's views and click handlers; calling unbind on
 * the returned Unbinder detaches them again.
 */
package com.norvaza.diagnosis.ui.live.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TextLiveActivity_ViewBinder implements ViewBinder<TextLiveActivity> {
  @Override
  public Unbinder bind(Finder finder, TextLiveActivity target, Object source) {
    return new TextLiveActivity_ViewBinding<>(target, finder, source);
  }
}
