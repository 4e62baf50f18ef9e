/*
 * Hands ButterKnife a binding for SelectStockFragment: bind creates the binding, which fills the
 * fragment's views at once and is returned as the Unbinder.
 */
package com.norvaza.diagnosis.ui.selectstock.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectStockFragment_ViewBinder implements ViewBinder<SelectStockFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectStockFragment target, Object source) {
    return new SelectStockFragment_ViewBinding<>(target, finder, source);
  }
}
