/*
 * Butter Knife view binding for RegisterActivity. The constructor looks up each bound id in source
 * through the Finder and writes the typed view into the matching activity field. unbind sets those
 * same fields back to null. The activity's fields are package-private, and this class, in the same
 * package, assigns them directly.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  public RegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups follow the activity's field order. A missing view, or one of the wrong type, makes
    // the Finder throw during construction with the given field description, before any later
    // field is set.
    target.ibBack = finder.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.registerPhone = finder.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerInput = finder.findRequiredViewAsType(source, R.id.register_Input, "field 'registerInput'", EditText.class);
    target.getRegexTv = finder.findRequiredViewAsType(source, R.id.getRegexTv, "field 'getRegexTv'", TextView.class);
    target.tvVoice = finder.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.etInvitationCode = finder.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.registerPassword = finder.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    target.ivPassword = finder.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.registerPasswordAgain = finder.findRequiredViewAsType(source, R.id.register_password_again, "field 'registerPasswordAgain'", EditText.class);
    target.ivPasswordAgain = finder.findRequiredViewAsType(source, R.id.iv_password_again, "field 'ivPasswordAgain'", ImageView.class);
    target.registerBtn = finder.findRequiredViewAsType(source, R.id.register_btn, "field 'registerBtn'", Button.class);
    target.agreeDealTv = finder.findRequiredViewAsType(source, R.id.agree_deal_tv, "field 'agreeDealTv'", TextView.class);
    target.haveAccountTv = finder.findRequiredViewAsType(source, R.id.have_account_tv, "field 'haveAccountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once, because the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibBack = null;
    target.registerPhone = null;
    target.registerInput = null;
    target.getRegexTv = null;
    target.tvVoice = null;
    target.etInvitationCode = null;
    target.registerPassword = null;
    target.ivPassword = null;
    target.registerPasswordAgain = null;
    target.ivPasswordAgain = null;
    target.registerBtn = null;
    target.agreeDealTv = null;
    target.haveAccountTv = null;

    // Clearing the target reference is what makes a later unbind throw, and it also stops this
    // object from holding the activity.
    this.target = null;
  }
}
