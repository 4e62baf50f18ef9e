/*
 * Binds the six views FeedBackActivity uses by id into its fields: the two inputs, the back
 * button, the right-hand text, a divider and the toolbar. unbind sets every field and the target
 * back to null. A second unbind call throws.
 */
package com.norvaza.diagnosis.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvaza.diagnosis.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  public FeedBackActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold all six.
    target.etFeedBackPhone = finder.findRequiredViewAsType(source, R.id.et_feedBack_phone, "field 'etFeedBackPhone'", EditText.class);
    target.etFeedBackContent = finder.findRequiredViewAsType(source, R.id.et_feedBack_content, "field 'etFeedBackContent'", EditText.class);
    target.ibBack = finder.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // viewLine is looked up without a type check, so any View type fits.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A target that is already null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etFeedBackPhone = null;
    target.etFeedBackContent = null;
    target.ibBack = null;
    target.tvRight = null;
    target.viewLine = null;
    target.toolbar = null;

    this.target = null;
  }
}
