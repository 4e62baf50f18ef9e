/*
 * Creates the binding object that fills TextLiveMsgFragment's view fields and returns it as the
 * Unbinder that clears them.
 */
package com.norvaza.diagnosis.ui.live.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TextLiveMsgFragment_ViewBinder implements ViewBinder<TextLiveMsgFragment> {
  @Override
  public Unbinder bind(Finder finder, TextLiveMsgFragment target, Object source) {
    return new TextLiveMsgFragment_ViewBinding<>(target, finder, source);
  }
}
