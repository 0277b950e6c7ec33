/*
 * Tests AgencyInfoAct, an institution's page, under Robolectric against the stub server. setUp
 * logs in with a new number per test, and open starts the page for an id and waits until the title
 * has text, the sign that the detail has loaded. Each test taps a control and reads the result
 * through Robolectric shadows: toasts, the next started intent, the clipboard, the package
 * manager, dialogs, or the stub ShareAction's last share. Collections and reports, including
 * uploaded photo paths, are read back from the server's stored data through interaction and last.
 */
package com.jm.jy.ui.sort.act;

import static com.jm.jy.AppTestSupport.dialog;
import static com.jm.jy.AppTestSupport.interaction;
import static com.jm.jy.AppTestSupport.last;
import static com.jm.jy.AppTestSupport.photo;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.text;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static com.jm.jy.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** An institution's page: detail, collect, consult by phone and WeChat, map and navigation, share, report. */
@RunWith(RobolectricTestRunner.class)
public class AgencyInfoActTest {
    /**
     * Counter for the login numbers, so each test signs in as a different user: the first is
     * 13610101000.
     */
    private static int next = 1000;

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        AppTestSupport.loginByCode("1361010" + next++);
    }

    /**
     * Static and package-visible, so other tests in this package can open the page the same way.
     */
    static AgencyInfoAct open(String id) {
        AgencyInfoAct act = Robolectric.buildActivity(AgencyInfoAct.class, new Intent().putExtra("id", id)).setup().get();
        // An empty title means the detail request has not come back yet.
        waitFor(() -> ((TextView) act.findViewById(R.id.tv_title)).length() > 0);
        return act;
    }

    @Test
    public void openAnInstitution() {
        String screen = visibleText(open("1").getWindow().getDecorView());
        // visibleText separates the texts of the views with line breaks, so tags and multi-line
        // fields are matched with \n between them.
        assertTrue(screen, screen.contains("晨星美术学校") && screen.contains("人购买") && screen.contains("美术\n音乐"));
        assertTrue(screen, screen.contains("浙江省 杭州市 西湖区\n文三路100号") && screen.contains("小班教学，每班不超过10人"));
        // A group-buy course shows its group price followed by the original price; an ordinary
        // course shows one price.
        assertTrue(screen, screen.contains("拼团课程\n暑期国画班\n¥ 1280\n¥ 1600") && screen.contains("机构课程\n少儿素描入门\n¥ 1200"));
    }

    @Test
    public void collectAndUncollectIt() {
        AgencyInfoAct act = open("2");
        tap(act.findViewById(R.id.iv_collect));
        waitForToast("收藏成功");
        // After collecting, a stored interaction record exists for this page, and after
        // uncollecting it is gone.
        assertNotNull(interaction(0, 2, "2"));
        tap(act.findViewById(R.id.iv_collect));
        waitForToast("取消收藏成功");
        assertNull(interaction(0, 2, "2"));
    }

    @Test
    public void consultByPhone() {
        AgencyInfoAct act = open("1");
        // rl_msg opens the consult dialog; tv_mobile replaces it with a confirmation showing the
        // number, and tv_right confirms it.
        tap(act.findViewById(R.id.rl_msg));
        tap(dialog().findViewById(R.id.tv_mobile));
        assertTrue(visibleText(dialog()), visibleText(dialog()).contains("确认呼叫 0571-88880001 ？"));
        tap(dialog().findViewById(R.id.tv_right));
        // ACTION_DIAL is recorded by the shadow rather than launched.
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getDataString());
    }

    @Test
    public void consultByWechat() {
        AgencyInfoAct act = open("1");
        tap(act.findViewById(R.id.rl_msg));
        WechatAct wechat;
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        synchronized (server) { // the server answers once the lock is released
            tap(dialog().findViewById(R.id.tv_wechat));
            wechat = startNext(WechatAct.class);
            tap(wechat.findViewById(R.id.tv_copy));
            // While the lock is held the WeChat id has not arrived, so a copy tap leaves the
            // clipboard empty.
            assertFalse(clip.hasPrimaryClip());
        }
        // Once the lock is released the id is delivered, and the test waits for it before copying
        // again.
        waitFor(() -> ((TextView) wechat.findViewById(R.id.tv_no)).length() > 0);
        assertEquals("微信号：chenxing_art", text(wechat, R.id.tv_no));
        tap(wechat.findViewById(R.id.tv_copy));
        assertEquals("chenxing_art", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seeItOnTheMapAndAskForNavigation() {
        com.amap.api.maps2d.MapsInitializer.setNetworkEnable(false); // the map's tiles and key check stay off the network here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        tap(open("1").findViewById(R.id.ll_location));
        MapAct map = startNext(MapAct.class);
        String screen = visibleText(map.getWindow().getDecorView());
        assertTrue(screen, screen.contains("晨星美术学校") && screen.contains("文三路100号"));

        // With no navigation app installed, the tap only gives the 请先安装高德地图 toast.
        tap(map.findViewById(R.id.btn_submit));
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
        // A fake activity answering VIEW intents with the androidamap scheme is registered, so the
        // second tap finds an app that can handle it.
        ComponentName gaode = new ComponentName("com.autonavi.minimap", "com.autonavi.minimap.NaviActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("androidamap");
        shadowOf(map.getPackageManager()).addActivityIfNotPresent(gaode);
        shadowOf(map.getPackageManager()).addIntentFilterForActivity(gaode, filter);
        tap(map.findViewById(R.id.btn_submit));
        // The navigation URI carries the institution's coordinates as lat and lon query
        // parameters.
        Uri navi = shadowOf(map).getNextStartedActivity().getData();
        assertEquals("navi", navi.getHost());
        assertEquals("30.2741", navi.getQueryParameter("lat"));
        assertEquals("120.1302", navi.getQueryParameter("lon"));
    }

    @Test
    public void share() {
        tap(open("1").findViewById(R.id.iv_share));
        // The share dialog's WeChat entry is picked; the stub ShareAction keeps the last share for
        // inspection.
        tap(dialog().findViewById(R.id.tv_wechat));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("晨星美术学校", ShareAction.lastShared.getTitle());
        // The shared link names the opened institution by id, with type 1.
        assertTrue(ShareAction.lastShared.toUrl(), ShareAction.lastShared.toUrl().endsWith("/share/organization?id=1&type=1"));
    }

    @Test
    public void reportItWithTextAndAPhotoButNotWithoutText() throws Exception {
        // iv_more opens a dialog whose tv_report entry leads to ReportAct.
        tap(open("3").findViewById(R.id.iv_more));
        tap(dialog().findViewById(R.id.tv_report));
        ReportAct report = startNext(ReportAct.class);
        assertEquals("启明外语", text(report, R.id.tv_name));
        photo(report, ((RecyclerView) report.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.iv_pic), true);
        // After one photo the grid holds two items.
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        View submit = report.findViewById(R.id.btn_submit);
        EditText content = report.findViewById(R.id.edit_content);
        // Submit stays disabled until the content has text other than spaces.
        assertFalse(submit.isEnabled());
        content.setText("   ");
        assertFalse(submit.isEnabled());
        content.setText("虚假宣传");
        tap(submit);
        waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = last("reports");
        // ids holds the id of the reported institution, 3, as a string.
        assertEquals("3", saved.get("ids").getAsString());
        assertEquals("虚假宣传", saved.get("content").getAsString());
        // img1 must be a path returned by the upload, in the form /upload/ followed by digits and
        // .jpg.
        assertTrue(saved.toString(), saved.get("img1").getAsString().matches("/upload/\\d+\\.jpg"));
    }
}
