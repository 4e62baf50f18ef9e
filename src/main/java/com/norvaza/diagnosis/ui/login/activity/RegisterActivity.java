/*
 * Registration screen that validates the phone number, shows a dialog with an image code fetched
 * through the presenter, and, once that code is typed, asks the presenter to send a verification
 * code to the phone. After a send succeeds, a Timer thread lowers second once a second and posts
 * message 0 to handler, which updates the label on the main thread and re-enables it at zero. The
 * register button checks the form and hands a RegisterRequest to the presenter, and the View
 * callbacks below show each outcome with toasts, the dialog and the countdown. On a successful
 * registration the phone and password are returned to the caller with result code 200.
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
import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.bean.request.ImageCodeRequest;
import com.norvaza.diagnosis.bean.request.PhoneRegexRequest;
import com.norvaza.diagnosis.bean.request.RegisterRequest;
import com.norvaza.diagnosis.ui.WebViewActivity;
import com.norvaza.diagnosis.ui.login.contact.RegisterContact;
import com.norvaza.diagnosis.ui.login.presenter.RegisterPresenter;
import com.norvaza.diagnosis.utils.DateUtils;
import com.norvaza.diagnosis.widget.CodeView;
import com.norvaza.permission.AndPermission;
import com.norvaza.permission.Permission;
import com.norvaza.permission.Rationale;
import com.norvaza.permission.RationaleListener;

import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * Describe: 注册页面
 */
public class RegisterActivity extends BaseActivity<RegisterContact.Presenter> implements RegisterContact.View {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_Input)
    EditText registerInput;
    @BindView(R.id.getRegexTv)
    TextView getRegexTv;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.register_password_again)
    EditText registerPasswordAgain;
    @BindView(R.id.iv_password_again)
    ImageView ivPasswordAgain;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.agree_deal_tv)
    TextView agreeDealTv;
    @BindView(R.id.have_account_tv)
    TextView haveAccountTv;

    /**
     * The Handler is built while the activity is constructed, so it is bound to that thread's
     * looper, and messages sent from the Timer thread are handled there, where views may be
     * touched. Only what == 0 is acted on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The label is rewritten on every tick. At 0 (or below, when a tick came before
                    // this one was handled) it is replaced, the button is made clickable, the timer
                    // is stopped and second goes back to 60 for the next countdown.
                    getRegexTv.setText(second + "\u79d2\u540e\u91cd\u65b0\u53d1\u9001");
                    if (second <= 0) {
                        getRegexTv.setText("\u91cd\u65b0\u53d1\u9001\u9a8c\u8bc1\u7801");
                        getRegexTv.setClickable(true);
                        timer.cancel();
                        second = 60;
                    }
                    break;
            }

        }
    };
    /**
     * Null until the first verification code is sent; each changeTime call replaces it with a new
     * Timer.
     */
    private Timer timer;
    /**
     * Seconds left in the countdown: the timer task lowers it by one per tick, and handler puts it
     * back to 60 once it reaches 0.
     */
    private int second = 60;

    /**
     * These three are set only in showImageCodeDialog, so onGetImageCodeSuccess relies on the
     * dialog having been shown at least once.
     */
    private Dialog dialog;
    private ImageView ivAuthCode;
    private CodeView etCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The RegisterPresenter is not kept here; setPresenter is the only shown place that
        // assigns mPresenter, which register() and the dialog both use.
        super.onCreate(savedInstanceState);
        new RegisterPresenter(this);
        initListener();
    }

    private void initListener() {
        // Holding the eye icon shows the password as plain text, and lifting the finger or a
        // cancelled gesture masks it again. Returning false does not consume the event, so the
        // view's own touch handling still runs.
        ivPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下

                        registerPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        break;
                    case MotionEvent.ACTION_UP://松开
                    case MotionEvent.ACTION_CANCEL:
                        registerPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        break;
                }
                return false;
            }
        });
        // The same show-while-pressed behaviour, applied to the repeat-password field.
        ivPasswordAgain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下

                        registerPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        break;
                    case MotionEvent.ACTION_UP://松开
                    case MotionEvent.ACTION_CANCEL:
                        registerPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        break;
                }
                return false;
            }
        });

        RxView.clicks(ibBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        // Nothing is requested unless the phone is non-empty and passes RegexUtils.isMobile. When
        // it passes, the phone permission request and the image-code dialog both start on this one
        // click, and the dialog opens without waiting for the permission result.
        RxView.clicks(getRegexTv).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String phone = registerPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("\u7535\u8bdd\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                } else if (!RegexUtils.isMobile(phone)) {
                    showToast("\u4f60\u7684\u624b\u673a\u53f7\u7801\u4e0d\u6b63\u786e,\u8bf7\u91cd\u65b0\u8f93\u5165");
                } else {
                    AndPermission.with(RegisterActivity.this)
                            .requestCode(100)
                            .permission(Permission.PHONE)
                            .callback(this)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, final Rationale
                                        rationale) {
                                    AndPermission.rationaleDialog(RegisterActivity.this, rationale).show();
                                }
                            })
                            .start();
                    showImageCodeDialog();
                }
            }

        });

        RxView.clicks(registerBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                register();
            }
        });
        RxView.clicks(agreeDealTv).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The current time from DateUtils is appended to the protocol address as a query
                // string, so the address changes with the time.
                WebViewActivity.startWebViewActivity(RegisterActivity.this, Config.SERVICE_PROTOCOL + "?" + DateUtils
                        .getCurrentTime());
            }
        });
        RxView.clicks(haveAccountTv).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure with a toast: empty phone, invalid
     * phone, empty password, empty verification code, and finally a password under 6 characters (5
     * characters fails, 6 passes). The repeat password and the invitation code are not checked
     * here and go into the RegisterRequest unchanged.
     */
    private void register() {
        String phone = registerPhone.getText().toString();
        String password = registerPassword.getText().toString();
        String authCode = registerInput.getText().toString();
        String passwordAgain = registerPasswordAgain.getText().toString();
        String invitationCode = etInvitationCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("\u7535\u8bdd\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!RegexUtils.isMobile(phone)) {
            showToast("\u4f60\u7684\u624b\u673a\u53f7\u7801\u4e0d\u6b63\u786e,\u8bf7\u91cd\u65b0\u8f93\u5165");
        } else if (TextUtils.isEmpty(password)) {
            showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(authCode)) {
            showToast("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (password.length() < 6) {
            showToast("\u5bc6\u7801\u8bbe\u7f6e\u4e0d\u80fd\u5c0f\u4e8e6\u4f4d");
        } else {
            mPresenter.register(new RegisterRequest(invitationCode, password, passwordAgain, phone, authCode));
        }
    }

    /**
     * 改变时间
     */
    private void changeTime() {
        // The first tick fires one second after scheduling and then once every second. Starting
        // from 60, the label reads 59 after one second and reaches 0 after 60 ticks, at which
        // point handler cancels the timer.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                second--;
                handler.sendEmptyMessage(0);
            }
        };
        // Each call replaces the field with a new Timer, so only the most recent one can be
        // cancelled through it.
        timer = new Timer();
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

    @Override
    public void onGetImageCodeSuccess(String path) {
        // The argument is treated as Base64 image data rather than a file path: it is decoded to
        // bytes and then to a Bitmap. If the bytes cannot be decoded, BitmapFactory returns null,
        // and the ImageView is then cleared.
        byte[] byteIcon = Base64.decode(path, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteIcon, 0, byteIcon.length);
        ivAuthCode.setImageBitmap(bitmap);
    }

    @Override
    public void onGetImageCodeFail(String message) {
        showToast(message);
    }

    @Override
    public void onGetPhoneRegexSuccess() {
        // This closes the image-code dialog, disables both the resend label and the voice option,
        // and starts the 60-second countdown. Only handler makes getRegexTv clickable again, once
        // second reaches 0.
        showToast("\u9a8c\u8bc1\u7801\u5df2\u7ecf\u53d1\u9001");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        getRegexTv.setClickable(false);
        tvVoice.setClickable(false);
        getRegexTv.setText("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
        changeTime();
    }

    @Override
    public void onGetPhoneRegexFail(String message) {
        showToast(message);
    }

    @Override
    public void onRegisterSuccess() {
        showToast("\u6ce8\u518c\u6210\u529f");
        Intent intent = new Intent();
        // The trimmed password and phone are returned under the keys passWord and userName.
        intent.putExtra("passWord", registerPassword.getText().toString().trim());
        intent.putExtra("userName", registerPhone.getText().toString().trim());
        setResult(200, intent);
        finish();
    }

    @Override
    public void onRegisterFail(String message) {
        showToast(message);
    }

    @Override
    public void hasRegister() {
        showToast("\u8be5\u624b\u673a\u53f7\u5df2\u6ce8\u518c!");
    }

    private void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void setPresenter(RegisterContact.Presenter presenter) {
        mPresenter = presenter;
    }

    public void showImageCodeDialog() {
        // Each call builds a new dialog and replaces dialog, ivAuthCode and etCode. The image code
        // is requested once when the dialog opens and again each time the image is tapped.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_image_code, null);
        dialog = new Dialog(this, R.style.CustomProgressDialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        dialog.findViewById(R.id.iv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getImgAuthCode(new ImageCodeRequest());
            }
        });
        // ivAuthCode is assigned before the first image-code request, so even a result that
        // arrives at once has a view to go into.
        ivAuthCode = (ImageView) dialog.findViewById(R.id.iv_content);
        etCode = (CodeView) dialog.findViewById(R.id.et_content);
        mPresenter.getImgAuthCode(new ImageCodeRequest());
        etCode.setmPadding(DensityUtil.dip2px(this, 10));
        etCode.setmStrokeColor(getResources().getColor(R.color.color_333333));
        etCode.setOnInputFinishListener(new CodeView.OnInputFinishListener() {
            @Override
            public void onInputFinish(String content) {
                // The content argument is not used; the code is read back from etCode and trimmed,
                // then sent with the current phone field as a PhoneRegexRequest. On success,
                // onGetPhoneRegexSuccess closes this dialog.
                String code = etCode.getText().toString().trim();
                String phone = registerPhone.getText().toString();
                mPresenter.getPhoneRegex(new PhoneRegexRequest(phone, 5, code, ""));
            }
        });
        dialog.show();
    }

}
