/*
 * Checks the gold popup on the main screen. Each test starts MainActivity and waits until the
 * reply to the popup's image call has set the private mainGoldPopupwindow field. Clicking the gold
 * button then shows the popup and dims the window to alpha 0.4. After a successful call the ad
 * image is no longer the default mipmap; a call made offline leaves the default in place. Both
 * ways of closing, the gold-stock option without WeChat and the cancel button, hide the popup and
 * bring alpha back to 1.
 */
package com.norvaza.diagnosis.dialog;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TestActions;
import com.norvaza.diagnosis.TestHost;
import com.norvaza.diagnosis.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainGoldPopupwindowTest {

    @Before
    public void pointAtStandIn() throws Exception {
        // Reading SERVER runs TestHost's static start-up, so the host property is set before
        // MainActivity's code reads it.
        TestHost.SERVER.url();
    }

    @Test
    public void goldButtonShowsTheJinguImageTriesWechatAndClosesRestoringTheDim() throws Exception {
        MainActivity main = startMain();
        PopupWindow popup = showPopup(main);
        ImageView ad = popup.getContentView().findViewById(R.id.iv_ad);
        // The loaded image replaces the default mipmap, so the wait ends once the drawable comes
        // from anything other than that resource.
        TestHost.waitFor(() -> shadowOf(ad.getDrawable()).getCreatedFromResId() != R.mipmap.main_gold_popupwindow);

        popup.getContentView().findViewById(R.id.iv_gold_stock).performClick();
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

        // Showing the popup a second time returns the same PopupWindow instead of building a new
        // one.
        assertSame(popup, showPopup(main));
        popup.getContentView().findViewById(R.id.iv_cancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void failedImageCallShowsTheDefaultImage() throws Exception {
        MainActivity main;
        try (AutoCloseable offline = TestActions.offline()) {
            // Only the start, and so the image call it waits on, runs offline. The block closes
            // before the popup is shown.
            main = startMain();
        }
        ImageView ad = showPopup(main).getContentView().findViewById(R.id.iv_ad);
        assertEquals(R.mipmap.main_gold_popupwindow, shadowOf(ad.getDrawable()).getCreatedFromResId());
    }

    /** Starts the main screen and waits for the reply of the image call. */
    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The field is private, so it is read by reflection. The wait ends once the reply has been
        // handled, whether it succeeded or failed.
        TestHost.waitFor(() -> ReflectionHelpers.getField(main, "mainGoldPopupwindow") != null);
        return main;
    }

    private static PopupWindow showPopup(MainActivity main) {
        main.findViewById(R.id.iv_gold_stock).performClick();
        // Runs the posted work so the popup is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(0.4f, main.getWindow().getAttributes().alpha, 0f);
        return popup;
    }
}
