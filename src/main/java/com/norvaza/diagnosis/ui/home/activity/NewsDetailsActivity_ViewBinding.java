/*
 * Assigns the six views of NewsDetailsActivity to its fields in the constructor and sets them all
 * back to null in unbind. Each instance is single use: unbind clears its target, so a second call
 * throws IllegalStateException.
 */
package com.norvaza.diagnosis.ui.home.activity;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.diagnosis.R;

public class NewsDetailsActivity_ViewBinding<T extends NewsDetailsActivity> implements Unbinder {
  protected T target;

  public NewsDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails in the finder,
    // and the quoted text names the affected field.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibBack = finder.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.customRefreshLayout = finder.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    target.ibShare = finder.findRequiredViewAsType(source, R.id.ib_share, "field 'ibShare'", ImageButton.class);
    target.flBlank = finder.findRequiredViewAsType(source, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ibBack = null;
    target.webView = null;
    target.customRefreshLayout = null;
    target.ibShare = null;
    target.flBlank = null;

    // Clearing this reference is what the null check at the top of unbind relies on to reject a
    // repeat call.
    this.target = null;
  }
}
