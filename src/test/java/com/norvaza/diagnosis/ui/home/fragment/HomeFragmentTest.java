/*
 * Drives the home tab of MainActivity against the server's home data. Setup waits for three
 * separate replies: the video list, the first 20 rows of news channel 0, and the diagnosis
 * counter. It then drops the permission-request intent. Teardown destroys the activity unless a
 * test already did so. Helpers pull on Home's refresh layout at a chosen view, find lists and
 * rows, and check that the spinner has slid away. The tests cover the shown data, the counter
 * timer, refreshing and paging for each news channel including the end and failure toasts, and the
 * screens and URLs each entry starts.
 */
package com.norvaza.diagnosis.ui.home.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaza.banner.Banner;
import com.norvaza.common.utils.SharePreferenceUtils;
import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TestActions;
import com.norvaza.diagnosis.TestHost;
import com.norvaza.diagnosis.adapter.BaseViewPagerAdapter;
import com.norvaza.diagnosis.ui.MainActivity;
import com.norvaza.diagnosis.ui.StaticWebViewActivity;
import com.norvaza.diagnosis.ui.WebViewActivity;
import com.norvaza.diagnosis.ui.X5WebViewActivity;
import com.norvaza.diagnosis.ui.home.activity.NewsDetailsActivity;
import com.norvaza.diagnosis.ui.lesson.fragment.LessonFragment;
import com.norvaza.diagnosis.ui.live.activity.TextLiveActivity;
import com.scwang.smartrefresh.layout.CustomRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View screen;

    @Before
    public void startOnHomeTab() {
        TestHost.SERVER.url();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        screen = main.getWindow().getDecorView();
        // Each part arrives in its own reply, so the wait ends only when all three are in. rows(0)
        // stays -1 until the list exists.
        TestHost.waitFor(() -> rv(R.id.rv_video_interpretation).getAdapter() != null && rows(0) == 20
                && text(screen, R.id.tv_diagnosis_count).length() > 0);
        shadowOf(main).clearNextStartedActivities();   // the permission request
    }

    @After
    public void closeMain() {
        // The first test destroys the screen itself to stop the counter, so teardown skips it in
        // that case.
        if (!main.isDestroyed()) {
            controller.pause().stop().destroy();   // its news pages leave the EventBus
        }
    }

    /** Home shows what the stand-in's data.json holds. */
    @Test
    public void startShowsHomeDataAndTheCounterGrowsEveryFiveSeconds() {
        assertEquals("1286532", text(screen, R.id.tv_diagnosis_count));
        assertEquals("今日诊断股票3821次", text(screen, R.id.tv_diagnosis_count_today));
        // The banner's first child is its ViewPager; three pages means three banner entries.
        assertEquals(3, ((ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());

        // yesterday's picks: rank badges, rise, at most two tags, select time
        assertEquals(6, rv(R.id.rv_choice_stock_yesterday).getAdapter().getItemCount());
        // Rows 0 to 2 get the first three badges, and row 3 gets the top3 badge again.
        int[] badges = {R.mipmap.top1, R.mipmap.top2, R.mipmap.top3, R.mipmap.top3};
        for (int i = 0; i < badges.length; i++) {
            ImageView badge = item(R.id.rv_choice_stock_yesterday, i).findViewById(R.id.iv_label);
            assertEquals(badges[i], shadowOf(badge.getDrawable()).getCreatedFromResId());
        }
        View pick = item(R.id.rv_choice_stock_yesterday, 0);
        assertEquals("中科曙光 9.99% 算力 国产替代 09:42入选", text(pick, R.id.tv_name) + " " + text(pick, R.id.tv_change_price_rate)
                + " " + text(pick, R.id.tv_label_left) + " " + text(pick, R.id.tv_label_right) + " " + text(pick, R.id.tv_choice_time));
        // This pick has only one tag, so its right label is hidden rather than left empty.
        assertEquals(View.GONE, item(R.id.rv_choice_stock_yesterday, 1).findViewById(R.id.tv_label_right).getVisibility());
        assertEquals("储能", text(item(R.id.rv_choice_stock_yesterday, 5), R.id.tv_label_right));

        // live rooms: status, participants, up to three labels, the latest messages newest first
        assertEquals(3, rv(R.id.rv_people_live).getAdapter().getItemCount());
        View live = item(R.id.rv_people_live, 0);
        assertEquals("直播中 12860人参与 节后首周，主线题材怎么选", text(live, R.id.tv_live_status) + " "
                + text(live, R.id.tv_live_content_count) + " " + text(live, R.id.tv_title));
        assertEquals(3, ((ViewGroup) live.findViewById(R.id.tll_text)).getChildCount());
        ViewGroup marquee = live.findViewById(R.id.marqueeView);
        // The newest message comes first, and an image message shows as "[图片]".
        assertEquals("今日直播到此结束，明早九点不见不散！", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertEquals("[图片]", ((TextView) marquee.getChildAt(1)).getText().toString());
        View offline = item(R.id.rv_people_live, 2);
        assertEquals("未直播 陈志刚直播尚未开启，敬请期待!", text(offline, R.id.tv_live_status) + " " + text(offline, R.id.tv_title));
        // An offline room still shows its labels.
        assertEquals(3, ((ViewGroup) offline.findViewById(R.id.tll_text)).getChildCount());
        // the first row reused for that offline teacher keeps none of the earlier teacher's lines
        RecyclerView rooms = rv(R.id.rv_people_live);
        // marquee still points at row 0's view, so binding position 2 into that holder must empty
        // it.
        rooms.getAdapter().bindViewHolder(rooms.findViewHolderForAdapterPosition(0), 2);
        assertEquals(0, marquee.getChildCount());

        // the latest videos, and the first page of the first news channel
        assertEquals(4, rv(R.id.rv_video_interpretation).getAdapter().getItemCount());
        assertEquals("李思涵:收盘点评", text(item(R.id.rv_video_interpretation, 0), R.id.tv_subject));
        assertEquals("沪指震荡收涨，成交额重回万亿 看盘", text(newsRow(0, 0), R.id.tv_title) + " " + text(newsRow(0, 0), R.id.tv_source));

        // first tick 2 s after the start, then every 5 s: both counters grow by the same 1..5
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7100));
        // 7100 ms covers the ticks at 2 s and 7 s. Two ticks of 1 to 5 each give a total growth of
        // 2 to 10.
        long grown = Long.parseLong(text(screen, R.id.tv_diagnosis_count)) - 1286532;
        assertTrue(grown >= 2 && grown <= 10);
        // For example, a growth of 6 makes today's count 3827.
        assertEquals("今日诊断股票" + (3821 + grown) + "次", text(screen, R.id.tv_diagnosis_count_today));

        // the counter stops with the screen: the saved count no longer grows
        controller.pause().stop().destroy();
        // If the timer were still running, the 11 s that follow would hold at least two more ticks
        // and change the saved diagnosisCount.
        long saved = SharePreferenceUtils.getLong(main, "diagnosisCount");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(saved, SharePreferenceUtils.getLong(main, "diagnosisCount"));
    }

    @Test
    public void pullToRefreshReloadsCountsAndNewsPages() {
        // Grows the counter first, so the refresh must visibly bring it back to the server's
        // 1286532.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7100));
        pullUpNews(0);
        // The second page adds 6 rows to the first 20.
        TestHost.waitFor(() -> rows(0) == 26);
        ((AppBarLayout) main.findViewById(R.id.app_bar_layout)).setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();

        pull(main.findViewById(R.id.rl_ai), 600);
        // The refresh resets the counter to the server's value and channel 0 to its first 20 rows.
        TestHost.waitFor(() -> "1286532".equals(text(screen, R.id.tv_diagnosis_count)) && rows(0) == 20);
        assertSpinnerGone();
    }

    @Test
    public void eachNewsTabPagesItsOwnChannelAndHomeSpinnerStopsAtEndAndOnFailure() throws Exception {
        TabLayout tabs = main.findViewById(R.id.tb_news);
        assertEquals("学炒股", tabs.getTabAt(3).getText());
        // Selecting tab 1 makes its page load its own channel, whose first title differs from
        // channel 0's.
        tabs.getTabAt(1).select();
        TestHost.waitFor(() -> rows(1) == 20);
        assertEquals("中科曙光：一季度营收同比增长超两成", text(newsRow(1, 0), R.id.tv_title));

        pullUpNews(1);
        TestHost.waitFor(() -> rows(1) == 26);
        // Paging channel 1 leaves channel 0 at its 20 rows.
        assertEquals(20, rows(0));
        assertEquals("中国移动派息率持续提升", text(newsRow(1, 25), R.id.tv_title));
        assertSpinnerGone();

        // the spinner stopped, so Home loads again: the channel is at its end; then a failed call
        assertEquals("没有更多了", pullUpNewsForToast(1));
        CustomRefreshLayout home = main.findViewById(R.id.customRefreshLayout);
        try (AutoCloseable offline = TestActions.offline()) {
            // With calls failing, a load-more shows the network error toast instead.
            assertEquals("网络连接异常", pullUpNewsForToast(1));
            // a failed refresh ends too, and a later pull is taken
            ((AppBarLayout) main.findViewById(R.id.app_bar_layout)).setExpanded(true, false);
            ShadowToast.reset();
            pull(main.findViewById(R.id.rl_ai), 600);
            // Waits for the failure toast and for refreshing to stop, so the next pull is not
            // ignored.
            TestHost.waitFor(() -> ShadowToast.getLatestToast() != null && !home.isRefreshing());
        }
        // The failed refresh keeps the 26 rows already loaded.
        assertEquals(26, rows(1));
        assertSpinnerGone();
        pull(main.findViewById(R.id.rl_ai), 600);
        // Back online, a refresh returns channel 1 to its first page.
        TestHost.waitFor(() -> rows(1) == 20);
        assertSpinnerGone();

        newsRow(1, 0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(TestHost.SERVER.url() + "news/2001.htm", details.getStringExtra("news_url"));
    }

    @Test
    public void entriesOpenTheirPages() {
        ((ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        // Each entry's URL is the expected start plus a digits-only tail, which assertStarted
        // checks.
        assertStarted(WebViewActivity.class, TestHost.SERVER.url() + "news/1001.htm?");
        item(R.id.rv_choice_stock_yesterday, 2).performClick();
        // The pick's name, code, rise, time, tags and list index make up the query.
        assertStarted(StaticWebViewActivity.class, Config.XuanGuFenXi + "?StockName=宁德时代&StockCode=300750"
                + "&StockRange=4.12&StockTime=10:31&StockPoint=锂电池,新能源车&index=2&");
        main.findViewById(R.id.tv_diagnosis_free).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // butterknife lets the next click through after this
        // The query carries the two counts shown on screen.
        assertStarted(StaticWebViewActivity.class, Config.ZhenGu + "?noteNum=1286532&todayNoteNum=3821&");
        main.findViewById(R.id.rl_ai).performClick();
        assertStarted(StaticWebViewActivity.class, Config.JinGuYinQing + "?");
        item(R.id.rv_video_interpretation, 0).performClick();
        // The video opens in X5WebViewActivity with web_type 1.
        assertEquals(1, assertStarted(X5WebViewActivity.class, Config.HistoryVideo + "26&").getIntExtra("web_type", -1));

        item(R.id.rv_people_live, 0).performClick();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(TextLiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(1L, room.getLongExtra("teacherId", 0));

        main.findViewById(R.id.tv_more_lesson).performClick();
        Intent lessons = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), lessons.getComponent().getClassName());
        // newIntent delivers the intent to the running MainActivity, which must switch to the
        // lesson tab.
        controller.newIntent(lessons);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment instanceof LessonFragment, fragment.isVisible());
        }
    }

    /** The next screen started must be of that type, on the URL given plus the current time. */
    private Intent assertStarted(Class<?> screen, String urlStart) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("web_url");
        // Whatever follows urlStart must be digits only: "123" passes, and "123&x" fails.
        assertTrue(url, url.startsWith(urlStart) && url.substring(urlStart.length()).matches("\\d+"));
        return intent;
    }

    /** Pulls up and returns the message shown; the spinner must be gone. */
    private String pullUpNewsForToast(int type) {
        ShadowToast.reset();
        pullUpNews(type);
        TestHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertSpinnerGone();
        // The toast text is read from the TextView inside the toast's view.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Home's load-more / refresh spinner has slid away: the content is back in place. */
    private void assertSpinnerGone() {
        // Two seconds lets the spinner's slide-back animation finish before translationY is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, main.findViewById(R.id.coordinatorLayout).getTranslationY(), 0f);
    }

    /** Pulls up at the end of a news page, with the header collapsed as after scrolling. */
    private void pullUpNews(int type) {
        ((AppBarLayout) main.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        RecyclerView list = news(type);
        // Scrolls to the last row so the pull-up reaches the load-more end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // A negative dy drags upward.
        pull(list, -600);
    }

    /** A drag of dy px on Home's refresh layout from the view's right part (news pictures: wrapped titles scroll). */
    private void pull(View under, int dy) {
        ViewGroup root = main.findViewById(R.id.customRefreshLayout);
        int[] at = new int[2];
        int[] origin = new int[2];
        under.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        // Coordinates are taken relative to the refresh layout, 90% across and halfway down the
        // given view. A 1000-px-wide view at the layout's left edge is pressed at x 900.
        TestActions.pull(root, at[0] - origin[0] + under.getWidth() * 0.9f, at[1] - origin[1] + under.getHeight() / 2f, dy);
    }

    private RecyclerView news(int type) {
        ViewPager pages = main.findViewById(R.id.vp_news);
        View page = ((BaseViewPagerAdapter) pages.getAdapter()).getItem(type).getView();
        // The page's view is null until the ViewPager has created that fragment's view.
        return page == null ? null : page.findViewById(R.id.rv_information);
    }

    private int rows(int type) {
        RecyclerView list = news(type);
        // -1 means not ready yet, so waits on a row count keep polling.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private View newsRow(int type, int position) {
        RecyclerView list = news(type);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling first lays out the holder; positions that are off screen have none.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView rv(int id) {
        return main.findViewById(id);
    }

    private View item(int list, int position) {
        return rv(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
