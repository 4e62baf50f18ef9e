/*
 * Checks the full-screen photo viewer. It takes its image URLs from the "PhotoViewPagerActivity"
 * string-list extra and its starting page from "position". The first test reaches the viewer from
 * a live room: it loads room 1's messages from the server, clicks a visible message image and
 * builds the viewer from the started intent. It then waits for the photo to be laid out and taps
 * it, which closes the viewer. The second test starts the viewer directly on the second of three
 * images and checks that paging rewrites the "n/total" index with only the current number
 * enlarged.
 */
package com.norvaza.diagnosis.ui;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TestHost;
import com.norvaza.diagnosis.ui.live.activity.TextLiveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewPagerActivityTest {

    @Before
    public void pointAtStandIn() {
        TestHost.SERVER.url();
    }

    @Test
    public void tappingMessageImageOpensItAndTappingPhotoCloses() {
        Intent room = new Intent();
        // The room is chosen by this long extra, and the server's messages for room 1 fill the
        // list.
        room.putExtra("teacherId", 1L);
        TextLiveActivity live = Robolectric.buildActivity(TextLiveActivity.class, room).setup().get();
        RecyclerView list = live.findViewById(R.id.rv_content);
        TestHost.waitFor(() -> list.getChildCount() > 0);
        View image = null;
        // Rows without images keep iv_content hidden; the loop ends on the last row that shows
        // one.
        for (int i = 0; i < list.getChildCount(); i++) {
            View candidate = list.getChildAt(i).findViewById(R.id.iv_content);
            if (candidate.getVisibility() == View.VISIBLE) {
                image = candidate;
            }
        }
        image.performClick();
        Intent intent = shadowOf(live).getNextStartedActivity();
        // The viewer gets just this one URL, served under the host's img/live path.
        assertEquals(Arrays.asList(TestHost.SERVER.url() + "img/live/111.png"),
                intent.getStringArrayListExtra("PhotoViewPagerActivity"));

        PhotoViewPagerActivity viewer = Robolectric.buildActivity(PhotoViewPagerActivity.class, intent).setup().get();
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.index)).getText().toString());
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        PhotoView photo = (PhotoView) pager.getChildAt(0);
        // A display rect exists only once the photo has been laid out, so the tap has somewhere to
        // land.
        TestHost.waitFor(() -> photo.getDisplayRect() != null);
        tap(photo, photo.getDisplayRect());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void startsAtGivenPositionAndPagingUpdatesEnlargedIndex() {
        ArrayList<String> images = new ArrayList<>();
        // Other images than the job test's: Glide outlives the test, and a load it left running would never end.
        for (String id : new String[]{"203", "207", "303"}) {
            images.add(TestHost.SERVER.url() + "img/live/" + id + ".png");
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("PhotoViewPagerActivity", images);
        // Position 1 is the second image, so the index reads "2/3".
        intent.putExtra("position", 1);
        PhotoViewPagerActivity viewer = Robolectric.buildActivity(PhotoViewPagerActivity.class, intent).setup().get();
        TextView index = viewer.findViewById(R.id.index);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());

        // Changing the page from code alone must update the index text.
        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/3", index.getText().toString());
        Spanned text = (Spanned) index.getText();
        RelativeSizeSpan[] spans = text.getSpans(0, text.length(), RelativeSizeSpan.class);
        // One RelativeSizeSpan covering characters 0 to 1 means only the "1" of "1/3" is enlarged.
        assertEquals(1, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(1, text.getSpanEnd(spans[0]));
        assertFalse(viewer.isFinishing());
    }

    /** A single tap at the middle of the rect; the tap counts once the double-tap time has passed. */
    private static void tap(View view, RectF rect) {
        long t = SystemClock.uptimeMillis();
        // Both events share one down time, so the view reads them as a single gesture, with the up
        // coming 50 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
