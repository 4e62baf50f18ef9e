/*
 * Looks up each @BindView view of SelectStockFragment in the given source and writes it into the
 * fragment's field, then clears those fields again on unbind. The constructor does all lookups
 * immediately, and unbind may be called only once.
 */
package com.norvaza.diagnosis.ui.selectstock.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.diagnosis.R;

public class SelectStockFragment_ViewBinding<T extends SelectStockFragment> implements Unbinder {
  protected T target;

  public SelectStockFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another type; the
    // quoted field name goes into that error.
    target.customRefreshLayout = finder.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    target.rlTcjg = finder.findRequiredViewAsType(source, R.id.rl_tcjg, "field 'rlTcjg'", RelativeLayout.class);
    target.rlJzjg = finder.findRequiredViewAsType(source, R.id.rl_jzjg, "field 'rlJzjg'", RelativeLayout.class);
    target.rlLhjg = finder.findRequiredViewAsType(source, R.id.rl_lhjg, "field 'rlLhjg'", RelativeLayout.class);
    target.rlRdjg = finder.findRequiredViewAsType(source, R.id.rl_rdjg, "field 'rlRdjg'", RelativeLayout.class);
    target.rlQgtj = finder.findRequiredViewAsType(source, R.id.rl_qgtj, "field 'rlQgtj'", RelativeLayout.class);
    target.tvTcEarnings = finder.findRequiredViewAsType(source, R.id.tv_tc_earnings, "field 'tvTcEarnings'", TextView.class);
    target.tvRdEarnings = finder.findRequiredViewAsType(source, R.id.tv_rd_earnings, "field 'tvRdEarnings'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customRefreshLayout = null;
    target.rlTcjg = null;
    target.rlJzjg = null;
    target.rlLhjg = null;
    target.rlRdjg = null;
    target.rlQgtj = null;
    target.tvTcEarnings = null;
    target.tvRdEarnings = null;

    // Dropping the target marks this binding as used up, which the check above depends on.
    this.target = null;
  }
}
