/*
 * Runs the buying and recharge screens end to end against the shared HelpServer. signIn seeds a
 * user, sets the user id as if restored at launch and waits until the pick-up request marks the
 * app logged in; each test then builds an activity and drives its views. row fills one ID-card
 * row, warn reads a row's warning only while it is visible, and assertButton checks the buy
 * button's state and its price text. PaidPayTask stands in for PayTask only in the tests that
 * configure it; without it, paying is expected to fail. Each test seeds its own user id, so plans
 * paid in one test sit in an account no other test reads.
 */
package com.ralnera.helpeachother.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.TestServer;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.entity.NewPlan;
import com.ralnera.helpeachother.ui.personal.MyPlanActivity;
import com.ralnera.helpeachother.ui.widget.LoadingDialog;
import com.ralnera.helpeachother.util.RequestHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Jobs 8, 9, 12: join a plan, pay success, recharge, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayFlowTest {
    /**
     * Valid 18-character ID; substring(1) yields a 17-character one that must be rejected.
     */
    private static final String ID = "110101199001011234";

    /** This test's Alipay, where the payer pays: 9000 with the signed order's number and amount. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Runs in place of PayTask.payV2: it always reports status 9000 and ignores every pair of
         * the order string except biz_content.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) throws Exception {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            for (String pair : orderInfo.split("&")) {
                // substring(12) drops the 12-character "biz_content=" prefix, and the value is
                // URL-decoded before it is handed back as the result.
                if (pair.startsWith("biz_content=")) result.put("result", URLDecoder.decode(pair.substring(12), "UTF-8"));
            }
            return result;
        }
    }

    /** Signs in through the server as a seeded user with a phone and the given plans. */
    private static void signIn(String userId, String accounts) {
        // Signing out first clears static login state left by an earlier test in this JVM, so the
        // wait below only passes on the new login.
        TestServer.signOut();
        TestServer.get().seed("[{\"userId\":\"" + userId + "\",\"tel\":\"13900000001\",\"accounts\":[" + accounts + "]}]");
        DataServer.sInformation.userId = userId;
        // pickUpInformation fetches the seeded user from the server for the id set above and is
        // expected to set isLogin.
        RequestHelper.pickUpInformation(null);
        TestServer.waitFor(() -> DataServer.isLogin);
    }

    private static ActivityController<BuyGoodsActivity> buy(int type) {
        // goods_type selects the plan; setup() runs the lifecycle through resume, so the rows
        // exist before the test types.
        return Robolectric.buildActivity(BuyGoodsActivity.class, new Intent().putExtra("goods_type", type)).setup();
    }

    /** Types a name and, unless null, an ID into row i. */
    private static View row(Activity a, int i, String name, String id) {
        // Rows are children of one container, added by each row's add button, so index i is the
        // row's position.
        View row = ((ViewGroup) a.findViewById(R.id.buy_goods_idcard_layou)).getChildAt(i);
        ((EditText) row.findViewById(R.id.idcard_name_text)).setText(name);
        if (id != null) ((EditText) row.findViewById(R.id.idcard_id_text)).setText(id);
        return row;
    }

    private static String warn(View row) {
        TextView warn = row.findViewById(R.id.idcard_warn_text);
        // A hidden warning counts as empty, so text left over from an earlier state is not
        // mistaken for a current warning.
        return warn.getVisibility() == View.VISIBLE ? warn.getText().toString() : "";
    }

    private static void assertButton(Activity a, boolean enabled, int price) {
        Button btn = a.findViewById(R.id.buy_goods_buy_btn);
        assertEquals(enabled, btn.isEnabled());
        assertEquals(a.getString(R.string.buy_goods_buy_btn, price), btn.getText().toString());
    }

    @Test
    public void rowsMustHoldChineseNamesAnd18CharacterIdsAndSetThePrice() {
        signIn("pay1", "");
        BuyGoodsActivity a = buy(1).get();
        // Plan 1 starts with one empty row priced at 9, and the button stays disabled until every
        // row is valid.
        assertButton(a, false, 9);
        String idWarn = a.getString(R.string.buy_goods_idcard_warn);
        // A 17-character ID and, next, an 18-character ID with a letter inside both get the ID
        // warning, while the second person's ID ending in X is accepted later.
        assertEquals(idWarn, warn(row(a, 0, "张三", ID.substring(1))));
        assertButton(a, false, 9);
        assertEquals(idWarn, warn(row(a, 0, "张三", "1101011990A1011234")));
        assertButton(a, false, 9);
        View first = row(a, 0, "张三", ID);
        assertEquals("", warn(first));
        assertButton(a, true, 9);
        // An ID made invalid again takes the row's plan out of the price.
        row(a, 0, "张三", ID.substring(1));
        assertButton(a, false, 9);
        row(a, 0, "张三", ID);
        assertButton(a, true, 9);

        // Adding a row raises the price to 18 at once but disables the button, because the new row
        // is still empty.
        first.findViewById(R.id.idcard_add_btn).performClick();
        assertButton(a, false, 18);
        View second = row(a, 1, "Tom", null);
        // A Latin name gets the name warning even before any ID is typed.
        assertEquals(a.getString(R.string.buy_goods_name_error_warn), warn(second));
        row(a, 1, "Tom", "11010119900101567X");
        // A row's add button stays disabled while its name is invalid, so no further row can be
        // added from it.
        assertFalse(second.findViewById(R.id.idcard_add_btn).isEnabled());
        assertButton(a, false, 18);
        row(a, 1, "李四", "11010119900101567X");
        assertButton(a, true, 18);

        // Plan 0: one person at 9, the beneficiary and the relation join the check.
        BuyGoodsActivity zero = buy(0).get();
        // Plan 0 insures a single person, so its row has no add button.
        assertEquals(View.GONE, row(zero, 0, "张三", ID).findViewById(R.id.idcard_add_btn).getVisibility());
        assertButton(zero, false, 9);
        EditText beneficiary = zero.findViewById(R.id.idcard_beneficiary_text);
        beneficiary.setText("Tom");
        zero.findViewById(R.id.buy_goods_radiobtn_2).performClick();
        assertButton(zero, false, 9);
        beneficiary.setText("王五");
        assertButton(zero, true, 9);
    }

    @Test
    public void unpaidBuyingFailsAndGivesTheButtonBack() {
        signIn("pay2", "");
        // PaidPayTask is not configured here, so the payment is expected to report failure.
        BuyGoodsActivity a = buy(2).get();
        row(a, 0, "张三", ID);
        a.findViewById(R.id.buy_goods_buy_btn).performClick();
        // The loading dialog appears as soon as the button is clicked, before any reply.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        TestServer.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.findViewById(R.id.buy_goods_buy_btn).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // An unpaid order must start no success screen and record no plan.
        assertTrue(DataServer.getInstance().getMyPlanList().isEmpty());
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidBuyingIsVerifiedAndListsBothPeopleOnTheSuccessScreen() {
        signIn("pay3", "");
        ActivityController<BuyGoodsActivity> controller = buy(1);
        BuyGoodsActivity a = controller.get();
        row(a, 0, "张三", ID).findViewById(R.id.idcard_add_btn).performClick();
        // The ID before the name, then the name corrected: the plan takes the last name.
        row(a, 1, "", "11010119900101567X");
        // Passing null keeps the ID typed earlier and changes only the name.
        row(a, 1, "李三", null);
        row(a, 1, "李四", null);
        a.findViewById(R.id.buy_goods_buy_btn).performClick();
        // The success screen starts only after the server has verified the paid order, so the test
        // idles the looper until the start appears.
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();

        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        // The title is formatted with the number of people, 2 here.
        assertEquals(success.getString(R.string.pay_success_buy_title, 2), ((TextView) success.findViewById(R.id.pay_success_title)).getText().toString());
        ViewGroup list = success.findViewById(R.id.pay_success_layou);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.pay_success_name)).getText().toString());
        }
        // Only membership and count are checked; the order of the two rows is not.
        assertTrue(names.contains("张三") && names.contains("李四") && names.size() == 2);
        // The account is refreshed from the server, which now holds the two paid plans.
        TestServer.waitFor(() -> DataServer.getInstance().getMyPlanList().size() == 2);
        // Leaving the success screen is expected to open my plans and finish this screen.
        success.findViewById(R.id.pay_success_btn).performClick();
        assertEquals(MyPlanActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void rechargeRefusesUnderNineAndPaysThirty() throws Exception {
        // The seeded plan has an amount of 9, which the balance line shows with a colored span
        // over index 2, the digit.
        signIn("pay4", "{\"planId\":\"1002\",\"cardName\":\"张三\",\"cardId\":\"" + ID + "\",\"amount\":\"9\",\"plan\":{\"planName\":\"计划\"}}");
        // myplan_key 0 picks the first plan in the signed-in user's list.
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("myplan_key", 0)).setup();
        RechargeActivity a = controller.get();
        TextView balance = a.findViewById(R.id.recharge_details_balance);
        assertEquals("余额9元", balance.getText().toString());
        assertEquals(1, ((Spanned) balance.getText()).getSpans(2, 3, ForegroundColorSpan.class).length);
        EditText other = a.findViewById(R.id.recharge_details_othermoney);
        TextView due = a.findViewById(R.id.recharge_details_realmoney);

        other.setText("5");
        // A typed amount takes effect on the IME done action, which updates the due text.
        other.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(a.getString(R.string.recharge_real_mony, 5), due.getText().toString());
        a.findViewById(R.id.recharge_details_join_btn).performClick();
        // An amount of 5 is still shown as due, but the tap is refused with the minimum message.
        assertEquals("充值金额不能小于9元", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1000); // the button ignores taps within a second of the last
        other.setText("30");
        other.onEditorAction(EditorInfo.IME_ACTION_DONE);
        a.findViewById(R.id.recharge_details_join_btn).performClick();
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes a missing extra fail; false marks a recharge rather than a
        // buy.
        assertFalse(next.getBooleanExtra("buy_recharge_key", true));
        // The plan handed on carries the recharged 30, not the old balance of 9.
        assertEquals("30", ((ArrayList<NewPlan>) next.getSerializableExtra("Newplan_key")).get(0).getAmount());
        controller.pause().stop().destroy();
    }
}
