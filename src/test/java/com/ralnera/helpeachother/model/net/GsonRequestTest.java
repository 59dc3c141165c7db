/*
 * Drives the app's network calls against the shared HelpServer and waits on the main looper for
 * Volley's replies before asserting. Each test writes its result into a one-element array from an
 * anonymous RequestCallBack, because the lambda given to waitFor can only read effectively final
 * locals. planCount fires getPlanCount and then reads one Goods entry.
 */
package com.ralnera.helpeachother.model.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnera.helpeachother.TestServer;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.entity.Goods;
import com.ralnera.helpeachother.myinterface.RequestCallBack;
import com.ralnera.helpeachother.util.RequestHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.HelpServer;

/** The app's requests against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest {

    @Test
    public void refusedReplyReachesErrorWithServerMessage() {
        TestServer.get();
        final String[] message = new String[1];
        // The phone argument is malformed on purpose: the server's refusal text must arrive
        // through error, so message[0] ends as that text, or as "callback" if the wrong path runs.
        RequestHelper.getCode("123", new RequestCallBack() {
            @Override
            public void callback(Object response) {
                message[0] = "callback";
            }

            @Override
            public void error(String error) {
                message[0] = error;
            }
        });
        TestServer.waitFor(() -> message[0] != null);
        assertEquals("手机号码格式不正确", message[0]);
    }

    /** Job 2's data: plan 1002's counts are the server's members plus the app's offsets (10565, 105). */
    @Test
    public void planCountAddsServerMembersToOffsets() {
        HelpServer server = TestServer.get();
        int[] before = planCount(2);
        // Of the three plan 1002 accounts, only the one with a createTime is left out of total3,
        // which rises by 2; the plan 1001 account must change neither count.
        server.seed("[{\"accounts\":[{\"planId\":\"1002\"},{\"planId\":\"1002\"},"
                + "{\"planId\":\"1002\",\"createTime\":\"2020-01-01 10:00:00\"},{\"planId\":\"1001\"}]}]");
        int[] after = planCount(2);
        assertEquals(before[0] + 3, after[0]);
        assertEquals(before[1] + 2, after[1]);
        // Comparing with the earlier counts lets seeds from earlier tests stay on the shared
        // server; the offsets remain the floor.
        assertTrue(before[0] >= 10565 && before[1] >= 105);
    }

    /** With the server down every request fails, and the plan shows the app's offsets alone. */
    @Test
    public void planCountWithTheServerDownIsTheOffsets() {
        TestServer.get().stop();
        // Dropping the key makes the next TestServer.get start a new server instead of returning
        // the stopped one.
        System.getProperties().remove("helpeachother.testserver");
        assertArrayEquals(new int[]{10565, 105}, planCount(2));
    }

    private static int[] planCount(int position) {
        final int[] calls = new int[1];
        DataServer.getInstance().getPlanCount(new RequestCallBack() {
            @Override
            public void callback(Object response) {
                calls[0]++;
            }

            @Override
            public void error(String error) {
            }
        });
        // Waits for the fourth callback; the server-down test shows it still arrives when every
        // request fails.
        TestServer.waitFor(() -> calls[0] == 4);
        Goods goods = DataServer.getInstance().getGoods(position);
        // total and total3 are strings, so a non-numeric value throws NumberFormatException here.
        return new int[]{Integer.parseInt(goods.total), Integer.parseInt(goods.total3)};
    }
}
