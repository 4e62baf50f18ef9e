/*
 * Binds the guide ViewPager of GuidePageActivity by id into vpGuide and sets it back to null on
 * unbind. Calling unbind a second time throws.
 */
package com.norvaza.diagnosis.ui.welcome.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvaza.diagnosis.R;

public class GuidePageActivity_ViewBinding<T extends GuidePageActivity> implements Unbinder {
  protected T target;

  public GuidePageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if R.id.vp_guide is missing or is not a ViewPager.
    target.vpGuide = finder.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpGuide = null;

    this.target = null;
  }
}
