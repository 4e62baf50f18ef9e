/*
 * Follows the whole launch path in one test, because the last step depends on what the earlier
 * steps stored. A first WelcomeActivity starts GuidePageActivity and finishes. The guide's second
 * and last page starts MainActivity, which opens on the home tab with its label in the primary
 * color and a visible HomeFragment. A WelcomeActivity built after that starts MainActivity
 * directly.
 */
package com.norvaza.diagnosis.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.TestHost;
import com.norvaza.diagnosis.ui.home.fragment.HomeFragment;
import com.norvaza.diagnosis.ui.welcome.activity.GuidePageActivity;
import com.norvaza.diagnosis.ui.welcome.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void pointAtStandIn() {
        // Touching SERVER starts the server and sets the host property before any activity is
        // built.
        TestHost.SERVER.url();
    }

    @Test
    public void firstLaunchGoesThroughGuideAndLaterLaunchesGoStraightToMain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent guideIntent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        // Tapping the first of the two pages starts nothing; only the last page leads on.
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
        pager.getChildAt(1).performClick();
        Intent mainIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        TextView home = main.findViewById(R.id.tv_home);
        assertEquals(main.getResources().getColor(R.color.colorPrimary), home.getCurrentTextColor());
        // Lets the fragment transaction run before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container).isVisible());

        // The guide has been seen by now, so Welcome skips it.
        WelcomeActivity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }
}
