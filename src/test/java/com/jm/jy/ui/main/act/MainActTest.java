/*
 * Builds MainAct under Robolectric against the server from AppTestSupport.server() and checks what
 * happens when it opens. It covers the user-protocol dialog and its links, tab switching, the
 * location permission prompt and upload of the fix, the update offer and its download, and shared
 * links routed through AdvertisingAct. shown and offer find dialogs by scanning ShadowDialog's
 * list of shown dialogs. openLink replays a share link through the launcher, so the intent travels
 * the same route it would on a phone. The forced-update test edits the server's version record and
 * restores it in a finally block.
 */
package com.jm.jy.ui.main.act;

import static com.jm.jy.AppTestSupport.account;
import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static com.jm.jy.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.http.api.BaseCloudApi;
import com.jm.jy.ui.common.act.ProtocolAct;
import com.jm.jy.ui.login.act.AdvertisingAct;
import com.jm.jy.ui.login.act.GuidePagesAct;
import com.jm.jy.ui.main.fgm.FindFgm;
import com.jm.jy.ui.sort.act.AgencyInfoAct;
import com.jm.jy.ui.sort.act.GroupBuyAct;
import com.jm.jy.ui.sort.act.TeachInfoAct;
import com.jm.jy.widget.dialog.CommonDialog;
import com.jm.jy.widget.dialog.UserProtocolDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The main screen: protocol consent, tabs, location upload, update offer and shared links opened through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /**
     * setup() runs the activity through create, start and resume, so dialogs raised during
     * start-up are already in ShadowDialog's list when this returns.
     */
    private static MainAct main() {
        return Robolectric.buildActivity(MainAct.class).setup().get();
    }

    /**
     * Returns the first dialog of that type still on screen, or null when none is; the null lets a
     * test assert that a dialog did not appear.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    @Test
    public void protocolIsAgreedOnceAndNotShownAgain() {
        MainAct main = main();
        UserProtocolDialog dialog = shown(UserProtocolDialog.class);
        tap(dialog.findViewById(R.id.tv_user_protocol));
        // The user-protocol link opens ProtocolAct with type 2 and the privacy link with type 3; 0
        // is only the fallback if the extra were missing.
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(ProtocolAct.class.getName(), link.getComponent().getClassName());
        assertEquals(2, link.getIntExtra("type", 0));
        tap(dialog.findViewById(R.id.tv_privacy));
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));

        // Disagreeing dismisses the dialog and finishes MainAct.
        tap(dialog.findViewById(R.id.tv_disagree));
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());

        // Nothing was agreed yet, so a new MainAct shows the dialog again. This time it is agreed,
        // and the third MainAct must show none.
        main();
        dialog = shown(UserProtocolDialog.class);
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());

        main();
        assertNull(shown(UserProtocolDialog.class));
    }

    @Test
    public void tabsSwitch() {
        MainAct main = main();
        LinearLayout tabs = main.findViewById(R.id.ll_guide_layout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Tapping the third tab moves the pager to index 2 and colours that tab's label while
        // greying the home label. It must also leave a resumed FindFgm.
        tap(tabs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        TextView find = tabs.getChildAt(2).findViewById(R.id.tv_guide_name);
        TextView home = tabs.getChildAt(0).findViewById(R.id.tv_guide_name);
        assertEquals("发现", find.getText().toString());
        assertEquals(ContextCompat.getColor(main, R.color.color26C1F4), find.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.colorBBBBBB), home.getCurrentTextColor());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FindFgm && f.isResumed()));
    }

    @Test
    public void locationFixIsUploaded() throws Exception {
        // Logs in so the uploaded coordinates land on this account's server record.
        AppTestSupport.login("13900139000", "123456");
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location is enabled with a GPS provider and a current last-known fix; those coordinates
        // are what the app must upload.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
        MainAct main = controller.get();
        CommonDialog ask = shown(CommonDialog.class);
        assertTrue(visibleText(ask.getWindow().getDecorView()).contains("请求授权当前地理位置"));
        // The location prompt's right button leads to a permission request. Robolectric shows no
        // system prompt, so the grant is made on the application shadow and the result delivered
        // to MainAct by hand.
        ask.findViewById(R.id.tv_right).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        JsonObject account = account("13900139000");
        waitFor(() -> account.has("latitude"));
        // The uploaded values must be the same decimal strings set on the fix.
        assertEquals("31.2304", account.get("latitude").getAsString());
        assertEquals("121.4737", account.get("longitude").getAsString());

        // Coming back to the app locates again with a new client; the earlier one is destroyed.
        AMapLocationClient first = main.mLocationClient;
        // Counts the dialogs open before the restart, so the wait at the end can tell when that
        // many are showing again.
        long open = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
        // Going through stop and restart, not only pause, sends the activity back through
        // onRestart before onResume.
        controller.pause().stop().restart().resume();
        assertNotSame(first, main.mLocationClient);
        assertNull(ReflectionHelpers.getField(first, "listener"));
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count() == open); // the profile reload has answered
    }

    /**
     * Finds the update dialog among the dialogs still showing by its text, or returns null until
     * it appears, which makes it usable as a waitFor condition.
     */
    private static Dialog offer() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && visibleText(d.getWindow().getDecorView()).contains("发现新版本")).findFirst().orElse(null);
    }

    @Test
    public void newerVersionIsOffered() {
        MainAct main = main();
        waitFor(() -> offer() != null);
        Dialog offer = offer();
        // The dialog shows the server's version name and its notes in one block, separated by a
        // newline.
        assertTrue(visibleText(offer.getWindow().getDecorView()).contains("发现新版本 v1.1.0\n修复已知问题，优化体验"));
        assertTrue(clickText(offer.getWindow().getDecorView(), "立即更新"));
        // The toast comes at once. The app must then start the unknown-app-sources settings
        // screen, so the test waits for a started activity before reading it.
        assertEquals("正在下载新版本", ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void forcedUpdateCanOnlyBeLeftWhenTheDownloadFails() {
        // Marks the server's version record as required and points its url at port 1 on the
        // loopback address, where the test expects the download to fail.
        JsonObject version = server.db.getAsJsonObject("version");
        version.addProperty("isMust", 1);
        version.addProperty("url", "http://127.0.0.1:1/app.apk");
        try {
            main();
            waitFor(() -> offer() != null);
            Dialog offer = offer();
            // A required update cannot be cancelled and has no "以后再说" button; here only the failed
            // download closes it.
            assertFalse(shadowOf(offer).isCancelable());
            assertFalse(visibleText(offer.getWindow().getDecorView()).contains("以后再说"));
            assertTrue(clickText(offer.getWindow().getDecorView(), "立即更新"));
            waitForToast("下载失败");
            assertFalse(offer.isShowing());
        } finally {
            // Puts the version record back to the values the other tests use, even if an assertion
            // above failed.
            version.addProperty("isMust", 0);
            version.addProperty("url", "/upload/app-release.apk");
        }
    }

    @Test
    public void refusedLocationOnlyTellsTheUser() {
        MainAct main = main();
        // Taps through the location prompt and answers the request with a denial. Only a toast
        // follows, and no location client is created.
        shown(CommonDialog.class).findViewById(R.id.tv_right).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertNull(main.mLocationClient);
    }

    /** Opens a link built as ShareDialog builds it, as the phone does: through the launcher, which passes it on. */
    private static MainAct openLink(String kind, String id, int type, boolean firstStart) {
        // Builds the link from BaseCloudApi's host in the /share/<kind>?id=..&type=.. form. It is
        // marked BROWSABLE so it resolves as if tapped in a browser.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseCloudApi.getIP() + "/share/" + kind + "?id=" + id + "&type=" + type))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        // The manifest must route such links to AdvertisingAct, which passes them on to MainAct.
        assertEquals(AdvertisingAct.class.getName(), handler.activityInfo.name);
        Robolectric.buildActivity(AdvertisingAct.class, link).setup().get().findViewById(R.id.tv_over).performClick();
        // Only a first start passes through the guide pages; later starts go from the launcher
        // straight to MainAct.
        if (firstStart) {
            startNext(GuidePagesAct.class).findViewById(R.id.tv_jump_over).performClick();
        }
        return startNext(MainAct.class);
    }

    @Test
    public void sharedLinkOpensItsItemThroughTheLauncher() {
        // An "organization" link with type 1 must start AgencyInfoAct with id "7", read here from
        // the application's started activities.
        openLink("organization", "7", 1, true);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgencyInfoAct.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("id"));
        // After the link is handled, MainAct.bindData must be left empty.
        assertEquals("", MainAct.bindData);

        // Takes the first order from the server's data, so the expected lesson id comes from the
        // same record the link names.
        JsonObject order = server.db.getAsJsonArray("orders").get(0).getAsJsonObject();
        openLink("pinOrder", order.get("id").getAsString(), 4, false);
        // A "pinOrder" link with type 4 opens GroupBuyAct with the order's lessonId, not the order
        // id.
        next = startNext(GroupBuyAct.class).getIntent();
        assertEquals(order.get("lessonId").getAsString(), next.getStringExtra("id"));

        // An order id the server does not know yields its "订单不存在" toast, and no further screen
        // starts.
        MainAct other = openLink("pinOrder", "no-such-order", 4, false);
        waitForToast("订单不存在");
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
