/*
 * Checks the membership purchase and the entitlement that comes from server orders, driving the
 * app under Robolectric against StartFlow.server. One test goes from the pay entry through sign-in
 * and the offer list to a status page, and checks that the order stays unpaid and no end time is
 * set. The other adds paid orders straight into the server's order map with paidUntil, then
 * restarts the app with restart() so UserManager reads the membership again. paidUntil reads the
 * stored uid, so it only ties an order to the reader when called after sign-in.
 */
package com.ixneren.android.iweekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixneren.android.iweekly.common.UserManager;
import com.ixneren.android.iweekly.ui.activity.MainActivity;
import com.ixneren.android.iweekly.ui.activity.PayListActivity;
import com.ixneren.android.iweekly.ui.activity.PayStatusActivity;
import com.ixneren.android.iweekly.util.DateFormatter;
import com.ixneren.android.iweekly.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The membership: offers, an order through the payment stand-in, and the entitlement check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MembershipTest {

    /**
     * A server is started for every test, before any screen is launched.
     */
    @Before
    public void server() throws Exception {
        StartFlow.startServer();
    }

    @Test
    public void anOrderGoesToThePaymentStandInAndEndsUnpaid() {
        MainActivity main = UserFlow.toMain();
        // The pay entry is tapped once before sign-in; the offer list is expected only after logIn
        // and a second tap.
        StartFlow.click(UserFlow.root(main), R.id.rl_pay);
        UserFlow.logIn(main, "13800000201");
        StartFlow.click(UserFlow.root(main), R.id.rl_pay);
        Activity pay = StartFlow.next(main);
        assertTrue(pay instanceof PayListActivity);
        RecyclerView goods = pay.findViewById(R.id.rv_Goods);
        // The offer list holds exactly two goods once loaded, one of them 月度会员.
        assertTrue(StartFlow.waitFor(() -> goods.getAdapter().getItemCount() == 2));
        assertTrue(StartFlow.texts(UserFlow.root(pay)).contains("月度会员"));

        ((CheckBox) pay.findViewById(R.id.check_alipay)).setChecked(true);
        ((CheckBox) pay.findViewById(R.id.check_agreement)).setChecked(true);
        UserFlow.forgetStarted(pay);
        StartFlow.click(UserFlow.root(pay), R.id.tv_pay);
        Activity status = StartFlow.next(pay);
        assertTrue(status instanceof PayStatusActivity);
        List<String> texts = StartFlow.texts(UserFlow.root(status));
        assertTrue(texts.contains("支付失败") && texts.contains("支付宝") && texts.contains("月度会员"));
        // The order id is read from preferences with "" as default. It must appear on the status
        // page and key the server's order.
        String oid = PreferenceStore.getString("oid", "");
        assertTrue(texts.contains(oid));
        assertTrue(StartFlow.waitFor(pay::isFinishing));
        assertEquals("unpaid", StartFlow.server.orders().get(oid).get("status").getAsString());
        // An unpaid order leaves the membership end time empty.
        assertEquals("", UserManager.getInstance().getEndTime());
    }

    /** A second start of the app, past the splash ad, with what the first one stored. */
    private static MainActivity restart() {
        Activity splash = StartFlow.launch();
        UserFlow.forgetStarted(splash);
        Activity adv = StartFlow.next(splash);
        StartFlow.click(UserFlow.root(adv), R.id.adv_activity_skip);
        return (MainActivity) StartFlow.next(adv);
    }

    /** A paid order, as only a test makes one here. */
    private static void paidUntil(long endSeconds) {
        // The end time is in epoch seconds and the key is "test" plus that value, so calls with
        // different ends add separate orders for the same uid.
        JsonObject order = new JsonObject();
        order.addProperty("uid", PreferenceStore.getString("uid", ""));
        order.addProperty("status", "paid");
        order.addProperty("endTime", endSeconds);
        StartFlow.server.orders().put("test" + endSeconds, order);
    }

    @Test
    public void theCheckFillsTheMembershipOnlyForAPaidOrderAndItExpires() {
        MainActivity main = UserFlow.toMain();
        StartFlow.settle();
        assertEquals("", UserManager.getInstance().getEndTime()); // no token: nothing is read
        StartFlow.click(UserFlow.root(main), R.id.iv_head_pic);
        UserFlow.logIn(main, "13800000202");
        assertEquals("", UserManager.getInstance().getEndTime()); // not a member
        assertFalse(UserManager.isVip("1"));

        long now = System.currentTimeMillis() / 1000;
        // An order that ended a day (86 400 s) ago still fills the end time after a restart, but
        // isVip stays false.
        paidUntil(now - 86400);
        restart();
        assertTrue(StartFlow.waitFor(() -> !UserManager.getInstance().getEndTime().isEmpty()));
        assertFalse(UserManager.isVip("1")); // expired

        // The expired order stays in the map, so membership here comes from the second order,
        // which ends 30 days ahead.
        paidUntil(now + 30 * 86400);
        MainActivity member = restart();
        assertTrue(StartFlow.waitFor(() -> UserManager.isVip("1")));
        StartFlow.click(UserFlow.root(member), R.id.iv_mine);
        TextView end = member.findViewById(R.id.tv_pay_endTime);
        View decor = UserFlow.root(member);
        // Drawing the decor into an off-screen bitmap after each idle moves the drawer on by a
        // frame.
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // The end seconds are turned into milliseconds for formatting: 1 000 000 s becomes 1 000
        // 000 000 ms.
        String date = DateFormatter.format((now + 30 * 86400) * 1000, "yyyy-MM-dd HH:mm:ss");
        // At most 30 rounds of 50 ms, so the drawer gets 1.5 s to show the date.
        for (int i = 0; i < 30 && !date.contentEquals(end.getText()); i++) { // the drawer slides open frame by frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(frame);
        }
        assertEquals(date, end.getText().toString());
        assertEquals(View.VISIBLE, end.getVisibility());
    }
}
