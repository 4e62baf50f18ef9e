/*
 * Checks the four web page screens: StaticWebViewActivity and X5WebViewActivity with type 0 and 1,
 * NewsDetailsActivity, and WebViewActivity. Each is started from a plain activity with a server
 * URL and opened from the recorded intent. Each must load that URL, keep links inside the page,
 * set dark status-bar text where required, hide its blank view, and close on its back button. All
 * but the news page must also register the OCObject bridge. Offline, each page shows a toast and
 * the blank view and loads nothing. The bridge's WeChat calls show their toast only once the main
 * looper runs.
 */
package com.norvaza.diagnosis.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TestActions;
import com.norvaza.diagnosis.TestHost;
import com.norvaza.diagnosis.ui.home.activity.NewsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private Activity from;
    private String url;

    @Before
    public void setUp() {
        url = TestHost.SERVER.url() + "news/1001.htm";
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachPageLoadsItsUrlSetsItsStatusBarAndBackClosesIt() {
        // Type 1 asks for dark status-bar text; the news page has dark text whatever the type.
        for (int type = 0; type <= 1; type++) {
            StaticWebViewActivity.startStaticWebViewActivity(from, url, type);
            X5WebViewActivity.startX5WebViewActivity(from, url, type);
            NewsDetailsActivity.startNewsDetailsActivity(from, url);
            int[] views = {R.id.webview, R.id.x5_web_view, R.id.web_view};   // started last is opened first
            for (int view : views) {
                Activity page = open();
                // browser unwraps the X5 view, so the same check covers all three pages.
                assertEquals(url, loaded(browser(page, view)));
                // a redirect or a link tapped in the page loads in the page itself
                assertFalse(shadowOf(browser(page, view)).getWebViewClient().shouldOverrideUrlLoading(browser(page, view), url + "?next"));
                assertEquals(type == 1 || page instanceof NewsDetailsActivity, darkText(page));
                assertEquals(View.GONE, page.findViewById(R.id.fl_blank).getVisibility());
                // The news page is the only one with no OCObject bridge.
                assertEquals(!(page instanceof NewsDetailsActivity),
                        shadowOf(browser(page, view)).getJavascriptInterface("OCObject") instanceof JSCallAndroidInterface);
                page.findViewById(R.id.ib_back).performClick();
                assertTrue(page.isFinishing());
            }
        }

        // back walks back through the page's history first
        WebViewActivity.startWebViewActivity(from, url);
        // WebViewActivity takes no type and has its own back handling, so it is checked on its
        // own.
        Activity web = open();
        WebView view = web.findViewById(R.id.webview);
        assertEquals(url, loaded(view));
        assertTrue(darkText(web));
        assertTrue(shadowOf(view).getJavascriptInterface("OCObject") instanceof JSCallAndroidInterface);
        // Makes the page report history, so back steps through it once instead of closing.
        shadowOf(view).setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // With no history left, back closes the screen.
        shadowOf(view).setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void offlineEachPageShowsTheBlankViewInstead() {
        ConnectivityManager connectivity = (ConnectivityManager) from.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes each page take its offline path while it is created.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StaticWebViewActivity.startStaticWebViewActivity(from, url, 0);
        X5WebViewActivity.startX5WebViewActivity(from, url, 1);
        WebViewActivity.startWebViewActivity(from, url);
        NewsDetailsActivity.startNewsDetailsActivity(from, url);
        // Pages open in reverse start order: news details, WebViewActivity, X5, then the static
        // page. That is why R.id.webview appears twice.
        for (int view : new int[]{R.id.webview, R.id.webview, R.id.x5_web_view, R.id.web_view}) {
            // Clears the previous page's toast, so each page must show its own.
            ShadowToast.reset();
            Activity page = open();
            assertEquals("当前无网络链接", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, page.findViewById(R.id.fl_blank).getVisibility());
            assertNull(loaded(browser(page, view)));
            page.findViewById(R.id.ib_back).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void pageBridgeReachesWechatOnTheMainThread() {
        StaticWebViewActivity.startStaticWebViewActivity(from, url, 0);
        JSCallAndroidInterface bridge = (JSCallAndroidInterface) shadowOf(browser(open(), R.id.web_view))
                .getJavascriptInterface("OCObject");
        // The WeChat check runs through the main looper, so no toast exists until the looper is
        // idled.
        bridge.callMiniProgram("undefined");
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // openAPP with a WeChat scheme ends in the same toast.
        bridge.openAPP("weixin://");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the screen last started from the launching activity. */
    private Activity open() {
        return TestActions.open(shadowOf(from).getNextStartedActivity());
    }

    /** The system WebView of a page; the X5 one holds it as its only child. */
    private static WebView browser(Activity page, int id) {
        View view = page.findViewById(id);
        return (WebView) (view instanceof WebView ? view : ((ViewGroup) view).getChildAt(0));
    }

    private static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static boolean darkText(Activity page) {
        // Dark text means the light-status-bar flag is set on the decor view.
        return (page.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }
}
