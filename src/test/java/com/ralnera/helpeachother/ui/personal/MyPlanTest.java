/*
 * Checks the my-plans list, its row actions and the voucher screen, using plans read from the
 * shared HelpServer. seed runs before each test: it signs out and loads two users, one with two
 * plans at different balances and one with none. openMyPlans sets the user id, builds the
 * activity, refreshes it and idles the main looper until the server's login reply lands, so rows
 * exist before any check. tap sends real touch events because the list's item listener reacts to
 * touches. The h1200dp qualifier gives a screen tall enough for both rows to be laid out. The last
 * test builds MoneyStatusLinearLayout on its own and needs no server.
 */
package com.ralnera.helpeachother.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.TestServer;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.entity.Goods;
import com.ralnera.helpeachother.ui.pay.RechargeActivity;
import com.ralnera.helpeachother.ui.plan.PlanDetailsActivity;
import com.ralnera.helpeachother.ui.widget.MoneyStatusLinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** Jobs 10 and 11: my plans from the server, their balance states, dialogs, and one plan's voucher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyPlanTest {
    /**
     * Two 18-character IDs; the list masks each one to its first four and last four characters,
     * with ten stars between.
     */
    private static final String ID_1 = "110101199001011234";
    private static final String ID_2 = "310101201001015678";

    @Before
    public void seed() {
        TestServer.signOut();
        // The plan at balance 5 falls in the warn state and the one at 40 in the full state; only
        // the second has a beneficiary and type, which the voucher test reads.
        TestServer.get().seed("[{\"userId\":\"myplan-two\",\"accounts\":["
                + "{\"planId\":\"1002\",\"cardName\":\"张三\",\"cardId\":\"" + ID_1 + "\",\"amount\":\"5\",\"plan\":{\"planName\":\"中老年互助计划\"}},"
                + "{\"planId\":\"1003\",\"cardName\":\"李四\",\"cardId\":\"" + ID_2 + "\",\"amount\":\"40\","
                + "\"beneftName\":\"王五\",\"beneftType\":\"type_mate\"}]},{\"userId\":\"myplan-none\"}]");
    }

    /** Signed in as the user (as restored at launch), opens my plans and pulls to refresh from the server. */
    private RecyclerView openMyPlans(String userId) {
        // Only the id is set; isLogin stays false until the refresh's reply from the server
        // arrives.
        DataServer.sInformation.userId = userId;
        MyPlanActivity activity = Robolectric.buildActivity(MyPlanActivity.class).setup().get();
        activity.onRefresh();
        // idleFor advances the paused looper's clock by one second, running work the refresh
        // posted, delayed work included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitFor(() -> DataServer.isLogin);
        // The further 100 ms lets the list lay out the rows bound from the reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.findViewById(R.id.myplan_rv);
    }

    private static View row(RecyclerView rv, int position) {
        // Returns null for a row that is not laid out, so a NullPointerException here means the
        // data or layout was not ready.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger tap on the row's child view, which the list's OnItemClickListener turns into a child click. */
    private static void tap(RecyclerView rv, int position, int id) {
        View child = row(rv, position).findViewById(id);
        int[] list = new int[2];
        int[] at = new int[2];
        rv.getLocationOnScreen(list);
        child.getLocationOnScreen(at);
        // The coordinates are relative to the list: the child's screen offset minus the list's,
        // plus half the child's size. For example, a 40 by 40 child at 300,500 in a list at 0,100
        // is hit at 320,420.
        float x = at[0] - list[0] + child.getWidth() / 2f;
        float y = at[1] - list[1] + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart make a short tap, not a long press.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets work posted by the click handler run before the test reads results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void assertDialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // Searching the dialog's whole view tree for the text works whatever layout the dialog
        // uses.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(dialog.isShowing() && !found.isEmpty());
        // The dialog is dismissed so the next check finds no stale dialog showing.
        dialog.dismiss();
    }

    @Test
    public void myPlansShowTheServersPlans() {
        RecyclerView rv = openMyPlans("myplan-two");
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("中老年互助计划", text(row(rv, 0), R.id.myplan_item_plan_name));
        assertEquals("张三", text(row(rv, 0), R.id.myplan_item_insure_name));
        assertEquals("1101**********1234", text(row(rv, 0), R.id.myplan_item_id_number));
        assertEquals("3101**********5678", text(row(rv, 1), R.id.myplan_item_id_number));
        assertEquals("5", text(row(rv, 0), R.id.myplan_item_balance_number));
        // Balance 5 enables only the warn label; the second row, at 40, enables full.
        assertTrue(row(rv, 0).findViewById(R.id.myplan_item_money_warn).isEnabled());
        assertFalse(row(rv, 0).findViewById(R.id.myplan_item_money_full).isEnabled());
        assertTrue(row(rv, 1).findViewById(R.id.myplan_item_money_full).isEnabled());

        // The eye toggles between the full ID and the masked one, so two taps restore the mask.
        tap(rv, 0, R.id.myplan_item_id_number_eye);
        assertEquals(ID_1, text(row(rv, 0), R.id.myplan_item_id_number));
        tap(rv, 0, R.id.myplan_item_id_number_eye);
        assertEquals("1101**********1234", text(row(rv, 0), R.id.myplan_item_id_number));

        tap(rv, 0, R.id.day_why_image);
        assertDialogShows("等待期说明");
        tap(rv, 0, R.id.money_why_image);
        assertDialogShows("余额说明");

        tap(rv, 1, R.id.myplan_item_recharge);
        // The list starts screens so that the intent is read from the application's shadow rather
        // than the activity's.
        Intent recharge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // myplan_key carries the tapped row's position.
        assertEquals(1, recharge.getIntExtra("myplan_key", -1));
        tap(rv, 1, R.id.myplan_item_voucher);
        Intent voucher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyPlanVoucherActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals(1, voucher.getIntExtra("myplan_key", -1));
    }

    @Test
    public void userWithoutPlansSeesTheEmptyView() {
        RecyclerView rv = openMyPlans("myplan-none");
        // With no plans, the adapter shows its empty view in place of rows.
        View empty = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getEmptyView();
        assertTrue(empty.isShown());
        assertEquals("暂无保障计划", ((TextView) empty).getText().toString());
    }

    @Test
    public void voucherShowsTheTappedPlan() {
        RecyclerView rv = openMyPlans("myplan-two");
        tap(rv, 1, R.id.myplan_item_voucher);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyPlanVoucherActivity voucher = Robolectric.buildActivity(MyPlanVoucherActivity.class, intent).setup().get();
        // The second plan is expected to map to goods index 3, whose title and sum resources the
        // voucher shows.
        Goods goods = DataServer.getInstance().getGoods(3);
        assertEquals(voucher.getString(goods.getHome_title()), voucher.mPlanName.getText().toString());
        assertEquals(voucher.getString(goods.getVoucher_money()), voucher.mPlanMoneySum.getText().toString());
        assertEquals("40", voucher.mPlanBalance.getText().toString());
        assertEquals("李四", voucher.mPlanInsureName.getText().toString());
        assertEquals("3101**********5678", voucher.mPlanIdNumber.getText().toString());
        assertEquals("王五", voucher.mPlanBeneficiary.getText().toString());
        // The seeded type_mate is shown as the relation label.
        assertEquals("配偶", voucher.mPlanRelation.getText().toString());
        // On the voucher, the show button reveals the full ID.
        voucher.mPlanShowIdBtn.performClick();
        assertEquals(ID_2, voucher.mPlanIdNumber.getText().toString());

        voucher.mPlanInfoLayout.performClick();
        Intent details = shadowOf(voucher).getNextStartedActivity();
        assertEquals(PlanDetailsActivity.class.getName(), details.getComponent().getClassName());
        // goods_type 3 matches the goods index used above.
        assertEquals(3, details.getIntExtra("goods_type", -1));
    }

    @Test
    public void balanceStateIsWarnUnder9NormalUnder30ElseFull() {
        MoneyStatusLinearLayout status = new MoneyStatusLinearLayout(RuntimeEnvironment.getApplication());
        int[] labels = {R.id.myplan_item_money_warn, R.id.myplan_item_money_normal, R.id.myplan_item_money_full};
        // Under 1 (after 30, as in a reused row) no state holds.
        String[] balances = {"1", "8.9", "9", "29.9", "30", "0.5"};
        // For each balance, this holds the index of the label expected to be enabled: 0 warn, 1
        // normal, 2 full, -1 none. 8.9 stays warn while 9 turns normal, and 29.9 stays normal
        // while 30 turns full, so each lower bound is inclusive.
        int[] states = {0, 0, 1, 1, 2, -1};
        for (int i = 0; i < balances.length; i++) {
            // One widget serves every balance, so each call must also turn off the previous label.
            status.setText(balances[i]);
            assertEquals(balances[i], ((TextView) status.findViewById(R.id.myplan_item_balance_number)).getText().toString());
            for (int j = 0; j < labels.length; j++) {
                // The balance is passed as the assertion message, so a failure names its case.
                assertEquals(balances[i], j == states[i], status.findViewById(labels[j]).isEnabled());
            }
        }
    }
}
