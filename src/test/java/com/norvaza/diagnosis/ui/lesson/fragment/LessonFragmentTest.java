/*
 * Robolectric tests that drive the lesson tab of MainActivity against TestHost.SERVER, covering
 * the loading spinner, the two-column video grid, opening a video in X5WebViewActivity, paging
 * with pull-up and pull-down, the error toast with its retry view, and the no-data view. Each test
 * gets a fresh MainActivity from startMain and must call openTab before anything else, because
 * openTab sets lessons and the view, list and layout helpers all look inside that fragment's view.
 * Drags go through TestActions.pull on the refresh layout, and its return value is checked to tell
 * whether the layout moved at all. Waiting is done with TestHost.waitFor, and whileDrawing also
 * advances the main looper clock so that animations and image loading can progress.
 */
package com.norvaza.diagnosis.ui.lesson.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TestActions;
import com.norvaza.diagnosis.TestHost;
import com.norvaza.diagnosis.bean.request.VideoHistroyRequest;
import com.norvaza.diagnosis.ui.MainActivity;
import com.norvaza.diagnosis.ui.X5WebViewActivity;
import com.norvaza.diagnosis.ui.lesson.presenter.LessonPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonFragmentTest {

    private MainActivity main;
    /**
     * Stays null until openTab runs, and every view helper dereferences it.
     */
    private LessonFragment lessons;

    @Before
    public void startMain() {
        // Touches TestHost.SERVER before MainActivity is built, so whatever that call prepares is
        // ready before the activity's first requests; the returned URL is not used.
        TestHost.SERVER.url();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsVideosTwoColumnsAndOpensOne() {
        // The lock must be released before the waitFor below, or the first page could never arrive
        // and the wait would stall.
        synchronized (TestHost.SERVER) {   // the stand-in answers nothing while this is held
            openTab();
            assertTrue(view(R.id.pv_loading).isShown());
        }
        RecyclerView list = list();
        // The first page holds 20 videos, and the spinner has to be gone as well, so that both the
        // data and the end of loading are observed.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 20 && !view(R.id.pv_loading).isShown());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // Equal tops with the second row further right means both items sit in the same row, which
        // is how the two columns are checked.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getLeft());
        // the newest video comes first
        assertEquals("李思涵:收盘点评", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2024-05-10 15:10-15:50", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        ImageView image = first.findViewById(R.id.iv_live);
        // The thumbnail counts as loaded once the drawable no longer comes from the placeholder
        // mipmap, and whileDrawing keeps the looper running while that happens.
        whileDrawing(() -> !isPlaceholder(image));

        first.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("web_url");
        // The URL is passed as the assertion message, so a failure prints the address that was
        // actually built.
        assertTrue(url, url.startsWith(Config.HistoryVideo + "26&"));
        // The web activity is built from the very intent the click produced, so the extras are
        // exactly those the lesson list sent.
        X5WebViewActivity video = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        ViewGroup x5 = video.findViewById(R.id.x5_web_view);   // holds the system web view doing the work
        // Child 0 of the X5 container is cast to a WebView, and its last loaded URL has to equal
        // the extra unchanged.
        assertEquals(url, shadowOf((WebView) x5.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void pullUpLoadsNextPagesUntilNoMoreAndPullDownReloadsPageOne() {
        openTab();
        RecyclerView list = list();
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 20);

        toEnd(list);
        // A negative distance drags upward past the end of the list; a result below zero means the
        // layout followed the finger and started a load.
        assertTrue(TestActions.pull(layout(), -600) < 0);
        // The second page brings 6 more videos: 20 + 6 = 26.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 26);
        // the oldest video has no image: it keeps the placeholder
        toEnd(list);
        // toEnd comes first because findViewHolderForAdapterPosition gives null for a position
        // that is not laid out; 25 is the last index of 26.
        assertTrue(isPlaceholder(list.findViewHolderForAdapterPosition(25).itemView.findViewById(R.id.iv_live)));
        assertEquals("王明远:早盘解读", ((TextView) list.findViewHolderForAdapterPosition(25).itemView
                .findViewById(R.id.tv_title)).getText().toString());

        // past the end: no more to load, so pulling up no longer moves the list
        toEnd(list);
        assertTrue(TestActions.pull(layout(), -600) < 0);
        // settle lets the empty load finish and the list slide back before canScrollVertically is
        // read.
        settle();
        assertFalse(list.canScrollVertically(1));
        // The third argument is the delta for a floating-point compare: the pull must not move the
        // layout at all, and the count stays at 26.
        assertEquals(0, TestActions.pull(layout(), -600), 0);
        assertEquals(26, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        // Idling lets the scroll take effect, so the pull-down starts at the top of the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestActions.pull(layout(), 800) > 0);
        // A pull-down replaces the list with page one rather than adding to it, so the count drops
        // from 26 back to 20.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 20);
        settle();
        // a reload starts again, with more to load
        toEnd(list);
        assertTrue(TestActions.pull(layout(), -600) < 0);
        // After a reload, load-more is enabled again and one pull-up reaches 26 as before.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 26);
    }

    @Test
    public void failedLoadsShowTheirMessageAndRetryLoadsAgain() throws Exception {
        // The network is off only inside this block; closing the resource turns it back on, so the
        // retry below can succeed.
        try (AutoCloseable offline = TestActions.offline()) {
            openTab();
            TestHost.waitFor(() -> view(R.id.tv_refresh).isShown());
        }
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
        // A failed first load adds nothing to the adapter.
        assertEquals(0, list().getAdapter().getItemCount());

        view(R.id.tv_refresh).performClick();
        TestHost.waitFor(() -> list().getAdapter().getItemCount() == 20);
        assertFalse(view(R.id.tv_refresh).isShown());

        // with videos shown, a failed pull-up keeps them and lets go of the list
        ShadowToast.reset();
        toEnd(list());
        try (AutoCloseable offline = TestActions.offline()) {
            assertTrue(TestActions.pull(layout(), -600) < 0);
            // settle runs while still offline, so the failing load-more finishes before the
            // network returns.
            settle();
        }
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
        assertEquals(20, list().getAdapter().getItemCount());
        assertFalse(view(R.id.tv_refresh).isShown());
    }

    @Test
    public void noVideosShowsNoDataView() throws Exception {
        // The test starts from a failed first load so that it can check the no-data view replaces
        // the retry view.
        try (AutoCloseable offline = TestActions.offline()) {
            openTab();
            TestHost.waitFor(() -> view(R.id.tv_refresh).isShown());
        }
        // a first page that is empty: asked for past the end
        new LessonPresenter(lessons).getLessonDatas(new VideoHistroyRequest(1000, 20, "down"));
        TestHost.waitFor(() -> view(R.id.tv_no_no_data).isShown());
        assertEquals("暂无视频", ((TextView) view(R.id.tv_no_no_data)).getText().toString());
        assertFalse(view(R.id.tv_refresh).isShown());
        // With no data shown, an upward pull must not move the layout.
        assertEquals(0, TestActions.pull(layout(), -600), 0);
    }

    private void openTab() {
        lessons = (LessonFragment) TestActions.openTab(main, R.id.ll_lesson);
    }

    /** Waits for the pending load to finish and the list to slide back. */
    private void settle() {
        // Child 0 of the refresh layout is the content that the pull shifts; a translationY of 0
        // means it is back at rest.
        whileDrawing(() -> layout().getChildAt(0).getTranslationY() == 0);
    }

    /** Waits for the condition while the screen goes on drawing frames and animating. */
    private static void whileDrawing(BooleanSupplier condition) {
        TestHost.waitFor(() -> {
            // Each poll first moves the main looper 50 ms ahead, so posted callbacks and
            // animations run between checks of the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static boolean isPlaceholder(ImageView image) {
        // Only a drawable created from R.mipmap.wukecheng_pic counts; a loaded image reports a
        // different resource id.
        return shadowOf(image.getDrawable()).getCreatedFromResId() == R.mipmap.wukecheng_pic;
    }

    private static void toEnd(RecyclerView list) {
        // Scrolls to the last adapter position, and the idle then runs the layout pass so that the
        // holders near the end exist.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        // Requires openTab to have run and the fragment's view to exist.
        return lessons.getView().findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.rv_content);
    }

    private ViewGroup layout() {
        return (ViewGroup) view(R.id.customRefreshLayout);
    }
}
