/*
 * Robolectric tests for the account flows: registering from the Mine tab and logging in, the order
 * of the client-side checks, refusals from the server, forgot password, logout behind a confirm
 * dialog, and a session taken over from another device. UI steps go through small helpers: type
 * and text for fields, toastAfterTapping for server answers, and checksInOrder for local
 * validation. SMS and image codes are read from TestHost.SERVER rather than from the screen.
 * Accounts that a test needs but does not register through the UI are created over plain HTTP by
 * newAccount and post. freshPhone gives each test its own number, so registrations from different
 * tests and runs do not clash. stopCountdown ends the Timer that the code screens start, so it
 * does not keep ticking into later tests.
 */
package com.norvaza.diagnosis.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvaza.diagnosis.NorvazaApplication;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TestActions;
import com.norvaza.diagnosis.TestHost;
import com.norvaza.diagnosis.TokenManager;
import com.norvaza.diagnosis.bean.eventmodel.LoginOutEvent;
import com.norvaza.diagnosis.data.repository.MineRepository;
import com.norvaza.diagnosis.ui.MainActivity;
import com.norvaza.diagnosis.ui.login.activity.LoginActivity;
import com.norvaza.diagnosis.ui.login.activity.LoginForgetActivity;
import com.norvaza.diagnosis.ui.login.activity.RegisterActivity;
import com.norvaza.diagnosis.ui.mine.activity.FeedBackActivity;
import com.norvaza.diagnosis.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The toast expected after the server reports that the account was logged in on another
     * device.
     */
    private static final String TAKEN_OVER = "您的账户已经在其他设备登录，请重新登录";

    @Before
    public void pointAtStandIn() {
        // Prepares TestHost.SERVER before any activity is built; the returned URL is not used.
        TestHost.SERVER.url();
    }

    @Test
    public void registerFromMineThenLogIn() {
        String phone = freshPhone();
        MainActivity main = mine();
        TextView tvLogin = main.findViewById(R.id.tv_login);
        // The logged-out label is shown and the logout control is hidden before any login.
        assertEquals("请点击登录", tvLogin.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_login_out).getVisibility());
        tvLogin.performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        login.findViewById(R.id.register_tv).performClick();
        Intent registerIntent = shadowOf(login).getNextStartedActivity();
        // The register screen is built from the intent that the login screen started.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, registerIntent).setup().get();
        type(register, R.id.register_phone, phone);
        sendSmsCode(register, R.id.getRegexTv);
        type(register, R.id.register_Input, TestHost.SERVER.smsCode(phone));
        type(register, R.id.register_password, "secret1");
        type(register, R.id.register_password_again, "secret1");
        register.findViewById(R.id.register_btn).performClick();
        // The register screen finishes once the server accepts the registration.
        TestHost.waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, shadowOf(register).getResultCode());
        // Robolectric does not deliver results between activities built on their own, so the
        // register result is handed to the login screen through receiveResult.
        shadowOf(login).receiveResult(registerIntent, 200, shadowOf(register).getResultIntent());
        assertEquals(phone, text(login, R.id.login_name));
        // The result carries the phone and password back, and the login screen fills both fields
        // with them.
        assertEquals("secret1", text(login, R.id.password));

        login.findViewById(R.id.login_button).performClick();
        TestHost.waitFor(login::isFinishing);
        // The login screen finishes with result code 1 on success.
        assertEquals(1, shadowOf(login).getResultCode());
        String nickname = MineRepository.getInstance().getUserInfo().getNickname();
        // The nickname must end with the phone's last four digits: for 13912345678, substring(7)
        // is "5678".
        assertTrue(nickname.endsWith(phone.substring(7)));
        assertFalse(TokenManager.getInstance().getToken().isEmpty());
        // The Mine tab already shows the nickname and the logout control, without being rebuilt.
        assertEquals(nickname, tvLogin.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login_out).getVisibility());
    }

    @Test
    public void registerChecksInOrderAndShowsTheStandInsRefusals() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String emptyPhone = "\u7535\u8bdd\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a";
        String badPhone = "\u4f60\u7684\u624b\u673a\u53f7\u7801\u4e0d\u6b63\u786e,\u8bf7\u91cd\u65b0\u8f93\u5165";
        // On the get-code button, the first tap is on an empty form and the second comes after a
        // number with a bad format, so the two toasts must appear in that order.
        checksInOrder(register, R.id.getRegexTv, new int[]{R.id.register_phone}, new String[]{"12345678901"},
                emptyPhone, badPhone);
        // Both local checks stop before any image-code dialog opens.
        assertNull(ShadowDialog.getLatestDialog());
        // Clears the phone so that the register button's checks start again from an empty form.
        type(register, R.id.register_phone, "");
        // Five taps on register: the first on the current form, then one after each of the four
        // values is typed. Each tap must raise the next of the expected escaped messages.
        checksInOrder(register, R.id.register_btn,
                new int[]{R.id.register_phone, R.id.register_phone, R.id.register_password, R.id.register_Input},
                new String[]{"12345678901", "13800138000", "12345", "000000"},
                emptyPhone, badPhone, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a",
                "\u5bc6\u7801\u8bbe\u7f6e\u4e0d\u80fd\u5c0f\u4e8e6\u4f4d");

        // The demo account's phone is already registered: each refusal comes from the stand-in.
        String phone = "13800138000";
        // A valid phone is already in the field, so get-code opens the image dialog and the wrong
        // code below is sent to the server.
        Dialog dialog = openCodeDialog(register, R.id.getRegexTv);
        ((EditText) dialog.findViewById(R.id.et_content)).setText("0000");
        TestHost.waitFor(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_content)).setText(imageCode());
        TestHost.waitFor(() -> !dialog.isShowing());
        // The correct code sent the SMS, and the countdown it started is stopped here.
        stopCountdown(register);
        String sms = TestHost.SERVER.smsCode(phone);
        // Three refusals in turn: a wrong SMS code, a confirmation that does not match, and a
        // phone that is already registered. Each changes one thing from the row before.
        String[][] refusals = {{wrongCode(phone), "secret1", "手机验证码错误"}, {sms, "secret2", "密码不一致"},
                {sms, "secret1", "该手机号已绑定"}};
        type(register, R.id.register_password, "secret1");
        for (String[] refusal : refusals) {
            type(register, R.id.register_Input, refusal[0]);
            type(register, R.id.register_password_again, refusal[1]);
            assertEquals(refusal[2], toastAfterTapping(register, R.id.register_btn));
        }
        // None of the refusals closes the register screen.
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginRefusesEmptyFieldsUnknownUsersAndWrongPasswords() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Four attempts: a missing user name, a missing password, an unknown fresh number, and the
        // demo account with a wrong password.
        String[][] attempts = {{"", "secret1", "用户名或密码不能为空"}, {"13800138000", "", "用户名或密码不能为空"},
                {freshPhone(), "secret1", "用户不存在"}, {"13800138000", "wrong-one", "密码不匹配"}};
        for (String[] attempt : attempts) {
            type(login, R.id.login_name, attempt[0]);
            type(login, R.id.password, attempt[1]);
            assertEquals(attempt[2], toastAfterTapping(login, R.id.login_button));
        }
        assertFalse(login.isFinishing());
        // A failed login leaves the token empty.
        assertEquals("", TokenManager.getInstance().getToken());
    }

    @Test
    public void forgotPasswordSetsTheNewPasswordAndClearsLogin() throws IOException {
        String phone = freshPhone();
        // The account is created over HTTP so that the forgot-password screen has an existing
        // user.
        newAccount(phone, "oldpass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, phone);
        // The login fields are filled first, so the test can show that a reset clears them.
        type(login, R.id.password, "oldpass1");
        login.findViewById(R.id.forget_password).performClick();
        Intent forgetIntent = shadowOf(login).getNextStartedActivity();
        LoginForgetActivity forget = Robolectric.buildActivity(LoginForgetActivity.class, forgetIntent).setup().get();
        type(forget, R.id.et_phone_input, phone);
        sendSmsCode(forget, R.id.tv_forget_password_getRegex);
        type(forget, R.id.et_phone_regex, TestHost.SERVER.smsCode(phone));
        type(forget, R.id.et_newPassword, "newpass1");
        type(forget, R.id.et_newPassword_again, "newpass1");
        forget.findViewById(R.id.btn_commit).performClick();
        TestHost.waitFor(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The reset screen finishes with result code 300 and a toast confirming success.
        assertEquals(300, shadowOf(forget).getResultCode());
        // The result is handed to the login screen by hand, and on it the login screen empties
        // both fields.
        shadowOf(login).receiveResult(forgetIntent, 300, shadowOf(forget).getResultIntent());
        assertEquals("", text(login, R.id.login_name));
        assertEquals("", text(login, R.id.password));

        type(login, R.id.login_name, phone);
        type(login, R.id.password, "oldpass1");
        // After the reset the old password is refused and only the new one logs in.
        assertEquals("密码不匹配", toastAfterTapping(login, R.id.login_button));
        type(login, R.id.password, "newpass1");
        login.findViewById(R.id.login_button).performClick();
        TestHost.waitFor(login::isFinishing);
        assertEquals(1, shadowOf(login).getResultCode());
    }

    @Test
    public void forgotPasswordChecksInOrderAndShowsTheStandInsRefusals() {
        LoginForgetActivity forget = Robolectric.buildActivity(LoginForgetActivity.class).setup().get();
        // The first tap is on an empty phone, the second after a 10-digit number, which fails the
        // format check.
        checksInOrder(forget, R.id.tv_forget_password_getRegex, new int[]{R.id.et_phone_input},
                new String[]{"1380013800"}, "手机号不能为空", "手机号格式不对");
        assertNull(ShadowDialog.getLatestDialog());
        type(forget, R.id.et_phone_input, "");
        // Six taps against five typed values; the confirmation field is typed twice, first with a
        // mismatch and then with a match that is still too short at five characters.
        checksInOrder(forget, R.id.btn_commit, new int[]{R.id.et_phone_input, R.id.et_phone_regex, R.id.et_newPassword,
                        R.id.et_newPassword_again, R.id.et_newPassword_again},
                new String[]{"13800138000", "123456", "abc12", "abc13", "abc12"}, "手机号码不能为空", "验证码不能为空",
                "请输入新密码", "请再次输入新密码", "两次密码输入不同", "设置的密码长度不能少于6位");

        // With the code and a matching pair of six-character passwords in place, only the phone
        // changes: an unknown number, then the demo account with a wrong code.
        String[][] refusals = {{freshPhone(), "用户不存在"}, {"13800138000", "手机验证码错误"}};
        type(forget, R.id.et_phone_regex, wrongCode("13800138000"));
        type(forget, R.id.et_newPassword, "abcdef");
        type(forget, R.id.et_newPassword_again, "abcdef");
        for (String[] refusal : refusals) {
            type(forget, R.id.et_phone_input, refusal[0]);
            assertEquals(refusal[1], toastAfterTapping(forget, R.id.btn_commit));
        }
        // No refusal closes the screen.
        assertFalse(forget.isFinishing());
    }

    @Test
    public void logoutAsksFirstAndConfirmEndsTheSession() throws IOException {
        String phone = freshPhone();
        newAccount(phone, "secret1");
        TestActions.logIn(phone, "secret1");
        // The token is saved so it can be sent to the server again after logout.
        String token = TokenManager.getInstance().getToken();
        MainActivity main = mine();
        View logout = main.findViewById(R.id.tv_login_out);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Cancelling the dialog must leave the token and the logout control as they were.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(token, TokenManager.getInstance().getToken());
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming sends the logout request, and the token is cleared once its answer is
        // handled.
        TestHost.waitFor(() -> TokenManager.getInstance().getToken().isEmpty());
        assertNull(MineRepository.getInstance().getUserInfo());
        assertEquals("请点击登录", ((TextView) main.findViewById(R.id.tv_login)).getText().toString());
        assertEquals(View.GONE, logout.getVisibility());
        // Posts the saved token straight to the logout endpoint, bypassing the app, and expects
        // status 20010.
        assertEquals(20010, post("auth/phone/logout.htm", "token", token).get("status").getAsInt());
    }

    @Test
    public void sessionTakenOverElsewhereLogsOutAndATokenlessCallOpensLogin() throws IOException {
        String phone = freshPhone();
        newAccount(phone, "secret1");
        TestActions.logIn(phone, "secret1");
        MainActivity main = mine();
        View logout = main.findViewById(R.id.tv_login_out);
        // The listener counts the logout events posted on the process-wide default EventBus, and
        // the finally block unregisters it even when an assertion fails.
        LoginOutListener listener = new LoginOutListener();
        EventBus.getDefault().register(listener);
        try {
            // A second login over HTTP with another deviceId takes over the session, so the app's
            // token is no longer accepted.
            assertEquals(1, post("phone/login.htm", "userName", phone, "password", "secret1", "source", "2",
                    "deviceId", "another-device").get("status").getAsInt());
            // Any call made with the old token now draws the taken-over answer; logout is used
            // here to trigger one.
            logout.performClick();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            TestHost.waitFor(() -> TAKEN_OVER.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // Exactly one logout event is posted, and the session state is cleared as it is for a
        // normal logout.
        assertEquals(1, listener.events);
        assertEquals("", TokenManager.getInstance().getToken());
        assertNull(MineRepository.getInstance().getUserInfo());
        assertEquals("请点击登录", ((TextView) main.findViewById(R.id.tv_login)).getText().toString());
        assertEquals(View.GONE, logout.getVisibility());

        // Without a token, sending feedback is expected to open the login screen.
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(feedBack, R.id.et_feedBack_phone, phone);
        type(feedBack, R.id.et_feedBack_content, "hello");
        feedBack.findViewById(R.id.tv_right).performClick();
        boolean[] loginOpened = {false};
        // startedLogin drains the queue of started activities, so once it has seen the login
        // intent the flag stays true through the short-circuit instead of polling an empty queue
        // again.
        TestHost.waitFor(() -> loginOpened[0] = loginOpened[0] || startedLogin(feedBack));
    }

    /**
     * Public and static, with a public subscriber method, so EventBus can find and call onEvent.
     */
    public static class LoginOutListener {
        int events;

        @Subscribe
        public void onEvent(LoginOutEvent event) {
            events++;
        }
    }

    private static String freshPhone() {
        // "139" plus eight zero-padded digits from the microsecond clock modulo 100000000 gives 11
        // digits; for example 123456789012 µs gives 56789012, so "13956789012". The values repeat
        // every 100 seconds.
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    private static MainActivity mine() {
        // Builds MainActivity and switches it to the Mine tab, where the login label and logout
        // control live.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActions.openTab(main, R.id.ll_mine);
        return main;
    }

    /** Taps the button and waits for the toast that answers it. */
    private static String toastAfterTapping(Activity activity, int button) {
        // Clearing first keeps an older toast from satisfying the wait, so the text returned is
        // the answer to this tap.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        TestHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the button with the form as it is, then after filling each field in turn: one toast per tap. */
    private static void checksInOrder(Activity activity, int button, int[] fields, String[] values, String... toasts) {
        // Tap i comes after the first i fields have been typed, so fields and values need at least
        // toasts.length - 1 entries. The toast is read at once, with no wait, so these checks must
        // be answered without a request.
        for (int i = 0; i < toasts.length; i++) {
            if (i > 0) {
                type(activity, fields[i - 1], values[i - 1]);
            }
            activity.findViewById(button).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    /** Whether a started activity (any context's: one list) is the login screen. */
    private static boolean startedLogin(Activity activity) {
        // getNextStartedActivity removes each intent it returns, so a started activity that is not
        // login is dropped and will not be seen again.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static String wrongCode(String phone) {
        // Returns a six-digit code that always differs from the SMS code the server currently
        // holds for the phone.
        return "111111".equals(TestHost.SERVER.smsCode(phone)) ? "222222" : "111111";
    }

    private static String imageCode() {
        // The image code is looked up by the same device value that the app sends, taken from
        // AppUtils.getDeviceIMEI.
        return TestHost.SERVER.imageCode(AppUtils.getDeviceIMEI(NorvazaApplication.getAppContext()));
    }

    /** Taps get-code and waits for the image the stand-in draws. */
    private static Dialog openCodeDialog(Activity activity, int getCodeId) {
        activity.findViewById(getCodeId).performClick();
        // The dialog opens synchronously on the tap, but its picture arrives later, so the wait is
        // on the drawable.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.iv_content);
        TestHost.waitFor(() -> image.getDrawable() != null);
        return dialog;
    }

    /** Reads the image code off the picture, types it, and waits for the SMS to go out. */
    private static void sendSmsCode(Activity activity, int getCodeId) {
        Dialog dialog = openCodeDialog(activity, getCodeId);
        ((EditText) dialog.findViewById(R.id.et_content)).setText(imageCode());
        // The dialog closes once the typed code is accepted and the SMS has been sent.
        TestHost.waitFor(() -> !dialog.isShowing());
        assertEquals("验证码已经发送", ShadowToast.getTextOfLatestToast());
        // During the countdown the get-code control is not clickable, so the test stops the timer
        // once it has checked that.
        assertFalse(activity.findViewById(getCodeId).isClickable());
        stopCountdown(activity);
    }

    /** The 60 s resend countdown runs on a Timer thread; end it so it does not tick into later tests. */
    private static void stopCountdown(Activity activity) {
        ((Timer) ReflectionHelpers.getField(activity, "timer")).cancel();
    }

    /** Creates an account at the stand-in the way the register screen does, from another device. */
    private static void newAccount(String phone, String password) throws IOException {
        // A device id per phone keeps this image code apart from the one the app's own screens
        // request.
        String device = "setup-" + phone;
        // The order matters: the image code has to exist before the SMS send that uses it, and the
        // SMS code before registration.
        post("user/getImageCode.htm", "deviceId", device);
        post("appSendPhoneCode.htm", "phone", phone, "imageCode", TestHost.SERVER.imageCode(device), "deviceId", device);
        assertEquals(1, post("user/register.htm", "phone", phone, "phoneCode", TestHost.SERVER.smsCode(phone),
                "password", password, "passwordAgain", password).get("status").getAsInt());
    }

    private static JsonObject post(String path, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        // Fields come as name and value pairs, so an odd count fails on fields[i + 1]; for example
        // "token", "a b" encodes as token=a+b.
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // The full address is the server URL, then "app/", then the path.
        HttpURLConnection connection = (HttpURLConnection) new URL(TestHost.SERVER.url() + "app/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For an error HTTP status getInputStream throws IOException, and a reply that is not a
        // JSON object fails in getAsJsonObject.
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
