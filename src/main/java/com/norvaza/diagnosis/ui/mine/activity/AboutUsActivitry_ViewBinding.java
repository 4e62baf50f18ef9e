/*
 * Binds the tvVersion TextView of AboutUsActivitry by id and clears it again on unbind. unbind may
 * run only once, since the target is set to null after the first call.
 */
package com.norvaza.diagnosis.ui.mine.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvaza.diagnosis.R;

public class AboutUsActivitry_ViewBinding<T extends AboutUsActivitry> implements Unbinder {
  protected T target;

  public AboutUsActivitry_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if R.id.tv_version is missing or is not a TextView.
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;

    this.target = null;
  }
}
