/*
 * Tests the select-stock tab of MainActivity. Each test opens the tab itself through openTab, so
 * the failure test can open it while offline and make the very first load fail. One test waits for
 * both earnings figures, then clicks each of the five product blocks. For each block it checks the
 * page, web_type and URL loaded by the StaticWebViewActivity it starts. The other test checks that
 * failed loads show a toast, end the refresh and leave "--". It then checks that, once back online
 * and at rest, a pull loads the figures.
 */
package com.norvaza.diagnosis.ui.selectstock.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TestActions;
import com.norvaza.diagnosis.TestHost;
import com.norvaza.diagnosis.ui.MainActivity;
import com.norvaza.diagnosis.ui.StaticWebViewActivity;
import com.scwang.smartrefresh.layout.CustomRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectStockFragmentTest {

    private MainActivity main;
    private View tab;

    @Before
    public void startMain() {
        TestHost.SERVER.url();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsEarningsAndEachProductOpensItsPage() {
        openTab();
        TextView ticai = view(R.id.tv_tc_earnings);
        TestHost.waitFor(() -> "18.62%".equals(ticai.getText().toString()));
        // The second figure is read without waiting, so it must already be set by the time the
        // first one is.
        assertEquals("23.45%", ((TextView) view(R.id.tv_rd_earnings)).getText().toString());

        int[] blocks = {R.id.rl_tcjg, R.id.rl_jzjg, R.id.rl_lhjg, R.id.rl_rdjg, R.id.rl_qgtj};
        String[] pages = {Config.TiCaiJinGu, Config.JiaZhiJinGu, Config.LiangHuaJinGu, Config.ReDianJinGu,
                Config.QiangGuShenJiu};
        // The blocks, pages and types arrays are matched by index, so all three must keep the same
        // length and order.
        int[] types = {0, 1, 0, 0, 1};
        for (int i = 0; i < blocks.length; i++) {
            view(blocks[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(StaticWebViewActivity.class.getName(), intent.getComponent().getClassName());
            String url = intent.getStringExtra("web_url");
            // Only the page address and the "?" are fixed; the query after them can vary, and the
            // URL is used as the failure message.
            assertTrue(url, url.startsWith(pages[i] + "?"));
            assertEquals(types[i], intent.getIntExtra("web_type", -1));
            StaticWebViewActivity page = Robolectric.buildActivity(StaticWebViewActivity.class, intent).setup().get();
            // The opened page's WebView must load exactly the URL passed in the intent.
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void failureShowsItsMessageAndEndsTheRefreshThenPullToRefreshLoadsAgain() throws Exception {
        CustomRefreshLayout layout;
        // Offline mode lasts only for the try block; the later pull relies on it having ended.
        try (AutoCloseable offline = TestActions.offline()) {
            openTab();
            TestHost.waitFor(() -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()));
            layout = view(R.id.customRefreshLayout);
            ShadowToast.reset();
            // The failed reload after the pull must both show the toast again and leave
            // isRefreshing false.
            assertTrue(TestActions.pull(layout, 800) > 0);
            TestHost.waitFor(() -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(layout.isRefreshing());
        }
        TextView ticai = view(R.id.tv_tc_earnings);
        // "--" stays in place when no figures have loaded.
        assertEquals("--", ticai.getText().toString());

        // In SmartRefreshLayout, finishRefresh waits for the header's onFinish delay and then
        // slides back over 250 ms before returning to None. A drag starts only from None, so the
        // second pull needs this idle first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // back at rest the header keeps its finished state, with no pull-down arrow
        assertEquals(View.INVISIBLE, layout.getRefreshHeader().getView()
                .findViewById(com.norvaza.common.R.id.smart_classic_header_rotate_view).getVisibility());
        assertTrue(TestActions.pull(layout, 800) > 0);
        TestHost.waitFor(() -> "18.62%".equals(ticai.getText().toString()));
        assertEquals("23.45%", ((TextView) view(R.id.tv_rd_earnings)).getText().toString());
    }

    private void openTab() {
        // openTab must run before view, since view searches the stored tab.
        tab = TestActions.openTab(main, R.id.ll_select_stock).getView();
    }

    /**
     * The result is cast to whatever type the caller assigns it to, so a wrong type fails only
     * when it is used.
     */
    private <T extends View> T view(int id) {
        return tab.findViewById(id);
    }
}
