/*
 * Exercises coupons, the pay flow, blind boxes, welfare videos and the joint-member call, steering
 * the backend between calls through its issueCoupon and markPaid hooks.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.store.comic.mvvm.model.bean.CheckoutCounter;
import com.store.comic.mvvm.model.bean.CouponInfo;
import com.store.comic.mvvm.model.bean.PayItem;

import java.util.List;

import org.junit.Test;

/** Coupons, pay, blind box, welfare videos and joint-member code. */
public class PurchaseTest extends BackendTest {

    @Test
    public void offersACoupon() {
        login();
        CouponModel coupons = new CouponModel();
        // Before any coupon is issued the status is 0.
        assertEquals(0, (int) ok(coupons.getAvailableCoupons(0)).getStatus());
        // After one is issued with amount 5, the expired-coupon call answers status 1 carrying it,
        // with remaining time above zero.
        backend.issueCoupon(5, 600_000);
        CouponInfo info = ok(coupons.getExpiredCoupons(2));
        assertEquals(1, (int) info.getStatus());
        assertEquals(5, (int) info.getCoupon().getAmount());
        assertTrue(info.getCoupon().getRemainTime() > 0);
    }

    @Test
    public void paysOnlyWhenTheTestSaysPaid() {
        login();
        PayModel pay = new PayModel();
        List<PayItem> items = ok(pay.getPayItems(2));
        assertEquals("VIP_30", items.get(0).getId());
        assertEquals(30, Integer.parseInt(items.get(0).getPrice()));
        // The pay URL call answers a JSON string holding two checkout counters.
        assertEquals(2, new Gson().fromJson(ok(pay.getPayUrl("1700000000")), CheckoutCounter[].class).length);
        assertTrue(ok(pay.createOrder("1", 2, "VIP_30")).startsWith(backend.url() + "_pay/"));
        // Polling twice keeps the order at status 0; only markPaid turns it to 1 and makes the
        // user a VIP.
        assertEquals(0, ok(pay.getPayResult()).getOrderStatus());
        assertEquals(0, ok(pay.getPayResult()).getOrderStatus());
        backend.markPaid();
        assertEquals(1, ok(pay.getPayResult()).getOrderStatus());
        assertEquals(1, ok(new UserRepository().getUserInfo()).getIsvip());
    }

    @Test
    public void extrasThroughTheFixedHosts() {
        BlindBoxModel boxes = new BlindBoxModel();
        // No blind box exists until one is drawn, so the first read answers 404.
        assertEquals(404, code(boxes.getBlindBox(1)));
        ok(boxes.drawBlindBox(20, "wx", "c", "hi", 1));
        ok(boxes.getBlindBox(1));
        // fetchStrings(1, 10) answers a JSON array string with exactly 10 entries.
        assertEquals(10, JsonParser.parseString(ok(new VideoModel().fetchStrings(1, 10))).getAsJsonArray().size());
        ok(new JointMemberModel().fetchJointMember("u", "m", "t"));
    }
}
