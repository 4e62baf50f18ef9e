/*
 * Drives MainActivity's bottom tabs. Each click must give only its own label the primary color,
 * leave the others dark gray, and make only its own fragment visible. The same walk is repeated
 * after the activity is recreated. find also fails if two fragments of one type are held, which
 * catches a recreation that adds copies. A second test checks the two-press exit: presses more
 * than two seconds apart only show the warning toast, and a press soon after another one finishes
 * the activity.
 */
package com.norvaza.diagnosis.ui;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TestHost;
import com.norvaza.diagnosis.ui.home.fragment.HomeFragment;
import com.norvaza.diagnosis.ui.lesson.fragment.LessonFragment;
import com.norvaza.diagnosis.ui.mine.fragment.MineFragment;
import com.norvaza.diagnosis.ui.selectstock.fragment.SelectStockFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * The three arrays are parallel: index i is the same tab's clickable area, label and fragment
     * class.
     */
    private static final int[] TABS = {R.id.ll_home, R.id.ll_lesson, R.id.ll_select_stock, R.id.ll_mine};
    private static final int[] LABELS = {R.id.tv_home, R.id.tv_lesson, R.id.tv_select_stock, R.id.tv_mine};
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, LessonFragment.class,
            SelectStockFragment.class, MineFragment.class};

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startMain() {
        TestHost.SERVER.url();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @Test
    public void eachTabShowsOnlyItsFragmentAndHighlightsOnlyItselfAlsoAfterARecreation() {
        selectEachTab();
        // a rotation: the restored tabs are shown and hidden again, with no new copy over them
        main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        selectEachTab();
    }

    private void selectEachTab() {
        int primary = main.getResources().getColor(R.color.colorPrimary);
        // The screen starts on home, index 0, so the walk visits the other three first and ends on
        // home, with every click changing the tab.
        for (int selected : new int[]{1, 2, 3, 0}) {
            main.findViewById(TABS[selected]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < TABS.length; i++) {
                TextView label = main.findViewById(LABELS[i]);
                assertEquals(i == selected ? primary : Color.DKGRAY, label.getCurrentTextColor());
                Fragment fragment = find(FRAGMENTS[i]);
                // A tab that has not been opened yet may hold no fragment, so only existing
                // fragments are checked.
                if (fragment != null) {
                    assertEquals(i == selected, fragment.isVisible());
                }
            }
            assertTrue(find(FRAGMENTS[selected]).isVisible());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesAndSlowerPressesOnlyWarn() {
        main.onBackPressed();
        assertEquals("再按一次退出App!", ShadowToast.getTextOfLatestToast());
        // Robolectric's SystemClock.sleep moves the fake clock 2.5 s ahead, past the two-second
        // window, so the next press counts as a first press again.
        SystemClock.sleep(2500);
        // Clears the first toast, so the next assert only passes if a new toast is shown.
        ShadowToast.reset();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出App!", ShadowToast.getTextOfLatestToast());
        // 500 ms after the second press is well inside two seconds, so the third press exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The one fragment of the type that the screen holds, or null. */
    private Fragment find(Class<?> type) {
        Fragment found = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // A second match fails the test, so a duplicate copy cannot hide behind the first
                // one.
                assertNull(found);
                found = fragment;
            }
        }
        return found;
    }
}
