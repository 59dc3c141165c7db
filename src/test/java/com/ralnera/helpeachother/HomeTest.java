/*
 * Robolectric tests of the home screen against TestServer. The first test seeds the server with
 * two accounts on plan 1002 and zeroes the local plan totals. It then checks the list size, checks
 * that row 2's count is refreshed from the server, and checks that a tap starts
 * PlanDetailsActivity with goods_type. The helpers text, tap and row address rows by data
 * position, add one for the header, and wait until the row is laid out. SignInTest reuses tap.
 */
package com.ralnera.helpeachother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.entity.Goods;
import com.ralnera.helpeachother.ui.plan.PlanDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

/** Job 2: home lists the four plans with the server's member counts; a tap opens the plan's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class HomeTest {

    @Test
    public void listsPlansWithServerCountsAndOpensDetails() {
        // Two seeded accounts join plan 1002, so that plan's count should rise by at least 2.
        TestServer.get().seed("[{\"accounts\":[{\"planId\":\"1002\"},{\"planId\":\"1002\"}]}]");
        // With every local total at zero, the text "已有0人加入" shows that the server's answer has not
        // arrived yet.
        for (Goods goods : DataServer.getInstance().getGoodsList()) goods.total = "0";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView plans = home.findViewById(R.id.home_rv);
        // One header row plus four plans.
        assertEquals(1 + 4, plans.getAdapter().getItemCount());
        // Blocks until the server's count replaces the zeroed text.
        TestServer.waitFor(() -> !text(plans, 2, R.id.home_item_total).equals("已有0人加入"));
        assertEquals("中老年计划", text(plans, 2, R.id.home_item_title));
        // Removing the non-digits turns "已有10567人加入" into 10567. The check uses at least, so other
        // accounts already on the server do not fail the test.
        assertTrue(Integer.parseInt(text(plans, 2, R.id.home_item_total).replaceAll("\\D", "")) >= 10565 + 2);

        tap(plans, 1);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(PlanDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping data position 1 must pass goods_type 1.
        assertEquals(1, details.getIntExtra("goods_type", -1));
    }

    /** A fragment made with an argument keeps it. */
    @Test
    public void fragmentsKeepTheirArgument() {
        Map<String, Object> args = Collections.singletonMap("key", 7);
        // Both fragments must put the map's int value into their arguments under the same key.
        assertEquals(7, HomeFragment.newInstance(args).getArguments().getInt("key"));
        assertEquals(7, PersonalFragment.newInstance(args).getArguments().getInt("key"));
    }

    /** The text of a view in the list row of a data position (the header row comes first). */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** A finger tap on the list row of a data position. */
    static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        // The centre of the row, in the list's own coordinates, since the event is dispatched to
        // the list.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 10 ms apart count as a click, not a scroll or a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View row(RecyclerView list, int position) {
        // Waits until the holder exists and no layout is pending, so the row's position and size
        // are final before they are used.
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position + 1) != null && !list.isLayoutRequested());
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }
}
