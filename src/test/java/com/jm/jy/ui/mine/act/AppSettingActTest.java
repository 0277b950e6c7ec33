/*
 * Tests of the settings screen and the screens it opens. setUp starts the stub server and logs in
 * a fresh mobile. It then loads that user's profile into MainAct.userDetailBean, as the main
 * screen would, and only then builds AppSettingAct. Each test drives the UI and then reads the
 * stored state back from the server through account(mobile) or the feedback array, so it checks
 * both the screen and what was saved. The logIn and fill helpers fill in the login form and the
 * password form.
 */
package com.jm.jy.ui.mine.act;

import static com.jm.jy.AppTestSupport.account;
import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.dialog;
import static com.jm.jy.AppTestSupport.last;
import static com.jm.jy.AppTestSupport.photo;
import static com.jm.jy.AppTestSupport.post;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.text;
import static com.jm.jy.AppTestSupport.waitFor;
import static com.jm.jy.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.bean.UserData;
import com.jm.jy.bean.UserDetailBean;
import com.jm.jy.ui.login.act.LoginAct;
import com.jm.jy.ui.main.act.MainAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The settings screen: avatar, nickname, mobile, password, feedback, log out and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingActTest {
    /**
     * Static and incremented by every setUp, so each test in a run logs in with a different
     * mobile.
     */
    private static int next = 1000;
    private StubServer server;
    private String mobile;
    private AppSettingAct settings;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        // For example "1371300" + 1000 gives 13713001000, whose last four digits "1000" also form
        // the default nickname.
        mobile = "1371300" + next++;
        AppTestSupport.loginByCode(mobile);
        // AppSettingAct takes the nickname and mobile from this static profile. Without it those
        // rows do nothing, as one test below checks.
        MainAct.userDetailBean = GsonUtil.gsonToBean(post("account/getAccountUserInfo", "sessionId", UserData.getInstance().getSessionId()), UserDetailBean.class);
        settings = Robolectric.buildActivity(AppSettingAct.class).setup().get();
    }

    @Test
    public void changeTheAvatarFromTheGallery() throws Exception {
        photo(settings, settings.findViewById(R.id.rl_avatar), false);
        // The server stores an uploaded avatar as a path of the form /upload/<digits>.png.
        waitFor(() -> account(mobile).get("avatar").getAsString().matches("/upload/\\d+\\.png"));
    }

    @Test
    public void changeTheNickname() {
        tap(settings.findViewById(R.id.rl_nick));
        UpdateNickAct nick = startNext(UpdateNickAct.class);
        EditText edit = nick.findViewById(R.id.edit_nick);
        // The editor starts from the default nickname, "用户" plus the last four digits of the
        // mobile.
        assertEquals("用户" + mobile.substring(7), edit.getText().toString());
        edit.setText("豆豆妈妈");
        nick.getRightLayout().performClick();
        // The editor closes only after the save, so waiting for it to finish orders the checks
        // after the server update.
        waitFor(nick::isFinishing);
        assertEquals("豆豆妈妈", account(mobile).get("nick").getAsString());
        // The cached profile in MainAct must change too, not just the server record.
        assertEquals("豆豆妈妈", MainAct.userDetailBean.getData().getNick());
    }

    @Test
    public void theNicknameAndMobileRowsWaitForTheProfile() {
        MainAct.userDetailBean = null;
        // Rebuilt after clearing the profile, so the screen starts without one.
        settings = Robolectric.buildActivity(AppSettingAct.class).setup().get();
        tap(settings.findViewById(R.id.rl_nick));
        tap(settings.findViewById(R.id.rl_mobile));
        // Neither tap may start an activity while the profile is missing.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void anEmptyNicknameCannotBeSaved() {
        tap(settings.findViewById(R.id.rl_nick));
        UpdateNickAct nick = startNext(UpdateNickAct.class);
        ((EditText) nick.findViewById(R.id.edit_nick)).setText("");
        assertFalse(nick.getRightLayout().performClick());
        assertFalse(nick.isFinishing());
        // An empty nickname leaves the stored nickname at its default.
        assertEquals("用户" + mobile.substring(7), account(mobile).get("nick").getAsString());
    }

    @Test
    public void changeTheMobileInTwoStepsWithCodes() {
        tap(settings.findViewById(R.id.rl_mobile));
        UpdateMobileOneAct one = startNext(UpdateMobileOneAct.class);
        // The current mobile is shown masked: 13713001000 shows as 137****1000.
        assertEquals("当前绑定手机号：137****" + mobile.substring(7), text(one, R.id.tv_mobile));
        tap(one.findViewById(R.id.btn_get_code));
        // The code button turns disabled once the code request has been sent, and only then is the
        // code read back from the server.
        waitFor(() -> !one.findViewById(R.id.btn_get_code).isEnabled());
        ((EditText) one.findViewById(R.id.edit_code)).setText(server.lastCode(mobile));
        tap(one.findViewById(R.id.btn_submit));
        waitFor(one::isFinishing);
        UpdateMobileTwoAct two = startNext(UpdateMobileTwoAct.class);
        // The new mobile keeps the old last four digits under a different prefix, e.g.
        // 13613001000.
        String newMobile = "1361300" + mobile.substring(7);
        ((EditText) two.findViewById(R.id.edit_mobile)).setText(newMobile);
        tap(two.findViewById(R.id.btn_submit));
        waitFor(two::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertNull(account(mobile));
        // The account is now stored under the new mobile and no longer under the old one.
        assertNotNull(account(newMobile));
    }

    @Test
    public void aWrongCodeForTheMobileChangeGetsTheServersDesc() {
        tap(settings.findViewById(R.id.rl_mobile));
        UpdateMobileOneAct one = startNext(UpdateMobileOneAct.class);
        ((EditText) one.findViewById(R.id.edit_code)).setText("0000");
        // This code was never requested, so the server rejects it and the screen shows the
        // server's desc as a toast and stays open.
        tap(one.findViewById(R.id.btn_submit));
        waitForToast("验证码错误或已失效");
        assertFalse(one.isFinishing());
    }

    @Test
    public void changeThePasswordAndLogInWithIt() {
        tap(settings.findViewById(R.id.tv_update_psw));
        UpdatePswAct psw = startNext(UpdatePswAct.class);
        fill(psw, "000000", "654321", "654322");
        tap(psw.findViewById(R.id.btn_save));
        // A mismatch between the two new passwords is shown without a server call, since the toast
        // is checked at once without waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fill(psw, "000000", "654321", "654321");
        tap(psw.findViewById(R.id.btn_save));
        waitFor(psw::isFinishing);

        // Logging in with the new password proves that the change was saved on the server.
        logIn(mobile, "654321");
        waitFor(() -> UserData.getInstance().getSessionId() != null);

        tap(settings.findViewById(R.id.tv_update_psw));
        psw = startNext(UpdatePswAct.class);
        fill(psw, "000000", "111111", "111111");
        tap(psw.findViewById(R.id.btn_save));
        // The old password no longer matches, so the server refuses the change.
        waitForToast("原密码错误");
        // The stored password stays at the value set earlier.
        assertEquals("654321", account(mobile).get("password").getAsString());
    }

    @Test
    public void logOut() throws Exception {
        String session = UserData.getInstance().getSessionId();
        tap(settings.findViewById(R.id.tv_logout));
        clickText(dialog(), "确定");
        waitFor(() -> UserData.getInstance().getSessionId() == null);
        // Logging out returns to MainAct.
        assertEquals(MainAct.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The session used before logging out is rejected by the server afterwards.
        assertEquals("登录已失效，请重新登录", post("account/getAccountUserInfo", "sessionId", session).getString("desc"));
    }

    @Test
    public void deleteTheAccountThenItCannotLogIn() throws Exception {
        tap(settings.findViewById(R.id.rl_close_user));
        clickText(dialog(), "确定");
        waitFor(() -> UserData.getInstance().getSessionId() == null);
        // Deletion removes the stored account, so a later login reports the mobile as unregistered
        // whatever the password.
        assertNull(account(mobile));
        logIn(mobile, "123456");
        waitForToast("该手机号未注册");
    }

    @Test
    public void leaveFeedbackWithTextAndAPhoto() throws Exception {
        tap(settings.findViewById(R.id.tv_feed_back));
        FeedBackAct feedBack = startNext(FeedBackAct.class);
        ((EditText) feedBack.findViewById(R.id.edit_content)).setText("希望增加周末的课程");
        RecyclerView pics = feedBack.findViewById(R.id.recyclerView);
        photo(feedBack, pics.getChildAt(0).findViewById(R.id.iv_pic), false);
        // After one photo is chosen, the picture list holds two items.
        assertEquals(2, pics.getAdapter().getItemCount());
        tap(feedBack.findViewById(R.id.btn_submit));
        // The size check comes first so that last() is not read while the feedback array is empty.
        waitFor(() -> server.db.getAsJsonArray("feedback").size() > 0 && last("feedback").get("content").getAsString().equals("希望增加周末的课程"));
        assertTrue(last("feedback").get("img1").getAsString().startsWith("/upload/"));
        // The unused second image slot is sent as an empty string.
        assertEquals("", last("feedback").get("img2").getAsString());
    }

    private static void logIn(String mobile, String password) {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_psw)).setText(password);
        // Clearing the session first means a later wait for a non-null session can only pass
        // through this login.
        UserData.getInstance().clear();
        tap(login.findViewById(R.id.btn_login));
    }

    /**
     * Fills the old password, the new password and the repeated new password in that order.
     */
    private static void fill(Activity psw, String old, String newPsw, String again) {
        ((EditText) psw.findViewById(R.id.edit_old_psw)).setText(old);
        ((EditText) psw.findViewById(R.id.edit_psw)).setText(newPsw);
        ((EditText) psw.findViewById(R.id.edit_psw2)).setText(again);
    }
}
