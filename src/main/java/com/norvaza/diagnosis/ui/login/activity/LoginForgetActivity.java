/*
 * Runs the password-reset screen for a phone account. The user enters a phone number and taps the
 * code label. That opens a dialog showing an image verification code loaded from the presenter.
 * Finishing input in the dialog's code view asks the presenter to send a phone code. On success
 * the resend label counts down from 60: a Timer thread decrements the shared second field and
 * posts to a main-thread Handler, which redraws the label. The commit button checks the form and
 * sends ForgetPassRequest. Every presenter result comes back through the LoginForgetContact.View
 * callbacks below.
 */
package com.norvaza.diagnosis.ui.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.norvaza.common.ui.base.BaseActivity;
import com.norvaza.common.utils.DensityUtil;
import com.norvaza.common.utils.RegexUtils;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.bean.request.ForgetPassRequest;
import com.norvaza.diagnosis.bean.request.ImageCodeRequest;
import com.norvaza.diagnosis.bean.request.PhoneRegexRequest;
import com.norvaza.diagnosis.ui.login.contact.LoginForgetContact;
import com.norvaza.diagnosis.ui.login.presenter.LoginForgetPresenter;
import com.norvaza.diagnosis.widget.CodeView;
import com.norvaza.permission.AndPermission;
import com.norvaza.permission.Permission;
import com.norvaza.permission.Rationale;
import com.norvaza.permission.RationaleListener;

import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class LoginForgetActivity extends BaseActivity<LoginForgetContact.Presenter> implements LoginForgetContact.View {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.et_phone_input)
    EditText etPhoneInput;
    @BindView(R.id.et_phone_regex)
    EditText etPhoneRegex;
    @BindView(R.id.tv_forget_password_getRegex)
    TextView tvForgetPasswordGetRegex;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.et_newPassword)
    EditText etNewPassword;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_newPassword_again)
    EditText etNewPasswordAgain;
    @BindView(R.id.iv_password_again)
    ImageView ivPasswordAgain;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * A new Timer is created by each changeTime call; it is cancelled when the count reaches 0 or
     * in onDestroy.
     */
    private Timer timer;
    /**
     * Seconds left in the resend countdown. It is decremented on the Timer thread and read and
     * reset to 60 on the main thread in handler.
     */
    private int second = 60;

    /**
     * ivAuthCode, etCode and dialog point at the views of the latest image-code dialog and are
     * only set inside showImageCodeDialog.
     */
    private ImageView ivAuthCode;
    private CodeView etCode;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_forget;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The new presenter is not stored here; in this file mPresenter is assigned only in
        // setPresenter, so later mPresenter calls depend on that callback.
        new LoginForgetPresenter(this);
        initListener();
    }

    private void initListener() {
        RxView.clicks(ibBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        // This is press-and-hold reveal: ACTION_DOWN shows the new password as plain text, and
        // ACTION_UP or ACTION_CANCEL masks it again. Returning false leaves the event unconsumed.
        ivPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        break;
                    case MotionEvent.ACTION_DOWN:
                        etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        break;
                }
                return false;
            }
        });
        // Same press-and-hold reveal, applied to the confirmation field.
        ivPasswordAgain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        etNewPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        break;
                    case MotionEvent.ACTION_DOWN:
                        etNewPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        break;
                }
                return false;
            }
        });
        // The phone text is not trimmed here, unlike in the commit handler. It must be non-empty
        // and pass RegexUtils.isMobile before the permission request and dialog run.
        RxView.clicks(tvForgetPasswordGetRegex).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String phone = etPhoneInput.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                } else if (!RegexUtils.isMobile(phone)) {
                    showToast("手机号格式不对");
                } else {
                    // 申请电话权限
                    AndPermission.with(LoginForgetActivity.this)
                            .requestCode(100)
                            .permission(Permission.PHONE)
                            .callback(this)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    AndPermission.rationaleDialog(LoginForgetActivity.this, rationale).show();
                                }
                            })
                            .start();

                    // The dialog opens right after the permission request is started, without
                    // waiting for its outcome.
                    showImageCodeDialog();
                }
            }
        });

        // Fields are trimmed, then checked in a fixed order, and only the first failing check
        // shows a toast. For example, "12345" and "12346" report the mismatch, not the length.
        RxView.clicks(btnCommit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String phone = etPhoneInput.getText().toString().trim();
                String phoneCode = etPhoneRegex.getText().toString().trim();
                String newPassword = etNewPassword.getText().toString().trim();
                String newPasswordAgain = etNewPasswordAgain.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号码不能为空");
                } else if (TextUtils.isEmpty(phoneCode)) {
                    showToast("验证码不能为空");
                } else if (TextUtils.isEmpty(newPassword)) {
                    showToast("请输入新密码");
                } else if (TextUtils.isEmpty(newPasswordAgain)) {
                    showToast("请再次输入新密码");
                } else if (!TextUtils.equals(newPassword, newPasswordAgain)) {
                    showToast("两次密码输入不同");
                } else if (newPassword.length() < 6) {
                    showToast("设置的密码长度不能少于6位");
                } else {
                    // Both password strings are sent, even though they are known to be equal at
                    // this point.
                    mPresenter.forgetPass(new ForgetPassRequest(phone, phoneCode, newPassword, newPasswordAgain));
                }
            }
        });

    }

    private void showToast(String message) {
        ToastUtils.showToast(LoginForgetActivity.this, message);
    }

    /**
     * 开始倒计数
     */
    private void changeTime() {
        // The task runs on the Timer's background thread. It only changes the counter and posts
        // message 0; the label is updated on the main thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                second--;
                handler.sendEmptyMessage(0);

            }
        };
        timer = new Timer();
        // The first tick comes after 1000 ms, then one every 1000 ms. So the label reads 59 after
        // about 1 s and reaches 0 after about 60 s.
        timer.schedule(task, 1000, 1000);
    }

    /**
     * A countdown still running stops here, so no tick reaches the unbound views.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Created when the activity object is built, so it is bound to the main looper. That lets
     * handleMessage touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tvForgetPasswordGetRegex.setText(second + "秒后重新发送");
                // At 0 (or below, when a tick came before this one was handled) the "0秒" text set
                // just above is replaced at once. Resetting to 60 lets the next changeTime start a
                // full countdown.
                if (second <= 0) {
                    tvForgetPasswordGetRegex.setText("重新发送验证码");
                    tvForgetPasswordGetRegex.setClickable(true);
                    // This stops further ticks on this Timer; the next changeTime call creates a
                    // fresh one.
                    timer.cancel();

                    second = 60;
                }
            }
        }
    };

    @Override
    public void onGetImageCodeSuccess(String path) {
        // The argument holds Base64 text of the image bytes. BitmapFactory.decodeByteArray returns
        // null if the bytes are not an image, which leaves the ImageView empty.
        byte[] byteIcon = Base64.decode(path, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteIcon, 0, byteIcon.length);
        ivAuthCode.setImageBitmap(bitmap);
    }

    @Override
    public void onGetPhoneRegexSuccess() {
        showToast("验证码已经发送");
        // The guard covers the case where the dialog was never created or was already closed by an
        // outside touch.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Both labels stop taking clicks. When the countdown ends, the handler makes only
        // tvForgetPasswordGetRegex clickable again.
        tvForgetPasswordGetRegex.setClickable(false);
        tvVoice.setClickable(false);
        tvForgetPasswordGetRegex.setText("验证码已发送");

        changeTime();
    }

    @Override
    public void onForgetPassSuccess() {

        showToast("密码重置成功");

        // The caller gets result code 300 with empty userName and passWord extras.
        Intent intent = new Intent();
        intent.putExtra("userName", "");
        intent.putExtra("passWord", "");
        setResult(300, intent);
        finish();
    }

    @Override
    public void onGetImageCodeFail(String message) {
        showToast(message);
    }

    @Override
    public void onGetPhoneRegexFail(String message) {
        showToast(message);
    }

    @Override
    public void onForgetPassFail(String message) {
        showToast(message);
    }

    @Override
    public void notRegister() {
        showToast("该手机号尚未注册，请先注册手机号!");
    }

    @Override
    public void setPresenter(LoginForgetContact.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 图片验证码对话框
     */
    public void showImageCodeDialog() {
        // Each call builds a new dialog and replaces the dialog field.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_image_code, null);
        // Each call builds a new Dialog and overwrites the dialog field. The window is sized to
        // wrap its content and centred.
        dialog = new Dialog(this, R.style.CustomProgressDialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Tapping the image asks for a new one. The result arrives in onGetImageCodeSuccess, which
        // draws into ivAuthCode, the same iv_content view.
        dialog.findViewById(R.id.iv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //刷新验证码
                mPresenter.getImgAuthCode(new ImageCodeRequest());
            }
        });
        ivAuthCode = (ImageView) dialog.findViewById(R.id.iv_content);
        etCode = (CodeView) dialog.findViewById(R.id.et_content);

        // Fetches the first image as soon as the dialog is built, before show().
        mPresenter.getImgAuthCode(new ImageCodeRequest());

        // The 10 dp padding is converted to pixels for the current screen density.
        etCode.setmPadding(DensityUtil.dip2px(this, 10));
        etCode.setmStrokeColor(getResources().getColor(R.color.color_333333));

        // The code is read from etCode's text, not from the content argument. The phone number is
        // untrimmed. A successful send lands in onGetPhoneRegexSuccess, which closes this dialog.
        etCode.setOnInputFinishListener(new CodeView.OnInputFinishListener() {
            @Override
            public void onInputFinish(String content) {
                String code = etCode.getText().toString().trim();
                String phone = etPhoneInput.getText().toString();
                mPresenter.getPhoneRegex(new PhoneRegexRequest(phone, 5, code, ""));
            }
        });
        dialog.show();
    }
}
