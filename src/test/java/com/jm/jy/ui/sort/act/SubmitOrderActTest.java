/*
 * Reaches the order screen from a lesson page, a group-buy page or SubmitOrderAct.actionStart,
 * then fills in name and mobile and taps buy. The tests check the order StubServer stored, the
 * payment toast, and the result and order-list screens. PayTask.paid is a static flag that decides
 * the payment answer, so tests that set it rely on tearDown to put it back. buy() is the shared
 * ordering path: it asserts exactly one new order carrying the entered name and mobile, and
 * returns that JsonObject for field-by-field asserts.
 */
package com.jm.jy.ui.sort.act;

import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.dialog;
import static com.jm.jy.AppTestSupport.last;
import static com.jm.jy.AppTestSupport.page;
import static com.jm.jy.AppTestSupport.post;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.text;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static com.jm.jy.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.bean.UserData;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.ui.mine.act.MyOrderAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Buying a lesson or a group buy: the order screen, the coupon, the payment and its result. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderActTest {
    /**
     * Bumped in every setUp so each test logs in with its own mobile, e.g. "1371100" + 1000 =
     * "13711001000". buy() checks that this number reached the order.
     */
    private static int next = 1000;
    private StubServer server;
    private String mobile;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        mobile = "1371100" + next++;
        AppTestSupport.loginByCode(mobile);
        // userDetailBean is static, so it is cleared to keep one test's user details out of the
        // next test's screens.
        MainAct.userDetailBean = null;
    }

    @After
    public void tearDown() {
        // paid is static, so without this reset a test that set it to true would leave later
        // tests' payments succeeding.
        PayTask.paid = false;
    }

    @Test
    public void buyALessonWithACouponUnpaidWaitsInMyOrders() throws Exception {
        // Receives coupon 2 for this account before the order screen opens, so the coupon picker
        // has it to list.
        post("coupon/receive", "sessionId", UserData.getInstance().getSessionId(), "id", "2");
        ActivityController<SubmitOrderAct> controller = fromLesson(TeachInfoAct.class, "1", R.id.ll_buy);
        SubmitOrderAct order = controller.get();
        tap(order.findViewById(R.id.ll_coupon));
        SelectCouponAct select = startNext(SelectCouponAct.class);
        waitFor(() -> visibleText(select.findViewById(R.id.recyclerView)).contains("满1000减100"));
        assertTrue(visibleText(select.findViewById(R.id.recyclerView)).contains("￥100"));
        tap(((ViewGroup) select.findViewById(R.id.recyclerView)).getChildAt(0));
        assertTrue(select.isFinishing());
        // Takes the order screen through the pause, stop, restart and resume it goes through when
        // the picker closes. The coupon and price are read only after this.
        controller.pause().stop().restart().resume();
        assertEquals("- ¥100", text(order, R.id.tv_coupon));
        // Lesson 1 costs 1200, so with the 100 coupon the total is 1200 - 100 = 1100.
        assertEquals("¥ 1100", text(order, R.id.tv_order_price));

        JsonObject placed = buy(order);
        // paid is false, so the payment answers as not completed; the order still exists with
        // state 0 and its coupon and paid sums recorded.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        PayResult2Act result = startNext(PayResult2Act.class);
        assertTrue(visibleText(result.getWindow().getDecorView()).contains("支付未完成"));
        assertEquals(0, placed.get("state").getAsInt());
        assertEquals(100, placed.get("coupon").getAsDouble(), 0);
        assertEquals(1100, placed.get("paid").getAsDouble(), 0);

        // A new order list is opened directly; its page 0 shows the unpaid order as 待付款.
        MyOrderAct orders = Robolectric.buildActivity(MyOrderAct.class).setup().get();
        waitFor(() -> visibleText(page(orders, 0)).contains("少儿素描入门"));
        assertTrue(visibleText(page(orders, 0)), visibleText(page(orders, 0)).contains("待付款") && visibleText(page(orders, 0)).contains("实付：\n¥ 1100"));
    }

    @Test
    public void buyALessonPaidReachesThePayResultAndMyOrders() throws Exception {
        // Makes the payment succeed for this test only; tearDown resets it.
        PayTask.paid = true;
        SubmitOrderAct order = fromLesson(TeachInfoAct.class, "3", R.id.ll_buy).get();
        JsonObject placed = buy(order);
        assertTrue(order.isFinishing());
        // StubServer is told separately that the order is paid, since the payment call only
        // returns a status.
        server.markPaid(placed.get("orderNo").getAsString());
        PayResultAct result = startNext(PayResultAct.class);
        tap(result.findViewById(R.id.tv_order));
        MyOrderAct orders = startNext(MyOrderAct.class);
        // tv_use switches the order list to page 1, where the paid lesson shows as 待使用.
        tap(orders.findViewById(R.id.tv_use));
        waitFor(() -> visibleText(page(orders, 1)).contains("少儿游泳初级班"));
        assertTrue(visibleText(page(orders, 1)).contains("待使用"));
    }

    @Test
    public void startAGroupBuy() throws Exception {
        SubmitOrderAct order = fromLesson(GroupBuyAct.class, "4", R.id.ll_group_buy).get();
        // Starting a group on lesson 4 is priced at 1200.
        assertEquals("¥ 1200", text(order, R.id.tv_order_price));
        JsonObject placed = buy(order);
        startNext(PayResult2Act.class);
        assertEquals(4, placed.get("type").getAsInt());
        assertEquals(1, placed.get("isleader").getAsInt());
        // Starting a group creates a pin, and the order points at the newest pin as its leader
        // (isleader 1).
        assertEquals(placed.get("pinId"), last("pins").get("id"));
    }

    @Test
    public void joinAnOpenGroup() throws Exception {
        GroupBuyAct.actionStart(RuntimeEnvironment.getApplication(), "2");
        GroupBuyAct group = startNext(GroupBuyAct.class);
        // The wait covers both the lesson and its open groups, because the recommend tap below
        // lists them.
        waitFor(() -> !text(group, R.id.tv_name).isEmpty()
                && visibleText(group.findViewById(R.id.recyclerView_group_by)).contains("乐乐爸爸\n还差2人拼成"));
        tap(group.findViewById(R.id.tv_all_recommend));
        // 去拼团 in the groups dialog opens the order at the group price of 1280.
        assertTrue(clickText(dialog(), "去拼团"));
        SubmitOrderAct order = startNext(SubmitOrderAct.class);
        assertEquals("¥ 1280", text(order, R.id.tv_order_price));
        JsonObject placed = buy(order);
        // The order joins pin 1 as a member, not as leader.
        assertEquals(1, placed.get("pinId").getAsInt());
        assertEquals(0, placed.get("isleader").getAsInt());
    }

    @Test
    public void buyStaysDisabledUntilNameAndMobileAreFilled() {
        SubmitOrderAct order = open();
        // Deleting at a count of 1 leaves 1, so the count cannot drop below 1.
        tap(order.findViewById(R.id.tv_del));
        assertEquals("1", text(order, R.id.tv_teach_num));
        tap(order.findViewById(R.id.tv_add));
        // Two lessons at 1200 each: 2 × 1200 = 2400.
        assertEquals("¥ 2400", text(order, R.id.tv_order_price));
        // A 5-digit number is refused with a toast; the account's own number is entered next.
        mobile(order, "12345");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        mobile(order, mobile);
        // With a valid mobile but no name, buy stays disabled; setting the name enables it.
        assertFalse(order.findViewById(R.id.btn_buy).isEnabled());
        ((EditText) order.findViewById(R.id.edit_name)).setText("小明");
        assertTrue(order.findViewById(R.id.btn_buy).isEnabled());
    }

    @Test
    public void leavingTheOrderAsksFirst() {
        SubmitOrderAct order = open();
        // Back does not leave at once: 取消 keeps the screen open, while a second back followed by
        // 确定 finishes it.
        order.onBackPressed();
        View ask = dialog();
        assertTrue(visibleText(ask).contains("您的订单尚未支付，是否放弃本次付款？"));
        assertTrue(clickText(ask, "取消"));
        assertFalse(order.isFinishing());
        order.onBackPressed();
        assertTrue(clickText(dialog(), "确定"));
        assertTrue(order.isFinishing());
    }

    @Test
    public void payByWeChatWithoutWeChatTellsTheUser() {
        SubmitOrderAct order = open();
        // Chooses WeChat pay. The order is still sent, but payment stops at the 请先安装微信 toast.
        tap(order.findViewById(R.id.ll_wechat));
        ((EditText) order.findViewById(R.id.edit_name)).setText("小明");
        mobile(order, mobile);
        tap(order.findViewById(R.id.btn_buy));
        waitForToast("请先安装微信");
        JsonObject placed = last("orders");
        // The order reached the store anyway, with payType 1 and state 0.
        assertEquals(1, placed.get("payType").getAsInt());
        assertEquals(0, placed.get("state").getAsInt());
    }

    private SubmitOrderAct open() {
        // Opens the order screen without a lesson page, passing lesson 1's school, title and price
        // of 1200.
        SubmitOrderAct.actionStart(RuntimeEnvironment.getApplication(), 1, "晨星美术学校", "少儿素描入门", 1200, "");
        return startNext(SubmitOrderAct.class);
    }

    /** Opens the lesson's screen and taps its buy button, keeping the order screen's controller. */
    private static ActivityController<SubmitOrderAct> fromLesson(Class<? extends Activity> screen, String lessonId, int buyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", lessonId);
        Activity lesson = Robolectric.buildActivity(screen, intent).setup().get();
        // Waits for the lesson to load, because taps made before that start nothing, as
        // TeachInfoActTest's last test checks.
        waitFor(() -> text(lesson, R.id.tv_name).length() > 0);
        tap(lesson.findViewById(buyId));
        // getNextStartedActivity takes the buy intent off the queue. The order screen is then
        // built under a controller the caller can drive through its lifecycle, as
        // buyALessonWithACouponUnpaidWaitsInMyOrders does.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SubmitOrderAct.class, next).setup();
    }

    /** Fills name and mobile, taps buy, waits for the payment answer and returns the order the server now holds. */
    private JsonObject buy(SubmitOrderAct order) {
        ((EditText) order.findViewById(R.id.edit_name)).setText("小明");
        mobile(order, mobile);
        int before = server.db.getAsJsonArray("orders").size();
        tap(order.findViewById(R.id.btn_buy));
        // peek leaves the started intent queued for the caller's startNext. The wait ends once
        // payment has answered and a screen was started.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        JsonArray orders = server.db.getAsJsonArray("orders");
        assertEquals(before + 1, orders.size());
        // The new order is the one appended at index before, so earlier orders in the store are
        // not mistaken for it.
        JsonObject placed = orders.get(before).getAsJsonObject();
        assertEquals("小明", placed.get("userName").getAsString());
        assertEquals(mobile, placed.get("userPhone").getAsString());
        return placed;
    }

    private static void mobile(SubmitOrderAct order, String value) {
        tap(order.findViewById(R.id.edit_mobile));
        // The mobile field opens a dialog; the number is typed and submitted there, and that is
        // where an invalid number gets its toast.
        View dialog = dialog();
        ((EditText) dialog.findViewById(R.id.edit_mobile)).setText(value);
        tap(dialog.findViewById(R.id.tv_submit));
    }
}
