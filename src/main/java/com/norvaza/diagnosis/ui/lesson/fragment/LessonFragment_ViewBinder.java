/*
 * Creates the binding that assigns a LessonFragment's views as soon as it is constructed; the
 * returned Unbinder clears them again.
 */
package com.norvaza.diagnosis.ui.lesson.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonFragment_ViewBinder implements ViewBinder<LessonFragment> {
  @Override
  public Unbinder bind(Finder finder, LessonFragment target, Object source) {
    return new LessonFragment_ViewBinding<>(target, finder, source);
  }
}
