/*
 * Robolectric tests for the text live room: entering it from a row on the home screen, filling the
 * header from teacher detail when logged in, the message list with its pull-down for older
 * messages and pull-up for the newest page, the share buttons, failure and retry while offline,
 * and recreation. Each test prepares TestHost.SERVER in pointAtStandIn, and then either follows
 * the click from MainActivity or builds TextLiveActivity directly from an intent carrying
 * teacherId. The ids helper checks the list contents by asserting that message ids rise by one
 * from row to row, and reduces them to "first..last" so that whole pages can be compared in one
 * assertion.
 */
package com.norvaza.diagnosis.ui.live.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TestActions;
import com.norvaza.diagnosis.TestHost;
import com.norvaza.diagnosis.adapter.TextLiveAdapter;
import com.norvaza.diagnosis.bean.response.TextLiveInfo;
import com.norvaza.diagnosis.ui.MainActivity;
import com.norvaza.diagnosis.ui.live.fragment.TextLiveMsgFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextLiveActivityTest {

    @Before
    public void pointAtStandIn() {
        // Called before any activity is built so the server is prepared ahead of the first
        // request; the returned URL is ignored.
        TestHost.SERVER.url();
    }

    @Test
    public void homeRowOpensRoomWithNewestMessagesAndPullsLoadOlderOrNewest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rooms = main.findViewById(R.id.rv_people_live);
        // Waits for the home screen's live rows to load and lay out, so child 0 can be read and
        // clicked.
        TestHost.waitFor(() -> rooms.getChildCount() > 0);
        // The row's teacher name is saved so that the header and every message row can be compared
        // against it.
        String rowName = ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_teacher_name)).getText().toString();
        rooms.getChildAt(0).performClick();
        // The room is built from the intent the row click started, carrying the same extras.
        TextLiveActivity live = Robolectric.buildActivity(TextLiveActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // Not logged in: appTeacherDetail.htm answers TOKEN_IS_NULL, so the header keeps the row's values.
        assertEquals(rowName, ((TextView) live.findViewById(R.id.tv_live_name)).getText().toString());
        // Without teacher detail the status icon keeps its gone state.
        assertEquals(View.GONE, live.findViewById(R.id.iv_teacher_status).getVisibility());

        RecyclerView list = live.findViewById(R.id.rv_content);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The idle lets the list finish its layout and scroll before positions and children are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("103..112", ids(list));
        // Ten messages, 103 to 112, end at index 9; seeing that index as the last visible one
        // means the newest message is shown at the bottom.
        assertEquals(9, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
        boolean sawText = false;
        boolean sawImage = false;
        // Only the laid-out children are checked; each must show the row's teacher name, a
        // certificate ending in the fixed code and a push time.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(rowName, ((TextView) row.findViewById(R.id.tv_teacherName)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.tv_certificate_num)).getText().toString().endsWith("A0120611010001"));
            assertFalse(TextUtils.isEmpty(((TextView) row.findViewById(R.id.push_time)).getText()));
            boolean image = row.findViewById(R.id.iv_content).getVisibility() == View.VISIBLE;
            // Exactly one of the image and the text is visible in each row, and the loop requires
            // at least one of each kind among the rows.
            assertEquals(!image, row.findViewById(R.id.tv_content).getVisibility() == View.VISIBLE);
            sawText |= !image;
            sawImage |= image;
        }
        assertTrue(sawText && sawImage);

        ViewGroup refresh = live.findViewById(R.id.customRefreshLayout);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        TestActions.pull(refresh, 600);
        // A pull-down at the top adds the two older messages in front: ids 101 to 112 make 12
        // rows.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("101..112", ids(list));
        TestActions.pull(refresh, 600);   // nothing older left: the list stays
        // One second of looper time lets any response and the bounce-back finish before the
        // unchanged list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("101..112", ids(list));

        // Index 11 is the last of the 12 rows, so the upward pull starts at the bottom.
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        TestActions.pull(refresh, -250);
        // A pull-up reloads the newest page and replaces the list, going from 12 rows back to the
        // 10 rows of 103 to 112.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("103..112", ids(list));

        for (int id : new int[]{R.id.iv_weChat, R.id.tv_weixin}) {
            int shown = ShadowToast.shownToastCount();
            live.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();   // butterknife takes the next click after this
            // A count that rises by exactly one shows that each control produced a single toast.
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        }
        live.findViewById(R.id.iv_back).performClick();
        // The back control finishes the activity rather than starting another one.
        assertTrue(live.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();   // lets ButterKnife take clicks again in later tests
    }

    @Test
    public void loggedInHeaderTakesNameAndStatusIconFromTeacherDetail() {
        // A logged-in session makes the teacher detail request succeed, which is what fills the
        // header.
        TestActions.logIn("13800138000", "demo1234");

        Intent intent = new Intent();
        intent.putExtra("teacherId", 2L);
        intent.putExtra("teacherName", "row name");
        // The intent is built directly, with teacher 2 and a placeholder name that the detail
        // response must replace.
        TextLiveActivity live = Robolectric.buildActivity(TextLiveActivity.class, intent).setup().get();
        TextView name = live.findViewById(R.id.tv_live_name);
        // The status icon turns visible only after detail is applied, so waiting for it orders the
        // name check after the response.
        TestHost.waitFor(() -> live.findViewById(R.id.iv_teacher_status).getVisibility() == View.VISIBLE);
        assertEquals("李思涵", name.getText().toString());
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoadsAgain() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("teacherId", 3L);
        TextLiveActivity live;
        try (AutoCloseable offline = TestActions.offline()) {
            // The whole first load, the retry view and the pull all happen offline, so every
            // request in this block fails.
            live = Robolectric.buildActivity(TextLiveActivity.class, intent).setup().get();
            // The retry view comes from the common module's resources, so its id is qualified with
            // that R.
            View retry = live.findViewById(com.norvaza.common.R.id.tv_refresh);
            TestHost.waitFor(retry::isShown);
            // a pull on the empty list tries the first load again: it fails too, and the spinner stops
            SmartRefreshLayout refresh = live.findViewById(R.id.customRefreshLayout);
            TestActions.pull(refresh, 600);
            // Waits for the refresh spinner to stop after the second failure, then idles so the
            // retry view can settle back into view.
            TestHost.waitFor(() -> !refresh.isRefreshing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(retry.isShown());
        }
        RecyclerView list = live.findViewById(R.id.rv_content);
        assertEquals(0, list.getAdapter().getItemCount());

        live.findViewById(com.norvaza.common.R.id.tv_refresh).performClick();
        // Back online, one tap on retry loads teacher 3's page: ids 303 to 312, 10 rows.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("303..312", ids(list));
        assertFalse(live.findViewById(com.norvaza.common.R.id.tv_refresh).isShown());
    }

    @Test
    public void recreatedRoomKeepsItsTeacher() {
        Intent intent = new Intent();
        intent.putExtra("teacherId", 3L);
        ActivityController<TextLiveActivity> controller = Robolectric.buildActivity(TextLiveActivity.class, intent).setup();
        // The first load must complete before recreate, so that the restored state already has a
        // teacher and a list.
        TestHost.waitFor(() -> ((RecyclerView) controller.get().findViewById(R.id.rv_content)).getAdapter().getItemCount() == 10);

        // a rotation: the restored message list asks for the same teacher, and no second list is added
        TextLiveActivity live = controller.recreate().get();
        RecyclerView list = live.findViewById(R.id.rv_content);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("303..312", ids(list));
        // Exactly one message fragment must be attached after recreation, which rules out a
        // restored fragment sitting next to a newly added one.
        assertEquals(1, live.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TextLiveMsgFragment).count());
    }

    /** First and last message id, e.g. "103..112"; checks that the ids in between run oldest first. */
    private static String ids(RecyclerView list) {
        // The adapter must be a TextLiveAdapter. An empty list would fail at get(0), so callers
        // wait for at least one row first.
        List<TextLiveInfo> rows = ((TextLiveAdapter) list.getAdapter()).getDatas();
        for (int i = 1; i < rows.size(); i++) {
            // Each id must be the previous id plus one, which proves the order is oldest first
            // with nothing skipped or repeated.
            assertEquals(rows.get(i - 1).getId() + 1, rows.get(i).getId());
        }
        return rows.get(0).getId() + ".." + rows.get(rows.size() - 1).getId();
    }
}
