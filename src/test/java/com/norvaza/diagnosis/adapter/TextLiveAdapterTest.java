/*
 * Binds one reused live-message row first to an image-only post and then to a text post, and
 * checks that nothing from the first message stays on the second. The first bind must show the
 * certificate number, a relative publish time, only the first image and no text. Clicking that
 * image must start PhotoViewPagerActivity with that single URL. The second bind must hide the
 * certificate and the image, and show the text with its markup removed.
 */
package com.norvaza.diagnosis.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvaza.common.widget.adapter.recyclerview.base.ViewHolder;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.bean.response.TextLiveInfo;
import com.norvaza.diagnosis.ui.PhotoViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextLiveAdapterTest {

    @Test
    public void reusedRowShowsOnlyWhatEachMessageHas() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Publish times reach the adapter as text in this pattern, so the relative time it shows
        // depends on reading them back in this form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        List<TextLiveInfo> rows = new ArrayList<>();
        // An image-only post with a certificate, 5 minutes old.
        TextLiveInfo picture = new TextLiveInfo();
        picture.setCertificate_num("A01");
        picture.setImgPathList(Arrays.asList("http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png"));
        // 5 × 60000 + 1000 ms before now makes the post 301 s old. Formatting drops the
        // milliseconds, which only moves the stored time earlier, so the age stays above five
        // minutes and the row reads "5分钟前".
        picture.setPubtime(format.format(System.currentTimeMillis() - 5 * 60000 - 1000));
        rows.add(picture);
        // Text with images: only the text shows; no certificate.
        TextLiveInfo text = new TextLiveInfo();
        text.setShortContent("<b>hello</b>");
        text.setImgPathList(Arrays.asList("http://127.0.0.1:1/c.png"));
        text.setPubtime(picture.getPubtime());
        rows.add(text);
        TextLiveAdapter adapter = new TextLiveAdapter(activity, rows);
        // A single holder, made for row 0's view type, is bound to both rows, so the second bind
        // runs on views that the first bind already changed.
        ViewHolder row = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));

        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.getView(R.id.tv_certificate_num).getVisibility());
        assertTrue(((TextView) row.getView(R.id.tv_certificate_num)).getText().toString().endsWith("A01"));
        assertEquals("5分钟前", ((TextView) row.getView(R.id.push_time)).getText().toString());
        assertEquals(View.GONE, row.getView(R.id.tv_content).getVisibility());
        assertEquals(View.VISIBLE, row.getView(R.id.iv_content).getVisibility());
        row.getView(R.id.iv_content).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        // Only a.png is passed on, although the post holds two images.
        assertEquals(Arrays.asList("http://127.0.0.1:1/a.png"), viewer.getStringArrayListExtra("PhotoViewPagerActivity"));

        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.getView(R.id.tv_certificate_num).getVisibility());
        assertEquals(View.VISIBLE, row.getView(R.id.tv_content).getVisibility());
        // The bold tags do not show up as text.
        assertEquals("hello", ((TextView) row.getView(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, row.getView(R.id.iv_content).getVisibility());
    }
}
