/*
 * Fills and clears the form-view fields of a LoginForgetActivity. The constructor looks up each
 * view by id and type, and unbind nulls the same fields.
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

public class LoginForgetActivity_ViewBinding<T extends LoginForgetActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup passes the field's name for the finder to report if an id is missing or its view
   * has another type.
   */
  public LoginForgetActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These assignments set the activity's package-private fields directly, which is why this
    // class shares the activity's package.
    target.ibBack = finder.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.etPhoneInput = finder.findRequiredViewAsType(source, R.id.et_phone_input, "field 'etPhoneInput'", EditText.class);
    target.etPhoneRegex = finder.findRequiredViewAsType(source, R.id.et_phone_regex, "field 'etPhoneRegex'", EditText.class);
    target.tvForgetPasswordGetRegex = finder.findRequiredViewAsType(source, R.id.tv_forget_password_getRegex, "field 'tvForgetPasswordGetRegex'", TextView.class);
    target.tvVoice = finder.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.etNewPassword = finder.findRequiredViewAsType(source, R.id.et_newPassword, "field 'etNewPassword'", EditText.class);
    target.ivPassword = finder.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.etNewPasswordAgain = finder.findRequiredViewAsType(source, R.id.et_newPassword_again, "field 'etNewPasswordAgain'", EditText.class);
    target.ivPasswordAgain = finder.findRequiredViewAsType(source, R.id.iv_password_again, "field 'ivPasswordAgain'", ImageView.class);
    target.btnCommit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops this screen's references to the views, so later use of them in the
    // activity sees null.
    target.ibBack = null;
    target.etPhoneInput = null;
    target.etPhoneRegex = null;
    target.tvForgetPasswordGetRegex = null;
    target.tvVoice = null;
    target.etNewPassword = null;
    target.ivPassword = null;
    target.etNewPasswordAgain = null;
    target.ivPasswordAgain = null;
    target.btnCommit = null;

    this.target = null;
  }
}
