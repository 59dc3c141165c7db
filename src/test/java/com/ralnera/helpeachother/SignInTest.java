/*
 * Robolectric tests of signing in and the personal centre against TestServer. They cover sign-in
 * by phone code with a wrong and then the right code, restoring the session from saved
 * preferences, and logging out. They also cover WeChat sign-in with an id read from a system
 * property, and the version check, driven by another property, answering both ways. Each test
 * starts signed out, and both properties are cleared afterwards so that no test affects the next.
 * The rows helper leaves out the header and the footer, so the centre has 5 rows signed out and 6
 * signed in.
 */
package com.ralnera.helpeachother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralnera.helpeachother.model.account.User;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.ui.login.RegisterLoginActivity;
import com.ralnera.helpeachother.util.SharedPreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import server.HelpServer;

/** Jobs 6 and 7: sign in by phone code or WeChat; the personal centre's rows, log-out and version check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class SignInTest {

    @Before
    public void signedOut() {
        // Resets the session so that every test begins from the signed-out centre.
        TestServer.signOut();
    }

    @After
    public void clearSettings() {
        // Tests that leave these properties set would change how later sign-in and version checks
        // behave.
        System.clearProperty("sharesdk.wechat.id");
        System.clearProperty("pgyer.version");
    }

    @Test
    public void phoneCodeSignsInStaysSignedInAndLogsOut() {
        HelpServer server = TestServer.get();
        // A random 139 prefix plus 8 zero-padded digits gives each run a new 11-digit phone
        // number, so it has no earlier account on the server.
        String tel = "139" + String.format("%08d", new Random().nextInt(100000000));
        HomeActivity home = personalTab();
        // Signed out, the centre shows five rows.
        assertEquals(5, rows(home));
        home.findViewById(R.id.personal_login_title).performClick();
        RegisterLoginActivity login = Robolectric.buildActivity(RegisterLoginActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        EditText phone = login.findViewById(R.id.login_edit_phone);
        EditText code = login.findViewById(R.id.login_edit_code);
        View join = login.findViewById(R.id.login_join_btn);

        // Join waits for both the phone and the code.
        phone.setText(tel);
        assertFalse(join.isEnabled());
        code.setText("1");
        assertTrue(join.isEnabled());
        phone.setText("");
        assertFalse(join.isEnabled());
        phone.setText(tel);

        // Asks the server for a code, and the test reads that code back from the server.
        login.findViewById(R.id.login_getcode).performClick();
        TestServer.waitFor(() -> server.lastCode(tel) != null);
        String right = server.lastCode(tel);
        // Picks a six-digit code that is sure to differ from the real one.
        code.setText(right.equals("000000") ? "111111" : "000000");
        join.performClick();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code must neither sign in nor close the login screen.
        assertFalse(DataServer.isLogin);
        assertFalse(login.isFinishing());

        code.setText(right);
        join.performClick();
        // Success closes the login screen and adds a sixth row, the log-out row tapped later at
        // position 5.
        TestServer.waitFor(() -> login.isFinishing() && rows(home) == 6);
        assertEquals(tel, name(home));

        // A new launch: the process state comes back from the preferences only.
        User saved = JSON.parseObject(SharedPreUtils.getString("personal_login_key"), User.class);
        TestServer.signOut();
        DataServer.sInformation = saved;
        DataServer.isLogin = saved.isLogin;
        HomeActivity again = personalTab();
        // Waits until the restored session shows the phone number as the name.
        TestServer.waitFor(() -> tel.equals(name(again)));
        assertEquals(6, rows(again));

        // Position 5 is the log-out row, and its confirmation dialog is accepted.
        HomeTest.tap(again.findViewById(R.id.personal_rv), 5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After log-out the centre drops back to five rows.
        TestServer.waitFor(() -> rows(again) == 5);
        assertFalse(DataServer.isLogin);
        assertEquals(again.getString(R.string.personal_login_out), name(again));
    }

    @Test
    public void weChatSignsInWithTheSettingsAccount() {
        TestServer.get();
        // The WeChat id is read from this property, so the signed-in user's wechat_id must equal
        // it.
        System.setProperty("sharesdk.wechat.id", "wx" + new Random().nextInt(1000000));
        RegisterLoginActivity login = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        login.findViewById(R.id.login_join_wx).performClick();
        // A non-empty userId shows that the server's answer has been stored.
        TestServer.waitFor(() -> !DataServer.sInformation.userId.isEmpty());
        assertTrue(DataServer.isLogin);
        assertEquals(System.getProperty("sharesdk.wechat.id"), DataServer.sInformation.wechat_id);
        assertTrue(login.isFinishing());
    }

    @Test
    public void versionCheckAnswersBothWays() {
        HomeActivity home = personalTab();
        RecyclerView list = home.findViewById(R.id.personal_rv);
        // With the property at 1.0 the check reports that the app is up to date; at 1.1 it shows
        // the update dialog.
        System.setProperty("pgyer.version", "1.0");
        // Position 4 is the version-check row.
        HomeTest.tap(list, 4);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        System.setProperty("pgyer.version", "1.1");
        HomeTest.tap(list, 4);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("有新版本,请更新", message.getText().toString());
    }

    private static HomeActivity personalTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_personal).performClick();
        // Waits until the personal tab's views exist.
        TestServer.waitFor(() -> home.findViewById(R.id.personal_login_title) != null);
        return home;
    }

    /** The rows of the centre, header and customer-service footer left out. */
    private static int rows(HomeActivity home) {
        // Subtracting 2 removes the header and the footer.
        return ((RecyclerView) home.findViewById(R.id.personal_rv)).getAdapter().getItemCount() - 2;
    }

    private static String name(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.personal_login_title)).getText().toString();
    }
}
