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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jm.jy.AppTestSupport;
import com.jm.jy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My group buys: the tabs, a pending group's detail with its countdown, and inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupByActTest {

    @Test
    public void showsMyGroupBuysAndAPendingGroupsDetail() throws Exception {
        stubserver.StubServer server = AppTestSupport.server();
        AppTestSupport.loginByCode("13712000021");
        paidOrder(server, 2, 1, 4);
        MyGroupByAct act = Robolectric.buildActivity(MyGroupByAct.class).setup().get();
        waitFor(() -> visibleText(page(act, 1)).contains("暑期国画班"));
        String all = visibleText(page(act, 0));
        assertTrue(all, all.contains("暑期国画班") && all.contains("还差\n2\n人") && all.contains("分享好友") && all.contains("申请退款"));
        tap(act.findViewById(R.id.tv_three));
        assertFalse(visibleText(page(act, 2)).contains("暑期国画班"));
        tap(act.findViewById(R.id.tv_two));
        tap(((RecyclerView) page(act, 1).findViewById(R.id.recyclerView)).getChildAt(0));

        PinOrderInfoAct info = startNext(PinOrderInfoAct.class);
        View screen = info.getWindow().getDecorView();
        waitFor(() -> visibleText(screen).contains("仅剩2个名额，还差47:"));
        assertTrue(visibleText(screen), visibleText(screen).contains("待分享") && visibleText(screen).contains("¥ 1280"));
        tap(info.findViewById(R.id.tv_share));
        clickText(dialog("微信好友"), "微信好友");
        waitForToast("分享成功");
    }
}
