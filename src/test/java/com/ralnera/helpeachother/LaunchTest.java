/*
 * Walks one first-launch path. The splash finishes on its own timer and starts the guide. The
 * guide's start button stores first_time_key as false and opens home. A second splash, now seeing
 * that flag, goes home when tapped. The steps share the preferences, so they must run in this
 * order.
 */
package com.ralnera.helpeachother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralnera.helpeachother.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the splash leads to the guide on the first launch and straight home after it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchCountsDownToGuideThenTapSkipsHome() throws Exception {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Allows up to 6 seconds of real time and pumps the main looper every 50 ms, so the
        // splash's posted countdown can run.
        long end = System.currentTimeMillis() + 6000;
        while (!loading.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.guide_start).performClick();
        // The guide has saved the flag that later launches read.
        assertFalse(SharedPreUtils.getBoolean("first_time_key", true));
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        LoadingActivity second = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The tap comes before the looper is pumped, so it is the tap, not the countdown, that
        // goes home.
        second.findViewById(R.id.slide).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
        // The tap started exactly one activity.
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
