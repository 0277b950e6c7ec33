package com.jm.jy.ui.login.act;

import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.post;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Logging in: password, SMS code, a reset password, WeChat with a phone bound; and the input mistakes. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    private static void type(Activity act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    private static void click(Activity act, int id) {
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void waitForStart(Class<?> type) {
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(type.getName());
        });
    }

    private LoginAct loginScreen() {
        return Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    /** Asks for a code on the screen and types the one the server sent. */
    private void getCode(Activity act, String mobile) {
        type(act, R.id.edit_mobile, mobile);
        click(act, R.id.btn_get_code);
        waitForToast("验证码已发送");
        assertFalse(act.findViewById(R.id.btn_get_code).isEnabled());
        type(act, R.id.edit_code, server.lastCode(mobile));
    }

    private void loggedInAs(Activity screen, String mobile) {
        waitForStart(MainAct.class);
        startNext(MainAct.class);
        assertEquals(account(mobile).get("id").getAsInt(), UserData.getInstance().getId());
        assertTrue(screen.isFinishing());
    }

    private JsonObject account(String mobile) {
        for (JsonElement e : server.db.getAsJsonArray("accounts")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no account " + mobile);
    }

    @Test
    public void passwordLoginFromTheLoginDialog() {
        CommentAct comment = Robolectric.buildActivity(CommentAct.class, new Intent().putExtra("articleId", "1")).setup().get();
        type(comment, R.id.edit_content, "写得好");
        click(comment, R.id.btn_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(dialog.getWindow().getDecorView()).contains("您还未登录，请先登录"));
        clickText(dialog.getWindow().getDecorView(), "去登录");
        LoginAct login = startNext(LoginAct.class);

        type(login, R.id.edit_mobile, "13800138000");
        type(login, R.id.edit_psw, "123456");
        click(login, R.id.btn_login);
        loggedInAs(login, "13800138000");
    }

    @Test
    public void codeLogin() {
        click(loginScreen(), R.id.tv_code_login);
        CodeLoginAct code = startNext(CodeLoginAct.class);
        getCode(code, "13900139000");
        click(code, R.id.btn_submit);
        loggedInAs(code, "13900139000");
    }

    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception {
        post("account/getVerificationCode", "key", "13700000801", "type", "0");
        post("account/loginByMobileCode", "mobile", "13700000801", "code", server.lastCode("13700000801"));
        LoginAct login = loginScreen();
        click(login, R.id.tv_find_psw);
        FindPswAct find = startNext(FindPswAct.class);
        getCode(find, "13700000801");
        type(find, R.id.edit_psw, "abc123");
        type(find, R.id.edit_psw2, "abc123");
        click(find, R.id.btn_save);
        waitForToast("密码重置成功");
        assertTrue(find.isFinishing());

        type(login, R.id.edit_mobile, "13700000801");
        type(login, R.id.edit_psw, "abc123");
        click(login, R.id.btn_login);
        loggedInAs(login, "13700000801");
    }

    @Test
    public void weChatLoginBindsAPhoneThenLogsStraightIn() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "issue8-device");
        click(loginScreen(), R.id.img_we_chat);
        waitForStart(LoginBindPhoneAct.class);
        LoginBindPhoneAct bind = startNext(LoginBindPhoneAct.class);
        getCode(bind, "13700000802");
        type(bind, R.id.edit_psw, "pw0802");
        type(bind, R.id.edit_psw2, "pw0802");
        click(bind, R.id.btn_submit);
        assertEquals("请勾选《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.cb_protocol);
        click(bind, R.id.btn_submit);
        loggedInAs(bind, "13700000802");
        assertEquals("pw0802", account("13700000802").get("password").getAsString());
        assertTrue(account("13700000802").has("auth1"));

        UserData.getInstance().clear();
        LoginAct again = loginScreen();
        click(again, R.id.img_we_chat);
        loggedInAs(again, "13700000802");
    }

    @Test
    public void shortMobileEmptyFieldMismatchAndWrongCode() {
        LoginAct login = loginScreen();
        type(login, R.id.edit_mobile, "1380013");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.edit_psw, "123456");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.btn_login);
        assertEquals("请检查手机格式", ShadowToast.getTextOfLatestToast());

        CodeLoginAct code = Robolectric.buildActivity(CodeLoginAct.class).setup().get();
        assertFalse(code.findViewById(R.id.btn_submit).isEnabled());
        type(code, R.id.edit_mobile, "13800138000");
        type(code, R.id.edit_code, "0000");
        click(code, R.id.btn_submit);
        waitForToast("验证码错误或已失效");
        assertFalse(code.isFinishing());

        FindPswAct find = Robolectric.buildActivity(FindPswAct.class).setup().get();
        type(find, R.id.edit_mobile, "13800138000");
        type(find, R.id.edit_code, "1234");
        type(find, R.id.edit_psw, "abc123");
        type(find, R.id.edit_psw2, "abc124");
        click(find, R.id.btn_save);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
