/*
 * Tests of the general settings screen: cache size, version check, the about pages and the
 * third-party account manager. Each test starts the stub server and builds a fresh GeneralAct. The
 * version check depends on the server's version record, which one test lowers for a while. The
 * binding tests switch the logged-in user with loginByCode and read the auth1 field from each
 * account stored on the server.
 */
package com.jm.jy.ui.mine.act;

import static com.jm.jy.AppTestSupport.account;
import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.dialog;
import static com.jm.jy.AppTestSupport.html;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.text;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static com.jm.jy.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.bean.UserData;
import com.jm.jy.ui.common.act.ProtocolAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/** The general settings: cache, version check, about us with the agreement and privacy texts, third-party accounts. */
@RunWith(RobolectricTestRunner.class)
public class GeneralActTest {
    private StubServer server;
    private GeneralAct general;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        general = Robolectric.buildActivity(GeneralAct.class).setup().get();
    }

    @Test
    public void seeAndClearTheCache() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(general.getCacheDir(), "img.cache"))) {
            // Writes 300 KB into the cache directory, so the shown size cannot be 0KB.
            out.write(new byte[300 * 1024]);
        }
        // Rebuilt so the size shown on creation takes the new file into account.
        general = Robolectric.buildActivity(GeneralAct.class).setup().get();
        TextView size = general.findViewById(R.id.tv_clear_cache);
        assertNotEquals("0KB", size.getText().toString());
        tap(general.findViewById(R.id.rL_clear_cache));
        // Advances the main looper by 1.5 s of simulated time so work posted with a delay after
        // clearing has run before the label is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("0KB", size.getText().toString());
    }

    @Test
    public void checkTheVersion() {
        tap(general.findViewById(R.id.rl_version));
        // With the server's versionCode at 2, the check offers the new version in a dialog.
        waitFor(() -> dialogText().contains("发现新版本 v1.1.0"));
        clickText(dialog(), "以后再说");

        JsonObject version = server.db.getAsJsonObject("version");
        // Lowering the server's versionCode to 1 makes the same check report that the app is up to
        // date.
        version.addProperty("versionCode", 1);
        try {
            tap(general.findViewById(R.id.rl_version));
            waitForToast("已是最新版本");
        } finally {
            version.addProperty("versionCode", 2);
        }
    }

    @Test
    public void readAboutUsTheAgreementAndThePrivacyText() {
        tap(general.findViewById(R.id.tv_about_us));
        AboutUsAct about = startNext(AboutUsAct.class);
        waitFor(() -> html(about).contains("我们致力于连接家长与优质教育机构"));
        // The about screen shows the version as "版本v1.0".
        assertEquals("版本v1.0", text(about, R.id.tv_version));

        tap(about.findViewById(R.id.tv_protocol));
        ProtocolAct agreement = startNext(ProtocolAct.class);
        waitFor(() -> html(agreement).contains("欢迎使用本应用"));
        // Agreement and privacy open the same ProtocolAct, so the title shown is what tells them
        // apart.
        assertTrue(visibleText(agreement.getWindow().getDecorView()).contains("用户协议"));

        // The about screen is still the one tapped, so this opens the second text from it.
        tap(about.findViewById(R.id.tv_protocol2));
        ProtocolAct privacy = startNext(ProtocolAct.class);
        waitFor(() -> html(privacy).contains("我们仅在提供服务所必需的范围内收集您的信息"));
        assertTrue(visibleText(privacy.getWindow().getDecorView()).contains("隐私政策"));
    }

    @Test
    public void bindAndUnbindWeChatWhichAnotherAccountCannotTake() throws Exception {
        AppTestSupport.loginByCode("13713002001");
        ManagerOtherAct manager = openManager();
        TextView weChat = manager.findViewById(R.id.tv_bind_wecat);
        tap(manager.findViewById(R.id.tv_bind_wecat));
        waitFor(() -> weChat.getText().toString().equals("解除绑定"));
        // A bound WeChat account shows on the server as an auth1 field on the account.
        assertTrue(account("13713002001").has("auth1"));

        AppTestSupport.loginByCode("13713002002");
        ManagerOtherAct other = openManager();
        tap(other.findViewById(R.id.tv_bind_wecat));
        // The server refuses to bind the same WeChat account to a second user, and the screen
        // shows this in a dialog.
        waitFor(() -> dialogText().contains("此微信号，已被绑定"));
        assertFalse(account("13713002002").has("auth1"));

        // Switching back to the first user lets its original manager screen, which still shows the
        // binding, unbind it.
        AppTestSupport.loginByCode("13713002001");
        tap(manager.findViewById(R.id.tv_bind_wecat));
        // Unbinding has to be confirmed in a dialog.
        clickText(dialog(), "解绑");
        waitFor(() -> weChat.getText().toString().equals("绑定"));
        assertFalse(account("13713002001").has("auth1"));
    }

    @Test
    public void bindButtonsDoNothingWhenTheBindingStateFailedToLoad() throws Exception {
        AppTestSupport.loginByCode("13713002003");
        // Logging out on the server makes the session invalid before the manager opens, so loading
        // the binding state fails.
        AppTestSupport.post("account/loginOut", "sessionId", UserData.getInstance().getSessionId());
        tap(general.findViewById(R.id.tv_manger));
        ManagerOtherAct manager = startNext(ManagerOtherAct.class);
        waitForToast("登录已失效，请重新登录");
        tap(manager.findViewById(R.id.tv_bind_wecat));
        tap(manager.findViewById(R.id.tv_bind_qq));
        assertFalse(manager.isFinishing());
        // With no state loaded, the label stays empty and the taps start nothing.
        assertEquals("", text(manager, R.id.tv_bind_wecat));
    }

    /**
     * Waits for the "绑定" label, which shows that the binding state has loaded and is unbound.
     */
    private ManagerOtherAct openManager() {
        tap(general.findViewById(R.id.tv_manger));
        ManagerOtherAct manager = startNext(ManagerOtherAct.class);
        waitFor(() -> text(manager, R.id.tv_bind_wecat).equals("绑定"));
        return manager;
    }

    /**
     * Returns an empty string while no dialog has been shown yet, so waitFor can poll this before
     * the dialog appears.
     */
    private static String dialogText() {
        return ShadowDialog.getLatestDialog() == null ? "" : visibleText(dialog());
    }
}
