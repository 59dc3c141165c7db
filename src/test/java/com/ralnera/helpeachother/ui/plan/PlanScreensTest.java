/*
 * Opens the plan and info screens by intent and follows their buttons, reading each next started
 * intent from the activity's shadow. start passes goods_type; opened checks the next screen's
 * class and returns its goods_type, or -1 if absent; dials checks a dial intent and its tel:
 * number. getNextStartedActivity consumes the intent it returns, so each check must follow its own
 * click in order. The inform test sets static login state by hand and signs out at the end so
 * later tests start signed out.
 */
package com.ralnera.helpeachother.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.TestServer;
import com.ralnera.helpeachother.model.account.User;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.ui.pay.BuyGoodsActivity;
import com.ralnera.helpeachother.ui.personal.AboutUsActivity;
import com.ralnera.helpeachother.ui.personal.ApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/** Jobs 3, 4, 5, 13, 14: plan details, provision pages, plan inform, about us, apply. */
@RunWith(RobolectricTestRunner.class)
public class PlanScreensTest {

    private static <T extends Activity> T start(Class<T> screen, int type) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("goods_type", type)).setup().get();
    }

    /** The next started screen, its class checked, with its goods_type. */
    private static int opened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getIntExtra("goods_type", -1);
    }

    private static void dials(Activity from, String phone) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:" + phone, next.getDataString());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void planDetailsShowTheirPlanAndOpenProvisions() {
        // Each case holds the goods type, header string, first notice title and the provision type
        // the second provision row opens: goods type 0 opens 1 and type 3 opens 4.
        int[][] cases = {{0, R.string.plan_header_1_a, R.string.plan_know_title_1_a, 1}, {3, R.string.plan_header_4_a, R.string.plan_know_title_1_b, 4}};
        for (int[] c : cases) {
            PlanDetailsActivity a = start(PlanDetailsActivity.class, c[0]);
            assertEquals(a.getString(c[1]), text(a, R.id.header_text_a));
            // Type 0 shows the range section and hides the notice section; the other type does the
            // reverse.
            assertEquals(c[0] == 0 ? View.VISIBLE : View.GONE, a.findViewById(R.id.plan_details_range).getVisibility());
            assertEquals(c[0] == 0 ? View.GONE : View.VISIBLE, a.findViewById(R.id.plan_details_know).getVisibility());
            assertEquals(a.getString(c[2]), text(a, R.id.know_text_1));

            assertEquals(6, ((ViewGroup) a.findViewById(R.id.rq_rule_layout)).getChildCount());
            ViewGroup questions = a.findViewById(R.id.rq_question_layout);
            assertEquals(3, questions.getChildCount());
            View row = questions.getChildAt(2), detail = row.findViewById(R.id.rq_item_detail_layout);
            assertEquals(View.GONE, detail.getVisibility());
            // Clicking a question expands only its own detail and leaves the others closed; a
            // second click collapses it.
            row.performClick();
            assertEquals(View.VISIBLE, detail.getVisibility());
            assertEquals(View.GONE, questions.getChildAt(1).findViewById(R.id.rq_item_detail_layout).getVisibility());
            row.performClick();
            assertEquals(View.GONE, detail.getVisibility());

            ((ViewGroup) a.findViewById(R.id.question_provision_layout)).getChildAt(1).performClick();
            assertEquals(c[3], opened(a, ProvisionActivity.class));
            a.findViewById(R.id.question_phone_btn).performClick();
            dials(a, "400-000-0000");
            a.findViewById(R.id.plan_details_join_btn).performClick();
            assertEquals(c[0], opened(a, PlanInformActivity.class));
        }
    }

    @Test
    public void eachProvisionTypeLoadsItsOwnAssetPage() throws Exception {
        Set<String> pages = new HashSet<>();
        // Provision types 0 to 8 each load a page from assets; a set size of 9 proves that no two
        // types share a URL.
        for (int type = 0; type < 9; type++) {
            ProvisionActivity a = start(ProvisionActivity.class, type);
            String url = shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
            // Stripping the asset prefix opens the same file the WebView loaded, whose h1 must
            // equal the toolbar title.
            String page = new String(a.getAssets().open(url.replace("file:///android_asset/", "")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(url, page.contains("<h1>" + text(a, R.id.toolbar_title) + "</h1>"));
            pages.add(url);
        }
        assertEquals(9, pages.size());
    }

    @Test
    public void informGoesToLoginWhenSignedOutAndToBuyingWhenSignedIn() {
        TestServer.signOut();
        PlanInformActivity a = start(PlanInformActivity.class, 1);
        assertEquals(4, ((ViewGroup) a.findViewById(R.id.plan_inform_detail_layout)).getChildCount());
        a.findViewById(R.id.plan_inform_back_btn).performClick();
        // The back button opens a dialog whose phone entry starts a dial.
        ShadowDialog.getLatestDialog().findViewById(R.id.inform_dialog_phone).performClick();
        dials(a, "400-555-0100");

        a.findViewById(R.id.plan_inform_go_btn).performClick();
        // While signed out, going on only shows a dialog and starts no screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Login is faked by setting the static fields directly, without the server.
        DataServer.sInformation = new User();
        DataServer.sInformation.wechat_id = "wx-1";
        DataServer.isLogin = true;
        a.findViewById(R.id.plan_inform_go_btn).performClick();
        assertEquals(1, opened(a, BuyGoodsActivity.class));
        // Signing out again resets the static state for later tests in this JVM.
        TestServer.signOut();
    }

    @Test
    public void aboutUsTogglesFlowAndOpensPlansQuestionsAndPhone() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View flow = a.findViewById(R.id.about_us_flow_layout), arrow = a.findViewById(R.id.about_us_flow_btn_arrow);
        a.findViewById(R.id.about_us_flow_btn).performClick();
        assertEquals(View.VISIBLE, flow.getVisibility());
        // The arrow is disabled while the flow is open and enabled while it is closed.
        assertFalse(arrow.isEnabled());
        a.findViewById(R.id.about_us_flow_btn).performClick();
        assertEquals(View.GONE, flow.getVisibility());
        assertTrue(arrow.isEnabled());

        a.findViewById(R.id.about_us_plan_3).performClick();
        // The third plan button opens goods type 2, and the question button opens provision type
        // 8, the last of the nine.
        assertEquals(2, opened(a, PlanDetailsActivity.class));
        a.findViewById(R.id.about_us_question_btn).performClick();
        assertEquals(8, opened(a, ProvisionActivity.class));
        a.findViewById(R.id.about_us_phone_btn).performClick();
        dials(a, "400-123-4567");
    }

    @Test
    public void applyPhoneDials() {
        ApplyActivity a = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        a.findViewById(R.id.apply_phone).performClick();
        dials(a, "400-123-4567");
    }
}
