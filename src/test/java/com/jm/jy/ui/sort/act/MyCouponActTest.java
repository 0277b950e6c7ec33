/*
 * Gives one account two coupons: coupon 3 through the coupon/receive request and coupon 4 written
 * straight into StubServer's "received" array. My Coupons must then list 游泳体验券 and not 早鸟券, and
 * the 失效券 screen the reverse, with 早鸟券 marked 已过期. Both lists load asynchronously, so each is read
 * only after waitFor sees its expected title.
 */
package com.jm.jy.ui.sort.act;

import static com.jm.jy.AppTestSupport.post;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.bean.UserData;
import com.jm.jy.ui.mine.act.MyFailureCouponAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** My coupons: the unused ones, then the expired ones behind 失效券. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActTest {

    @Test
    public void seeMyCouponsAndMyExpiredCoupons() throws Exception {
        StubServer server = AppTestSupport.server();
        AppTestSupport.loginByCode("13711009001");
        post("coupon/receive", "sessionId", UserData.getInstance().getSessionId(), "id", "3");
        // Added straight to the store with state 0 and this account's id, bypassing
        // coupon/receive.
        server.db.getAsJsonArray("received").add(JsonParser.parseString(
                "{\"id\": 9001, \"accountId\": " + UserData.getInstance().getId() + ", \"couponId\": 4, \"state\": 0}"));

        MyCouponAct coupons = Robolectric.buildActivity(MyCouponAct.class).setup().get();
        waitFor(() -> visibleText(coupons.findViewById(R.id.recyclerView)).contains("游泳体验券"));
        String unused = visibleText(coupons.findViewById(R.id.recyclerView));
        // In the expected text, the button label 立即使用 appears one character per line.
        assertTrue(unused, unused.contains("￥30\n游泳体验券\n满300元可用\n立\n即\n使\n用"));
        assertFalse(unused.contains("早鸟券"));

        // performClick runs the click listener directly, and the expired list is picked up as the
        // next started screen.
        coupons.findViewById(R.id.tv_failure_coupon).performClick();
        MyFailureCouponAct expired = startNext(MyFailureCouponAct.class);
        waitFor(() -> visibleText(expired.findViewById(R.id.recyclerView)).contains("早鸟券"));
        String shown = visibleText(expired.findViewById(R.id.recyclerView));
        assertTrue(shown, shown.contains("￥80\n早鸟券\n满800元可用\n已\n过\n期"));
        assertFalse(shown.contains("游泳体验券"));
    }
}
