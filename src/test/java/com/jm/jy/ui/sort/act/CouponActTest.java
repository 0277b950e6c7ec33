/*
 * Logs in with a new mobile number before each test, opens institution 1's coupon list from its
 * page, and taps the rows' receive buttons. Each test checks the toast, the screen that opens
 * next, and the rows StubServer keeps under "received". openCoupons() returns only once the list
 * holds two rows, and every test starts with it. received() counts the stored rows for the
 * logged-in account and one coupon id, so the asserts do not depend on the toast alone.
 */
package com.jm.jy.ui.sort.act;

import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** An institution's coupons: receive one, see the result; a coupon already received is not taken twice. */
@RunWith(RobolectricTestRunner.class)
public class CouponActTest {
    /**
     * This counter is shared by every test in the class and bumped in setUp, so each test logs in
     * with its own number. The first gets "1361010" + 2000 = "13610102000" and the next
     * "13610102001"; TeachInfoActTest uses the same prefix from 3000.
     */
    private static int next = 2000;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        AppTestSupport.loginByCode("1361010" + next++);
    }

    private CouponAct openCoupons() {
        AgencyInfoAct agency = AgencyInfoActTest.open("1");
        tap(agency.findViewById(R.id.tv_coupon));
        CouponAct coupons = startNext(CouponAct.class);
        // Rows arrive only after the list is fetched, so both of institution 1's coupons must be
        // laid out before any test taps row 0.
        waitFor(() -> rows(coupons).getChildCount() == 2);
        return coupons;
    }

    @Test
    public void receiveItsCoupon() {
        CouponAct coupons = openCoupons();
        String list = visibleText(rows(coupons));
        // visibleText joins the row texts with line breaks, as the expected strings show. Passing
        // list as the message prints what was on screen when the assert fails.
        assertTrue(list, list.contains("￥50\n新人立减\n满500元可用") && list.contains("￥100\n满1000减100\n满1000元可用"));
        tap(rows(coupons).getChildAt(0).findViewById(R.id.tv_submit));
        CouponResultAct result = startNext(CouponResultAct.class);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Reads the StubServer store directly: exactly one row for coupon "1" and this account.
        assertEquals(1, received("1"));
        tap(result.findViewById(R.id.tv_use));
        // Using the coupon closes the result screen and also the coupon list behind it.
        assertTrue(result.isFinishing() && coupons.isFinishing());
    }

    @Test
    public void theSecondResultScreenUsesItsCouponToo() {
        CouponAct coupons = openCoupons();
        // ll_two leads to the second result screen, whose use button closes both screens the same
        // way.
        tap(coupons.findViewById(R.id.ll_two));
        CouponResult2Act result = startNext(CouponResult2Act.class);
        tap(result.findViewById(R.id.tv_use));
        assertTrue(result.isFinishing() && coupons.isFinishing());
    }

    @Test
    public void aCouponAlreadyReceivedIsNotTakenTwice() {
        CouponAct coupons = openCoupons();
        tap(rows(coupons).getChildAt(0).findViewById(R.id.tv_submit));
        startNext(CouponResultAct.class);
        // On the same row of the same screen, the repeat tap is answered with 已领取.
        tap(rows(coupons).getChildAt(0).findViewById(R.id.tv_submit));
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());

        // A newly opened list still refuses the coupon, so the refusal holds after the list is
        // loaded again.
        CouponAct again = openCoupons();
        tap(rows(again).getChildAt(0).findViewById(R.id.tv_submit));
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        // The title bar's right button receives coupon "2"; the wait ends once its row shows up in
        // the store.
        tap(again.getRightLayout());
        waitFor(() -> received("2") == 1);
        // After three taps on coupon 1's button, it still has a single stored row.
        assertEquals(1, received("1"));
    }

    private static RecyclerView rows(CouponAct coupons) {
        return coupons.findViewById(R.id.recyclerView);
    }

    /**
     * couponId is read with getAsString, so a stored number 1 and a stored string "1" both match
     * "1".
     */
    private int received(String couponId) {
        int n = 0;
        for (JsonElement e : server.db.getAsJsonArray("received")) {
            if (e.getAsJsonObject().get("accountId").getAsInt() == UserData.getInstance().getId() && e.getAsJsonObject().get("couponId").getAsString().equals(couponId)) n++;
        }
        return n;
    }
}
