/*
 * Assigns all seven of LoginActivity's view fields by required lookups on the source, so a missing
 * id or wrong view type fails at bind time rather than when a listener first uses the field.
 * unbind nulls the same seven fields and then drops the target, which makes the binding
 * single-use: once target is cleared, a second unbind throws IllegalStateException. The field
 * names given to each lookup appear in the failure message.
 */
package com.norvaza.diagnosis.ui.login.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvaza.diagnosis.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    // Must match the fields unbind clears; adding a bound view means adding it in both places.
    this.target = target;

    target.ibBack = finder.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.etLoginName = finder.findRequiredViewAsType(source, R.id.login_name, "field 'etLoginName'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", EditText.class);
    target.ivPassword = finder.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.loginButton = finder.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.registerTv = finder.findRequiredViewAsType(source, R.id.register_tv, "field 'registerTv'", TextView.class);
    target.forgetPassword = finder.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibBack = null;
    target.etLoginName = null;
    target.etPassword = null;
    target.ivPassword = null;
    target.loginButton = null;
    target.registerTv = null;
    target.forgetPassword = null;

    // Cleared last, so that a repeated unbind is caught by the null check above.
    this.target = null;
  }
}
