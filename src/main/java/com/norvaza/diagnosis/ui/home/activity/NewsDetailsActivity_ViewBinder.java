/*
 * Lets ButterKnife bind a NewsDetailsActivity by returning a new NewsDetailsActivity_ViewBinding,
 * whose constructor does the view lookups.
 */
package com.norvaza.diagnosis.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetailsActivity_ViewBinder implements ViewBinder<NewsDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsDetailsActivity target, Object source) {
    return new NewsDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
