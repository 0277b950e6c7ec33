/*
 * Drives MyOrderAct and the screens it opens under Robolectric against a stub server. Each test
 * logs in with its own phone number, seeds orders through the MineScreens helpers or by editing
 * the server's stored JSON, then opens the activity and waits until the page text shows that data.
 * Assertions read both the visible text of the tab pages and the stored order objects, so each
 * flow is checked on screen and in what the server recorded. Follow-up screens are reached by
 * tapping first and then collecting the next started activity with startNext. The reviews test
 * appends to the shared stars array and trims it back in a finally block.
 */
package com.jm.jy.ui.mine.act;

import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.last;
import static com.jm.jy.AppTestSupport.page;
import static com.jm.jy.AppTestSupport.photo;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static com.jm.jy.AppTestSupport.waitForToast;
import static com.jm.jy.ui.mine.act.MineScreens.dialog;
import static com.jm.jy.ui.mine.act.MineScreens.order;
import static com.jm.jy.ui.mine.act.MineScreens.paidOrder;
import static com.jm.jy.ui.mine.act.MineScreens.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** My orders: the four state tabs, the detail with its voucher codes, cancel, refund and its progress, evaluation. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActTest {
    /**
     * Set before every test; stored and paidOrder take it to find and edit orders in its data.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /**
     * setup() runs create, start, resume and visible, so the tab pages begin loading at once;
     * tests seed their orders before calling this.
     */
    private MyOrderAct open() {
        return Robolectric.buildActivity(MyOrderAct.class).setup().get();
    }

    @Test
    public void showsMyOrdersByState() throws Exception {
        AppTestSupport.loginByCode("13712000011");
        order(1, 1, 0);
        paidOrder(server, 3, 1, 0);
        // Editing the stored object in place changes what the server returns, which puts this
        // order on the completed page that is checked for 已完成 below.
        stored(server, paidOrder(server, 5, 1, 0)).addProperty("state", 8);
        // Cancelling through the API, rather than the screen, gives the cancelled page an entry
        // without driving the dialog.
        AppTestSupport.post("order/cancel", "sessionId", UserData.getInstance().getSessionId(), "orderNo", order(6, 1, 0), "reason", "不想买了");
        MyOrderAct act = open();
        // Nothing is read until the cancelled page shows its course.
        waitFor(() -> visibleText(page(act, 3)).contains("日语五十音"));
        String unpaid = visibleText(page(act, 0));
        // The negated check makes sure a paid course does not leak onto the unpaid page.
        assertTrue(unpaid, unpaid.contains("少儿素描入门") && unpaid.contains("待付款") && unpaid.contains("立即付款") && !unpaid.contains("少儿游泳初级班"));
        // Tapping a tab header switches pages; each page is read only after its tab is tapped.
        tap(act.findViewById(R.id.tv_use));
        String toUse = visibleText(page(act, 1));
        assertTrue(toUse, toUse.contains("少儿游泳初级班") && toUse.contains("查看券码") && toUse.contains("申请退款"));
        tap(act.findViewById(R.id.tv_complete));
        String done = visibleText(page(act, 2));
        assertTrue(done, done.contains("自然拼读") && done.contains("已完成") && done.contains("评价"));
        tap(act.findViewById(R.id.tv_back));
        String cancelled = visibleText(page(act, 3));
        assertTrue(cancelled, cancelled.contains("已取消") && cancelled.contains("重新购买"));
    }

    @Test
    public void opensAnOrderWithItsVoucherCodes() throws Exception {
        AppTestSupport.loginByCode("13712000012");
        // The stored JSON is kept so the screen can be compared with the server's own voucher and
        // order numbers.
        JsonObject stored = stored(server, paidOrder(server, 1, 2, 0));
        MyOrderAct act = open();
        waitFor(() -> visibleText(page(act, 1)).contains("查看券码"));
        clickText(page(act, 1), "查看券码");
        OrderInfoAct info = startNext(OrderInfoAct.class);
        View screen = info.getWindow().getDecorView();
        // Waiting for the second voucher line means the code list has rendered past its first
        // entry.
        waitFor(() -> visibleText(screen).contains("券号2："));
        String text = visibleText(screen);
        // 可使用（2） is the count of usable vouchers, and the first code's number must match the first
        // entry of the stored codes array.
        assertTrue(text, text.contains("待使用") && text.contains("可使用（2）") && text.contains("有效期至2099-12-31")
                && text.contains("券号1：" + stored.getAsJsonArray("codes").get(0).getAsJsonObject().get("no").getAsString())
                && text.contains(stored.get("orderNo").getAsString()));
    }

    @Test
    public void cancelsAnUnpaidOrder() throws Exception {
        AppTestSupport.loginByCode("13712000013");
        String orderNo = order(1, 1, 0);
        MyOrderAct act = open();
        waitFor(() -> visibleText(page(act, 0)).contains("取消订单"));
        clickText(page(act, 0), "取消订单");
        // A reason row is picked first; confirming before a reason is picked is not exercised
        // here.
        clickText(dialog("计划有变，没时间消费"), "计划有变，没时间消费");
        clickText(dialog("确定"), "确定");
        // The cancel button vanishing from the unpaid page is the sign that the cancel request has
        // come back.
        waitFor(() -> !visibleText(page(act, 0)).contains("取消订单"));
        // After the cancel, the server holds state 6 and the reason exactly as picked in the
        // dialog.
        assertEquals(6, stored(server, orderNo).get("state").getAsInt());
        assertEquals("计划有变，没时间消费", stored(server, orderNo).get("reason").getAsString());
        // A successful cancel also starts CloseOrderAct, and its return button must finish it.
        CloseOrderAct closed = startNext(CloseOrderAct.class);
        tap(closed.findViewById(R.id.tv_return));
        assertTrue(closed.isFinishing());
    }

    @Test
    public void appliesForARefundAndFollowsItsProgress() throws Exception {
        AppTestSupport.loginByCode("13712000014");
        String orderNo = paidOrder(server, 1, 1, 0);
        MyOrderAct act = open();
        waitFor(() -> visibleText(page(act, 1)).contains("申请退款"));
        clickText(page(act, 1), "申请退款");
        ApplyRefundAct apply = startNext(ApplyRefundAct.class);
        assertTrue(visibleText(apply.getWindow().getDecorView()).contains("支付宝"));
        // tv_three is one of the preset reasons; the refund screen later shows it as 预约不上.
        tap(apply.findViewById(R.id.tv_three));
        tap(apply.findViewById(R.id.btn_submit));
        waitFor(apply::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        // Submitting moves the order to state 4, after which it is listed on the last page with a
        // 退款进度 entry.
        assertEquals(4, stored(server, orderNo).get("state").getAsInt());
        waitFor(() -> visibleText(page(act, 3)).contains("退款进度"));
        clickText(page(act, 3), "退款进度");
        RefundAct refund = startNext(RefundAct.class);
        waitFor(() -> visibleText(refund.getWindow().getDecorView()).contains("商家审核中"));
        String text = visibleText(refund.getWindow().getDecorView());
        // The progress screen shows the amount, the refund channel and the chosen reason.
        assertTrue(text, text.contains("退款中") && text.contains("¥ 1200") && text.contains("支付宝账户") && text.contains("预约不上"));
        // rl_msg opens a call dialog showing the hotline; confirming it starts an ACTION_DIAL
        // intent, which the shadow records instead of launching.
        tap(refund.findViewById(R.id.rl_msg));
        waitFor(() -> visibleText(dialog("呼叫")).contains("400-000-1234"));
        clickText(dialog("呼叫"), "呼叫");
        Intent dial = shadowOf(refund).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-1234", dial.getDataString());
    }

    @Test
    public void evaluatesAFinishedOrderWithStarsTextAndAPhoto() throws Exception {
        AppTestSupport.loginByCode("13712000015");
        JsonObject stored = stored(server, paidOrder(server, 3, 1, 0));
        // State 8 is what puts the order on the completed page with an 评价 button.
        stored.addProperty("state", 8);
        MyOrderAct act = open();
        waitFor(() -> visibleText(page(act, 2)).contains("评价"));
        clickText(page(act, 2), "评价");
        EvaluationAct evaluation = startNext(EvaluationAct.class);
        // The two star rows are separate: iv_name_star3 yields starNum 3 and iv_star4 yields
        // organizationStarNum 4, as the asserts below check.
        tap(evaluation.findViewById(R.id.iv_name_star3));
        tap(evaluation.findViewById(R.id.iv_star4));
        // The label 一般 appears once the stars are set.
        assertTrue(visibleText(evaluation.getWindow().getDecorView()).contains("一般"));
        ((EditText) evaluation.findViewById(R.id.edit_content)).setText("老师很耐心");
        RecyclerView photos = evaluation.findViewById(R.id.recyclerView);
        // Adding a photo from the first cell grows the grid from one child to two, which the next
        // wait checks.
        photo(evaluation, photos.getChildAt(0).findViewById(R.id.iv_pic), false);
        waitFor(() -> photos.getChildCount() == 2);
        tap(evaluation.findViewById(R.id.btn_submit));
        waitFor(evaluation::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A submitted evaluation moves the stored order from 8 to 9.
        assertEquals(9, stored.get("state").getAsInt());
        JsonObject star = last("stars");
        assertEquals(3, star.get("starNum").getAsInt());
        assertEquals(4, star.get("organizationStarNum").getAsInt());
        assertEquals("老师很耐心", star.get("content").getAsString());
        // img1 must hold the path returned by the upload, not a local file path.
        assertTrue(star.toString(), star.get("img1").getAsString().startsWith("/upload/"));
    }

    @Test
    public void reviewsWithoutPhotosShowNoneWhenScrolledTo() throws Exception {
        AppTestSupport.loginByCode("13712000017");
        // The stars array is shared server data, so its size is noted to restore it afterwards.
        JsonArray stars = server.db.getAsJsonArray("stars");
        int before = stars.size();
        // Counting down from 9 makes 评价0 the last one added and the only one with an image.
        for (int i = 9; i >= 0; i--) {
            stars.add(JsonParser.parseString("{'lessonId': 4, 'organizationId': 2, 'accountId': 2, 'starNum': 5, 'organizationStarNum': 5, 'content': '评价" + i
                    + "', 'img1': '" + (i == 0 ? "/upload/a.png" : "") + "', 'img2': '', 'img3': '', 'createTime': '2024-05-10 18:00:00'}"));
        }
        // State 9 gives the completed page a 查看评价 button instead of 评价.
        stored(server, paidOrder(server, 4, 1, 0)).addProperty("state", 9);
        try {
            MyOrderAct act = open();
            waitFor(() -> visibleText(page(act, 2)).contains("查看评价"));
            clickText(page(act, 2), "查看评价");
            RecyclerView list = startNext(EvaluationInfoAct.class).findViewById(R.id.recyclerView);
            waitFor(() -> list.getChildCount() > 0);
            // Scrolling 50 pixels at a time until the end forces rows to be bound and reused along
            // the way.
            while (list.canScrollVertically(1)) {
                list.scrollBy(0, 50);
            }
            // In every row left on screen, iv_one must be visible exactly when the row is 评价0, so
            // a reused row that still shows an image fails.
            for (int i = 0; i < list.getChildCount(); i++) {
                String row = visibleText(list.getChildAt(i));
                assertEquals(row, row.contains("评价0"), list.getChildAt(i).findViewById(R.id.iv_one).getVisibility() == View.VISIBLE);
            }
        } finally {
            // Removing at index before drops the ten added reviews one at a time until the size is
            // back to what it was.
            while (stars.size() > before) {
                stars.remove(before);
            }
        }
    }

    @Test
    public void refundForAnotherReasonNeedsItsText() throws Exception {
        AppTestSupport.loginByCode("13712000016");
        String orderNo = paidOrder(server, 1, 1, 0);
        MyOrderAct act = open();
        waitFor(() -> visibleText(page(act, 1)).contains("申请退款"));
        clickText(page(act, 1), "申请退款");
        ApplyRefundAct apply = startNext(ApplyRefundAct.class);
        // tv_six is the reason that needs typed text.
        tap(apply.findViewById(R.id.tv_six));
        tap(apply.findViewById(R.id.btn_submit));
        // Submitting without text only shows the prompt; the screen stays open and the order keeps
        // state 2.
        waitForToast("请输入退款原因");
        assertFalse(apply.isFinishing());
        assertEquals(2, stored(server, orderNo).get("state").getAsInt());
        ((EditText) apply.findViewById(R.id.edit_reason)).setText("孩子生病了");
        tap(apply.findViewById(R.id.btn_submit));
        waitFor(apply::isFinishing);
        // The typed text, not a preset label, is what the server stores as the reason.
        assertEquals("孩子生病了", stored(server, orderNo).get("reason").getAsString());
    }
}
