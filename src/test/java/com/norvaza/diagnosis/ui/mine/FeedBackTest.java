/*
 * Tests the feedback form under Robolectric. One test reaches the form from a row on the mine tab
 * and logs in. It then checks that a good send clears both fields, shows a thank-you toast and
 * adds a record to TestHost.SERVER holding the account, phone and content. The other test checks
 * each validation toast, then checks that a send without login fails, keeps the typed text and
 * stores nothing.
 */
package com.norvaza.diagnosis.ui.mine;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TestActions;
import com.norvaza.diagnosis.TestHost;
import com.norvaza.diagnosis.ui.MainActivity;
import com.norvaza.diagnosis.ui.mine.activity.FeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    private static final String FAILED = "反馈失败，请重试";

    /**
     * Runs TestHost.SERVER.url() before each test, ahead of any activity being built; the returned
     * value is not used.
     */
    @Before
    public void pointAtStandIn() {
        TestHost.SERVER.url();
    }

    @Test
    public void feedbackRowOpensTheFormAndAGoodFormIsStoredThenClearedWithThanks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActions.openTab(main, R.id.ll_mine);
        // Clears intents started during setup and tab switching, so the intent read next is the
        // one the row click started.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.ll_service2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();

        // The login comes after the form is built but before the send, and the stored record's
        // account must match this number.
        TestActions.logIn("13800138000", "demo1234");
        // The nanoTime suffix makes the content unique, so a record left by an earlier test cannot
        // pass the content check on the last record.
        String content = "行情页加载慢 " + System.nanoTime();
        send(form, "13912345678", content);
        TestHost.waitFor(() -> "感谢您的反馈信息，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(form, R.id.et_feedBack_phone));
        assertEquals("", text(form, R.id.et_feedBack_content));
        List<JsonObject> stored = TestHost.SERVER.feedback();
        // The newest record is taken as the last list element, which relies on records being
        // listed in the order they were stored.
        JsonObject last = stored.get(stored.size() - 1);
        assertEquals("13800138000", last.get("account").getAsString());
        assertEquals("13912345678", last.get("phone").getAsString());
        assertEquals(content, last.get("content").getAsString());
    }

    @Test
    public void eachFormCheckStopsTheSendAndAFailedSendKeepsTheForm() {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The count is taken before any send, so the check at the end proves the failed send added
        // no record.
        int stored = TestHost.SERVER.feedback().size();
        // Each row holds a phone, a content and the expected toast. The second row has eleven
        // digits starting with 12 and must still be refused.
        String[][] cases = {
                {"", "内容", "电话号码不能为空"},
                {"12912345678", "内容", "电话号码不正确"},
                {"13912345678", "", "反馈内容不能为空"}};
        for (String[] c : cases) {
            send(form, c[0], c[1]);
            // Runs pending main-looper work before the toast is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }

        // not logged in: the stand-in refuses the call without a token
        send(form, "13912345678", "没有登录的反馈");
        TestHost.waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13912345678", text(form, R.id.et_feedBack_phone));
        assertEquals("没有登录的反馈", text(form, R.id.et_feedBack_content));
        assertEquals(stored, TestHost.SERVER.feedback().size());
    }

    private static void send(FeedBackActivity form, String phone, String content) {
        // Clears earlier toasts so a check can only be satisfied by a toast from this send.
        ShadowToast.reset();
        ((EditText) form.findViewById(R.id.et_feedBack_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_feedBack_content)).setText(content);
        form.findViewById(R.id.tv_right).performClick();
    }

    private static String text(FeedBackActivity form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }
}
