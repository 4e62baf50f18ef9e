/*
 * Tests the rows and dialogs of the mine tab in MainActivity. Before each test, MainActivity is
 * built, the mine tab is opened and its view is kept. Started activities are then cleared, so each
 * getNextStartedActivity call sees only intents from the test's own clicks. The tests cover the
 * gift popup and window dimming, the product rows and consult row, the clear-cache dialog, the
 * about page and the invite share. Three helpers help the tests: clickForUrl checks a web-page
 * intent, openClearCache opens and returns the dialog, and popup reads the latest PopupWindow.
 */
package com.norvaza.diagnosis.ui.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TestActions;
import com.norvaza.diagnosis.TestHost;
import com.norvaza.diagnosis.dialog.ClearCache;
import com.norvaza.diagnosis.ui.MainActivity;
import com.norvaza.diagnosis.ui.StaticWebViewActivity;
import com.norvaza.diagnosis.ui.mine.activity.AboutUsActivitry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private static final String NO_WECHAT = "检查到您手机没有安装微信，请安装后使用该功能";

    private MainActivity main;
    private View mine;

    @Before
    public void openMineTab() {
        TestHost.SERVER.url();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mine = TestActions.openTab(main, R.id.ll_mine).getView();
        shadowOf(main).clearNextStartedActivities();
    }

    @Test
    public void giftShowsTheWechatNumberAcceptCopiesItAndTriesWechatCloseCloses() {
        mine.findViewById(R.id.iv_gift).performClick();
        TestHost.waitFor(() -> popup() != null && popup().isShowing());
        PopupWindow popup = popup();
        // While the popup shows, the activity window's alpha is 0.4; closing the popup either way
        // must bring it back to 1.0.
        assertEquals(0.4f, main.getWindow().getAttributes().alpha, 0f);
        assertEquals("norvaza_service", ((TextView) popup.getContentView().findViewById(R.id.tv_wx_code)).getText().toString());

        // Accept copies the id to the clipboard and then tries WeChat. With WeChat absent, this
        // gives the NO_WECHAT toast, and the popup closes.
        popup.getContentView().findViewById(R.id.iv_accept_prize).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("norvaza_service", clipboard.getText().toString());
        assertEquals(NO_WECHAT, ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        assertEquals(1.0f, main.getWindow().getAttributes().alpha, 0f);

        mine.findViewById(R.id.iv_gift).performClick();
        TestHost.waitFor(popup::isShowing);
        // A second gift click reuses the same PopupWindow object rather than building a new one.
        assertEquals(popup, popup());
        popup.getContentView().findViewById(R.id.iv_cancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1.0f, main.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void productRowsOpenTheirPagesAndConsultTriesTheMiniProgram() {
        // Dots in the configured address are escaped so they match only a literal dot, and the URL
        // must end in "?" plus digits, for example "?12345".
        assertTrue(clickForUrl(R.id.tv_product_1).matches(Config.LiangHuaJinGu.replace(".", "\\.") + "\\?\\d+"));
        assertTrue(clickForUrl(R.id.tv_product_2).matches(Config.ReDianJinGu.replace(".", "\\.") + "\\?\\d+"));
        // the counts come from noteNum.htm (data.json: 1286532 in all, 3821 today)
        TestHost.waitFor(() -> clickForUrl(R.id.tv_product_3)
                .matches(Config.ZhenGu.replace(".", "\\.") + "\\?noteNum=1286532&todayNoteNum=3821&\\d+"));

        ShadowToast.reset();
        mine.findViewById(R.id.ll_service1).performClick();
        assertEquals(NO_WECHAT, ShadowToast.getTextOfLatestToast());
        // The consult row starts no activity when WeChat is absent; it only shows the toast.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void clearCacheConfirmDeletesTheCacheFilesAndCancelKeepsThem() throws IOException {
        // External storage is marked mounted so getExternalCacheDir returns a directory to put a
        // file in.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(main.getCacheDir(), "glide");
        assertTrue(dir.mkdirs());
        File inner = new File(dir, "image.0");
        File outer = new File(main.getExternalCacheDir(), "page.html");
        // One file sits in a subfolder of the internal cache and one in the external cache, so
        // both locations are checked.
        assertTrue(inner.createNewFile() && outer.createNewFile());

        ClearCache dialog = openClearCache();
        dialog.findViewById(R.id.tv_clear_cancel).performClick();
        // The 1500 ms idle lets the dialog's closing work finish before its state is checked;
        // cancel must leave both files and show no toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(dialog.isShowing());
        assertTrue(inner.exists() && outer.exists());
        assertNull(ShadowToast.getTextOfLatestToast());
        // shown again, its show animation ends with the dialog still open
        dialog.show();
        dialog.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_clear_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        dialog = openClearCache();
        dialog.findViewById(R.id.tv_clear_confirm).performClick();
        // Deletion happens at the confirm click itself, checked before any idling. The internal
        // cache directory remains, but its subfolder does not.
        assertFalse(dir.exists() || outer.exists());
        assertTrue(main.getCacheDir().isDirectory());
        // The dialog closes and the success toast appears only after about a second of main-looper
        // time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(dialog.isShowing());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsShowsItsTitleAndTheBackArrowClosesIt() {
        mine.findViewById(R.id.ll_service4).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AboutUsActivitry about = Robolectric.buildActivity(AboutUsActivitry.class, intent).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.base_title_tv_title)).getText().toString());
        View back = about.findViewById(R.id.base_title_iv_left);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // The back arrow finishes the about activity.
        assertTrue(about.isFinishing());
    }

    @Test
    public void inviteFriendsSharesTheAppNameALineOfTextAndTheWebAddress() {
        mine.findViewById(R.id.ll_service5).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("诊股", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must be exactly three lines: the app name, a non-empty middle line and
        // Config.HOST.
        String[] lines = share.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertEquals(3, lines.length);
        assertArrayEquals(new String[]{"诊股", Config.HOST}, new String[]{lines[0], lines[2]});
        assertFalse(lines[1].isEmpty());
    }

    /**
     * This helper asserts that the click opened StaticWebViewActivity with web_type 0, then
     * returns its web_url extra. If no activity was started, the intent is null and the component
     * check throws.
     */
    private String clickForUrl(int row) {
        mine.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StaticWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("web_type", -1));
        return intent.getStringExtra("web_url");
    }

    private ClearCache openClearCache() {
        mine.findViewById(R.id.ll_service3).performClick();
        // The latest dialog is cast to ClearCache, so any other dialog shown by the click would
        // fail with a ClassCastException.
        ClearCache dialog = (ClearCache) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private PopupWindow popup() {
        // This returns null until a popup has been shown, which is why the gift test checks for
        // null before calling isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
