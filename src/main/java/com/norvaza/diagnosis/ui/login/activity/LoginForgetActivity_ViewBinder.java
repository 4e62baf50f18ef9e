/*
 * Gives ButterKnife a binder that creates a LoginForgetActivity_ViewBinding for each
 * LoginForgetActivity it binds.
 */
package com.norvaza.diagnosis.ui.login.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginForgetActivity_ViewBinder implements ViewBinder<LoginForgetActivity> {
  @Override public Unbinder bind(Finder finder, LoginForgetActivity target, Object source) {
    return new LoginForgetActivity_ViewBinding<>(target, finder, source);
  }
}
