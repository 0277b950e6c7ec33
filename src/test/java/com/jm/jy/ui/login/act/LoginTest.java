/*
 * Exercises the login screens end to end against the server from AppTestSupport.server(). The
 * flows are password login reached from the comment screen's login prompt, SMS-code login,
 * resetting a forgotten password, a WeChat login that binds a phone, and several input mistakes.
 * Codes are never hard-coded: getCode asks the screen to send one, waits for the sent toast and
 * types server.lastCode(mobile). loggedInAs is the shared finish. MainAct must start, UserData
 * must hold the id the server keeps for that mobile, and the screen that logged in must be
 * finishing.
 */
package com.jm.jy.ui.login.act;

import static com.jm.jy.AppTestSupport.account;
import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.dialog;
import static com.jm.jy.AppTestSupport.post;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.bean.UserData;
import com.jm.jy.ui.find.act.CommentAct;
import com.jm.jy.ui.main.act.MainAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Logging in: password, SMS code, a reset password, WeChat with a phone bound; and the input mistakes. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Read by getCode and by the reset test to fetch the last code issued for a mobile.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /**
     * Casts to TextView so one helper can fill any text field by id.
     */
    private static void type(Activity act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    private LoginAct loginScreen() {
        return Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    /** Asks for a code on the screen and types the one the server sent. */
    private void getCode(Activity act, String mobile) {
        type(act, R.id.edit_mobile, mobile);
        tap(act.findViewById(R.id.btn_get_code));
        waitForToast("验证码已发送");
        // Once the code has gone out, the get-code button must be disabled.
        assertFalse(act.findViewById(R.id.btn_get_code).isEnabled());
        // Types the code the server actually issued for this mobile, so the test follows whatever
        // code the server generates.
        type(act, R.id.edit_code, server.lastCode(mobile));
    }

    private void loggedInAs(Activity screen, String mobile) {
        startNext(MainAct.class);
        // Compares with the id stored on the server account, so the session must belong to this
        // exact mobile and not merely to some logged-in user.
        assertEquals(account(mobile).get("id").getAsInt(), UserData.getInstance().getId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void passwordLoginFromTheLoginDialog() {
        // Submitting a comment while logged out is the path that raises the login dialog;
        // articleId "1" only gives CommentAct an article to comment on.
        CommentAct comment = Robolectric.buildActivity(CommentAct.class, new Intent().putExtra("articleId", "1")).setup().get();
        type(comment, R.id.edit_content, "写得好");
        tap(comment.findViewById(R.id.btn_submit));
        View dialog = dialog();
        assertTrue(visibleText(dialog).contains("您还未登录，请先登录"));
        clickText(dialog, "去登录");
        // Tapping "去登录" in the dialog starts LoginAct, which the test then drives with a password.
        LoginAct login = startNext(LoginAct.class);

        type(login, R.id.edit_mobile, "13800138000");
        type(login, R.id.edit_psw, "123456");
        tap(login.findViewById(R.id.btn_login));
        loggedInAs(login, "13800138000");
    }

    @Test
    public void codeLogin() {
        tap(loginScreen().findViewById(R.id.tv_code_login));
        CodeLoginAct code = startNext(CodeLoginAct.class);
        getCode(code, "13900139000");
        tap(code.findViewById(R.id.btn_submit));
        loggedInAs(code, "13900139000");
    }

    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception {
        // Two direct API posts log this mobile in by code, so it has a server account before the
        // UI resets its password.
        post("account/getVerificationCode", "key", "13700000801", "type", "0");
        post("account/loginByMobileCode", "mobile", "13700000801", "code", server.lastCode("13700000801"));
        // This LoginAct is built before FindPswAct and used again after FindPswAct finishes, so
        // the new password is typed into the original screen.
        LoginAct login = loginScreen();
        tap(login.findViewById(R.id.tv_find_psw));
        FindPswAct find = startNext(FindPswAct.class);
        getCode(find, "13700000801");
        type(find, R.id.edit_psw, "abc123");
        type(find, R.id.edit_psw2, "abc123");
        tap(find.findViewById(R.id.btn_save));
        waitForToast("密码重置成功");
        // A successful reset toasts and finishes FindPswAct.
        assertTrue(find.isFinishing());

        type(login, R.id.edit_mobile, "13700000801");
        type(login, R.id.edit_psw, "abc123");
        tap(login.findViewById(R.id.btn_login));
        loggedInAs(login, "13700000801");
    }

    @Test
    public void weChatLoginBindsAPhoneThenLogsStraightIn() {
        // The device id is fixed for the whole test, so both WeChat logins below run on the same
        // device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        tap(loginScreen().findViewById(R.id.img_we_chat));
        LoginBindPhoneAct bind = startNext(LoginBindPhoneAct.class);
        getCode(bind, "13700000802");
        type(bind, R.id.edit_psw, "pw0802");
        type(bind, R.id.edit_psw2, "pw0802");
        tap(bind.findViewById(R.id.btn_submit));
        // Without the protocol box ticked, submitting only toasts; ticking cb_protocol lets the
        // second tap go through.
        assertEquals("请勾选《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        tap(bind.findViewById(R.id.cb_protocol));
        tap(bind.findViewById(R.id.btn_submit));
        loggedInAs(bind, "13700000802");
        // Binding stores the chosen password on the account and adds an "auth1" entry to it.
        assertEquals("pw0802", account("13700000802").get("password").getAsString());
        assertTrue(account("13700000802").has("auth1"));

        // Clearing UserData logs the app out locally. The next WeChat tap on a fresh LoginAct must
        // reach MainAct without the bind screen.
        UserData.getInstance().clear();
        LoginAct again = loginScreen();
        tap(again.findViewById(R.id.img_we_chat));
        loggedInAs(again, "13700000802");
    }

    @Test
    public void shortMobileEmptyFieldMismatchAndWrongCode() {
        LoginAct login = loginScreen();
        // The mobile has only seven digits. The login button stays disabled until a password is
        // typed too, and the format is only rejected when it is tapped.
        type(login, R.id.edit_mobile, "1380013");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.edit_psw, "123456");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请检查手机格式", ShadowToast.getTextOfLatestToast());

        CodeLoginAct code = Robolectric.buildActivity(CodeLoginAct.class).setup().get();
        // With nothing typed, the code login's submit button starts disabled.
        assertFalse(code.findViewById(R.id.btn_submit).isEnabled());
        type(code, R.id.edit_mobile, "13800138000");
        // A code the server never issued must be refused with a toast, and the screen stays open.
        type(code, R.id.edit_code, "0000");
        tap(code.findViewById(R.id.btn_submit));
        waitForToast("验证码错误或已失效");
        assertFalse(code.isFinishing());

        // A password mismatch is caught on the screen itself, so the toast is read at once rather
        // than awaited like the server's replies.
        FindPswAct find = Robolectric.buildActivity(FindPswAct.class).setup().get();
        type(find, R.id.edit_mobile, "13800138000");
        type(find, R.id.edit_code, "1234");
        type(find, R.id.edit_psw, "abc123");
        type(find, R.id.edit_psw2, "abc124");
        tap(find.findViewById(R.id.btn_save));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
