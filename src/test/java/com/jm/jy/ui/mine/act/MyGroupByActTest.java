/*
 * Tests of the group-buy list and the screens it opens. Each test starts the stub server, logs in
 * its own mobile, and creates a paid group-buy order of one seat for lesson 2 (order type 4)
 * through MineScreens.paidOrder. It then opens MyGroupByAct, whose pages are read by index. The
 * tests cover the list's texts, the pending group's detail with its countdown and sharing, a
 * lesson row that ignores taps until the detail has loaded, and a refund on a group that has
 * formed.
 */
package com.jm.jy.ui.mine.act;

import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.page;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static com.jm.jy.AppTestSupport.waitForToast;
import static com.jm.jy.ui.mine.act.MineScreens.dialog;
import static com.jm.jy.ui.mine.act.MineScreens.paidOrder;
import static com.jm.jy.ui.mine.act.MineScreens.stored;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.ui.sort.act.GroupBuyAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My group buys: the tabs, a pending group's detail with its countdown, and inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupByActTest {

    @Test
    public void showsMyGroupBuysAndAPendingGroupsDetail() throws Exception {
        stubserver.StubServer server = AppTestSupport.server();
        AppTestSupport.loginByCode("13712000021");
        paidOrder(server, 2, 1, 4);
        MyGroupByAct act = Robolectric.buildActivity(MyGroupByAct.class).setup().get();
        // The pending order appears on page 1; the wait there also ensures page 0 has loaded
        // before it is read.
        waitFor(() -> visibleText(page(act, 1)).contains("暑期国画班"));
        String all = visibleText(page(act, 0));
        // "还差\n2\n人" is one phrase shown in three views, which visibleText joins with newlines.
        assertTrue(all, all.contains("暑期国画班") && all.contains("还差\n2\n人") && all.contains("分享好友") && all.contains("申请退款"));
        tap(act.findViewById(R.id.tv_three));
        // The third tab must not list a group that is still pending.
        assertFalse(visibleText(page(act, 2)).contains("暑期国画班"));
        tap(act.findViewById(R.id.tv_two));
        tap(((RecyclerView) page(act, 1).findViewById(R.id.recyclerView)).getChildAt(0));

        PinOrderInfoAct info = startNext(PinOrderInfoAct.class);
        View screen = info.getWindow().getDecorView();
        // The countdown is matched only up to its minutes, so the ticking seconds cannot break the
        // check.
        waitFor(() -> visibleText(screen).contains("仅剩2个名额，还差47:"));
        assertTrue(visibleText(screen), visibleText(screen).contains("待分享") && visibleText(screen).contains("¥ 1280"));
        tap(info.findViewById(R.id.tv_share));
        // MineScreens.dialog finds the latest showing dialog with this text, here the share sheet.
        clickText(dialog("微信好友"), "微信好友");
        waitForToast("分享成功");
    }

    @Test
    public void theLessonRowWaitsForTheGroupsDetail() throws Exception {
        stubserver.StubServer server = AppTestSupport.server();
        AppTestSupport.loginByCode("13712000022");
        paidOrder(server, 2, 1, 4);
        MyGroupByAct act = Robolectric.buildActivity(MyGroupByAct.class).setup().get();
        waitFor(() -> visibleText(page(act, 0)).contains("暑期国画班"));
        tap(((RecyclerView) page(act, 0).findViewById(R.id.recyclerView)).getChildAt(0));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built by hand from the captured intent and stopped before visible, so the lesson row can
        // be tapped before the detail has loaded.
        ActivityController<PinOrderInfoAct> info = Robolectric.buildActivity(PinOrderInfoAct.class, intent).create().start().resume();
        // The test expects this early tap to be ignored. Only the tap after the detail appears
        // should start GroupBuyAct.
        info.get().findViewById(R.id.ll_lesson_info).performClick();
        info.visible();
        waitFor(() -> visibleText(info.get().getWindow().getDecorView()).contains("待分享"));
        tap(info.get().findViewById(R.id.ll_lesson_info));
        startNext(GroupBuyAct.class);
    }

    @Test
    public void aFormedGroupsRefundOffersItsProgress() throws Exception {
        stubserver.StubServer server = AppTestSupport.server();
        AppTestSupport.loginByCode("13712000023");
        // Setting the stored order's state to 2 makes the server report the group as formed, and
        // the list then offers "查看券码".
        stored(server, paidOrder(server, 2, 1, 4)).addProperty("state", 2);
        MyGroupByAct act = Robolectric.buildActivity(MyGroupByAct.class).setup().get();
        View all = page(act, 0);
        waitFor(() -> visibleText(all).contains("查看券码"));
        clickText(all, "查看券码");
        OrderInfoAct info = startNext(OrderInfoAct.class);
        // clickText returns true once the refund button exists and has been clicked, so this waits
        // for the order detail to load.
        waitFor(() -> clickText(info.getWindow().getDecorView(), "申请退款"));
        ApplyRefundAct apply = startNext(ApplyRefundAct.class);
        tap(apply.findViewById(R.id.tv_three));
        tap(apply.findViewById(R.id.btn_submit));
        // The list opened earlier is read again and must now show the order as refunding.
        waitFor(() -> visibleText(all).contains("退款中"));
        // A refunding order offers buying again and the refund progress.
        assertTrue(visibleText(all), visibleText(all).contains("重新购买\n退款进度"));
    }
}
