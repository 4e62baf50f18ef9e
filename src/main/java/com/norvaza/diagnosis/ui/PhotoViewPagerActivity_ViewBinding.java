/*
 * Binds two views of PhotoViewPagerActivity by id into its fields and clears them again. The
 * constructor fills the index and viewPager fields from the given source, and unbind sets both to
 * null. unbind may run only once; a second call throws.
 */
package com.norvaza.diagnosis.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.widget.HackyViewPager;

public class PhotoViewPagerActivity_ViewBinding<T extends PhotoViewPagerActivity> implements Unbinder {
  protected T target;

  public PhotoViewPagerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type, so both ids must
    // exist in the layout.
    target.index = finder.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target set to null at the end marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.index = null;
    target.viewPager = null;

    this.target = null;
  }
}
