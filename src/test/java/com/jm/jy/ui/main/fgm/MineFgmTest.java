/*
 * A single walk through the "我的" tab from logged out to logged in. MainAct is started against the
 * stub server, the tab is selected by its label, and the tab's root view is taken as the parent of
 * the order row. While logged out, the name shows the login prompt and the order and entry rows
 * start LoginAct. Logging in by code and posting LOGIN_SUCCESS on EventBus shows the default
 * nickname. A nickname changed on the server plus REFRESH_USER_INFO must update both the view and
 * MainAct.userDetailBean. Finally every row is tapped and the started activity is compared with a
 * table.
 */
package com.jm.jy.ui.main.fgm;

import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.bean.UserData;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.ui.login.act.LoginAct;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.ui.mine.act.AppSettingAct;
import com.jm.jy.ui.mine.act.GeneralAct;
import com.jm.jy.ui.mine.act.HelpCenterAct;
import com.jm.jy.ui.mine.act.InstitutionalEntryAct;
import com.jm.jy.ui.mine.act.MyCollectAct;
import com.jm.jy.ui.mine.act.MyGroupByAct;
import com.jm.jy.ui.mine.act.MyOrderAct;
import com.jm.jy.ui.mine.act.MyProtocolAct;
import com.jm.jy.ui.mine.act.ServiceAct;
import com.jm.jy.ui.sort.act.MyCouponAct;

import java.util.function.Supplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "我的" tab: a login prompt while logged out, then the user's nickname and the entries to the personal screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFgmTest {

    @Test
    public void showsLoginPromptThenMyProfileAndOpensMyScreens() throws Exception {
        AppTestSupport.server();
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        AppTestSupport.clickText(main.getWindow().getDecorView(), "我的");
        // The tab's container is reached through the order row's parent, and the other rows are
        // looked up inside it.
        View mine = (View) main.findViewById(R.id.tv_order).getParent();
        TextView tvName = mine.findViewById(R.id.tv_name);
        // Reads the text afresh on each call, so the waits below see updates made after this line.
        Supplier<String> name = () -> tvName.getText().toString();
        waitFor(() -> name.get().equals("登录/注册"));
        mine.findViewById(R.id.tv_order).performClick();
        startNext(LoginAct.class);
        mine.findViewById(R.id.tv_entry).performClick();
        // Both rows require a login while logged out, and each starts LoginAct instead of its own
        // screen.
        startNext(LoginAct.class);

        AppTestSupport.loginByCode("13712000001");
        // The login happened outside the UI, so the event the tab listens for is posted by hand to
        // make it load the profile.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.LOGIN_SUCCESS));
        // The default nickname is "用户" plus the mobile's last four digits: 13712000001 gives
        // "用户0001".
        waitFor(() -> name.get().equals("用户0001"));
        // The nickname is changed directly on the server, so only the refresh event can bring it
        // into the tab.
        AppTestSupport.post("account/updateAccountInfo", "sessionId", UserData.getInstance().getSessionId(), "nick", "新昵称");
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_USER_INFO));
        // Checks both the shown name and the cached profile in MainAct, which other screens read.
        waitFor(() -> name.get().equals("新昵称") && "新昵称".equals(MainAct.userDetailBean.getData().getNick()));
        // Each entry pairs a row's view id with the activity class that tapping the row must
        // start.
        Object[][] entries = {{R.id.tv_order, MyOrderAct.class}, {R.id.tv_group_buy, MyGroupByAct.class}, {R.id.tv_coupon, MyCouponAct.class},
                {R.id.tv_collect, MyCollectAct.class}, {R.id.tv_setting, AppSettingAct.class}, {R.id.tv_general, GeneralAct.class},
                {R.id.tv_entry, InstitutionalEntryAct.class}, {R.id.tv_help, HelpCenterAct.class}, {R.id.tv_service, ServiceAct.class},
                {R.id.tv_protocol, MyProtocolAct.class}};
        for (Object[] entry : entries) {
            tap(mine.findViewById((Integer) entry[0]));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own tap.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
