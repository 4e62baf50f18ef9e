/*
 * Robolectric test that walks the app from WelcomeActivity through at most five screens. After
 * each screen opens, it runs the main looper for about three seconds and saves the decor view as a
 * PNG. If the screen has a guide pager, it clicks the pager's last child. On MainActivity it taps
 * the other three tabs and saves each one. It then follows the next started activity of this app.
 */
package com.norvaza.diagnosis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.norvaza.diagnosis.ui.MainActivity;
import com.norvaza.diagnosis.ui.welcome.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric from the manifest's launcher activity against the web API stand-in,
 * follows the activities it opens and saves a PNG of each screen under target/screens/.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("web API stand-in at " + TestHost.SERVER.url());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        int step = 0;
        // The cap of five stops the walk even if screens keep opening one another.
        while (intent != null && step < 5) {
            Activity activity = TestActions.open(intent);
            settle();
            // Files are numbered in visit order, e.g. 1-WelcomeActivity; the tab shots reuse the
            // same step number.
            save(activity, ++step + "-" + activity.getClass().getSimpleName());
            // This is null on screens without the guide pager, which skips the click.
            ViewPager guide = activity.findViewById(R.id.vp_guide);
            if (guide != null) {
                // the guide's last page lets the user enter
                guide.getChildAt(guide.getAdapter().getCount() - 1).performClick();
            }
            if (activity instanceof MainActivity) {
                // the other tabs of the main screen
                for (int tab : new int[]{R.id.ll_lesson, R.id.ll_select_stock, R.id.ll_mine}) {
                    activity.findViewById(tab).performClick();
                    settle();
                    save(activity, step + "-" + activity.getResources().getResourceEntryName(tab));
                }
            }
            do {
                // system intents (the permission request) have no component of this app
                intent = shadowOf(activity).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
    }

    /**
     * Runs queued main-thread work over and over for about 3 seconds of wall time, sleeping 50 ms
     * between rounds so work from other threads can post its results back.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set instead of dropping it; the loop still runs until
                // its deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; createBitmap throws if the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored, because mkdirs also returns false when the folder already exists.
        dir.mkdirs();
        // try-with-resources closes the file even when compress throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screens/" + name + ".png");
    }
}
