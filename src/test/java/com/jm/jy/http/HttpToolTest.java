/*
 * Checks the rules applied to every request, using UpdateNickAct's save button and ProtocolAct.
 * With no session, saving shows nothing and leaves the screen open. For a frozen account, the
 * tests expect a toast and a notice, the session and stored user info cleared, the nick unchanged
 * on the server, and confirming to close the screen and start MainAct. With no active network,
 * opening a screen shows the no-network tip.
 */
package com.jm.jy.http;

import static com.jm.jy.AppTestSupport.account;
import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.dialog;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jm.api.util.SharedAccount;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.bean.UserData;
import com.jm.jy.ui.common.act.ProtocolAct;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.ui.mine.act.UpdateNickAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules every request rests on: the session guard, a frozen account, the no-network tip. */
@RunWith(RobolectricTestRunner.class)
public class HttpToolTest {

    /**
     * server() also clears UserData, so each test starts logged out unless it logs in.
     */
    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /**
     * Opens the nick editor with "旧名", types the new nick and taps the right layout; tap runs the
     * looper afterwards.
     */
    private static UpdateNickAct saveNick(String nick) {
        UpdateNickAct act = Robolectric.buildActivity(UpdateNickAct.class, new Intent().putExtra("nick", "旧名")).setup().get();
        ((EditText) act.findViewById(R.id.edit_nick)).setText(nick);
        tap(act.getRightLayout());
        return act;
    }

    @Test
    public void withoutASessionNothingIsSent() {
        UpdateNickAct act = saveNick("新名");
        // With no dialog and no toast, no request answer was shown to the user.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }

    @Test
    public void frozenAccountIsLoggedOutAndSentToMain() throws Exception {
        AppTestSupport.login("13800138000", "123456");
        JsonObject account = account("13800138000");
        // account() returns the server's live record, so the flag applies to the next request the
        // server handles.
        account.addProperty("frozen", 1);
        try {
            UpdateNickAct act = saveNick("新名");
            waitForToast("账号已冻结锁定");
            View notice = dialog();
            assertTrue(visibleText(notice).contains("您的账号已被冻结，请联系管理员解冻！"));
            assertTrue(TextUtils.isEmpty(UserData.getInstance().getSessionId()));
            assertEquals("", SharedAccount.getInstance(act).getUserInfo());
            // The nick in the server's data is unchanged: the save was refused.
            assertEquals("小明妈妈", account.get("nick").getAsString());
            clickText(notice, "确认");
            assertTrue(act.isFinishing());
            // startNext fails unless MainAct is the next activity asked for.
            startNext(MainAct.class);
        } finally {
            // The server is shared within the sandbox, so the flag is taken off even if an
            // assertion fails.
            account.remove("frozen");
        }
    }

    @Test
    public void noNetworkShowsTheTip() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A type 2 ProtocolAct makes a request as it starts.
        Robolectric.buildActivity(ProtocolAct.class, new Intent().putExtra("type", 2)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The tip is checked after one looper pass and no server wait, so it is shown before
        // anything is sent.
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
