/*
 * Login screen: reads a user name and password, asks the presenter to log in, and on success posts
 * a LoginInEvent and finishes. onCreate creates the presenter, prefills both fields from the
 * launching intent, and wires the listeners; most clicks arrive through RxView. The register and
 * forgot-password screens are opened for a result and can send credentials back into the fields.
 * Every finish reports whether TokenManager holds a token.
 */
package com.norvaza.diagnosis.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.norvaza.common.ui.base.BaseActivity;
import com.norvaza.common.utils.EventBusUtil;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TokenManager;
import com.norvaza.diagnosis.bean.eventmodel.LoginInEvent;
import com.norvaza.diagnosis.bean.request.LoginRequest;
import com.norvaza.diagnosis.bean.response.LoginResponse;
import com.norvaza.diagnosis.ui.login.contact.LoginContact;
import com.norvaza.diagnosis.ui.login.presenter.LoginPresenter;

import rx.functions.Action1;

public class LoginActivity extends BaseActivity<LoginContact.Presenter>
        implements LoginContact.View {

    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @BindView(R.id.login_name)
    EditText etLoginName;
    @BindView(R.id.password)
    EditText etPassword;
    @BindView(R.id.iv_password)
    ImageView ivPassword;

    @BindView(R.id.login_button)
    Button loginButton;

    @BindView(R.id.register_tv)
    TextView registerTv;

    @BindView(R.id.forget_password)
    TextView forgetPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LoginPresenter(this);
        // Fills in what startLoginActivity passes; both are empty when nothing was passed.
        etLoginName.setText(getIntent().getStringExtra("userName"));
        etPassword.setText(getIntent().getStringExtra("passWord"));
        initListener();
    }

    private void initListener() {
        // Goes through the overridden finish, so leaving here also sets the token-based result.
        RxView.clicks(ibBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        RxView.clicks(loginButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Neither field is trimmed, so a password of only spaces passes the empty check
                // and is sent as is.
                String password = etPassword.getText().toString();
                String userName = etLoginName.getText().toString();
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                    ToastUtils.show(LoginActivity.this,  "用户名或密码不能为空");
                    return;
                }
                mPresenter.login(new LoginRequest(userName,password));
            }
        });
        // The password shows in plain text only while the icon is pressed and is masked again on
        // release or cancel. Returning false lets the view's own touch handling continue.
        ivPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:   //按下
                        etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Opened with request code 200, carrying the trimmed user name.
        RxView.clicks(registerTv).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.putExtra("", etLoginName.getText().toString().trim());
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivityForResult(intent, 200);
            }
        });
        // Passes the trimmed user name as "phone" and uses request code 300.
        RxView.clicks(forgetPassword).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.putExtra("phone", etLoginName.getText().toString().trim());
                intent.setClass(LoginActivity.this, LoginForgetActivity.class);
                startActivityForResult(intent, 300);
            }
        });
    }

    /**
     * Applies to every path through finish. The result is 1 when a token is present and 0
     * otherwise, so callers must compare with 1, not RESULT_OK (-1).
     */
    @Override
    public void finish() {
        String token = TokenManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            setResult(0);
        } else {
            setResult(1);
        }
        super.finish();
    }

    @Override
    public void setPresenter(LoginContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The event goes out before finish; the result code still comes from TokenManager, not
        // from loginResponse.
        EventBusUtil.sendEvent(new LoginInEvent());
        finish();
    }

    @Override
    public void onLoginFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Parameters come in password-then-name order. NEW_TASK allows starting from a non-activity
     * context, and because startActivity is used, the caller gets no result back.
     */
    public static void startLoginActivity(Context mContext, String passWord, String userName) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("passWord", passWord);
        intent.putExtra("userName", userName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            etLoginName.setText(data.getStringExtra("userName"));
            etPassword.setText(data.getStringExtra("passWord"));
        } else if (resultCode == 300) {
            etLoginName.setText(data.getStringExtra("userName"));
            etPassword.setText(data.getStringExtra("passWord"));
        }
    }
}
