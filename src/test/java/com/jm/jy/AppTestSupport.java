package com.jm.jy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jm.api.util.SharedAccount;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.jy.bean.UserData;
import com.jm.jy.http.HttpTool;
import com.jm.jy.http.api.BaseCloudApi;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.StubServer;

/** Starts the stand-in server, points the app at it, logs in and runs the main looper; the taps and server look-ups the tests share. */
public final class AppTestSupport {
    private static StubServer server;

    private AppTestSupport() {
    }

    /** The stand-in server on 127.0.0.1 (one per test sandbox), with the app's serverIP setting pointing at it. */
    public static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        new SharedPreferencesTool(app, "serverIP").setParam("serverIP", "http://127.0.0.1:" + server.port());
        BaseCloudApi.refreshIP(app);
        UserData.getInstance().clear();
        // ButterKnife blocks clicks until a posted runnable re-enables them; a new test's looper drops it.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // FileProvider keeps the first test's cache folders; each test has its own.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        // A request an earlier test left running would answer into this test's looper, to screens that are gone:
        // let it end and drop its answer.
        HttpTool httpTool = ReflectionHelpers.getStaticField(HttpTool.class, "httpTool");
        if (httpTool != null) {
            Dispatcher dispatcher = ReflectionHelpers.<OkHttpClient>getField(httpTool, "client").dispatcher();
            long end = System.currentTimeMillis() + 10000;
            while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            ReflectionHelpers.<Handler>getField(httpTool, "handler").removeCallbacksAndMessages(null);
        }
        return server;
    }

    /** Runs the main looper until the condition holds; HTTP answers arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Posts a form to the stand-in server and returns its answer. */
    public static JSONObject post(String path, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    /** Logs in with the password and saves the login as the login screens do. */
    public static void login(String mobile, String password) throws Exception {
        save(mobile, post("account/loginByMobile", "mobile", mobile, "password", password));
    }

    /** Registers the mobile (or logs it in) with an SMS code and saves the login as the login screens do. */
    public static void loginByCode(String mobile) throws Exception {
        post("account/getVerificationCode", "key", mobile, "type", "1");
        save(mobile, post("account/loginByMobileCode", "mobile", mobile, "code", server.lastCode(mobile)));
    }

    private static void save(String mobile, JSONObject answer) throws Exception {
        String data = answer.getJSONObject("data").toString();
        Application app = RuntimeEnvironment.getApplication();
        SharedAccount.getInstance(app).saveMobileLogin(mobile);
        SharedAccount.getInstance(app).saveUserInfo(data);
        UserData.getInstance().save(com.jm.core.common.tools.tools.GsonUtil.gsonToBean(data, UserData.class));
    }

    /** Starts the activity an earlier screen asked for (once it has asked, which may wait for a server answer), as Android would. */
    public static <T extends Activity> T startNext(Class<T> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Taps the visible view showing exactly this text (a dialog button, a row), as a user would (after the looper ran, so butterknife's debounce lets it through). */
    public static boolean clickText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            shadowOf(Looper.getMainLooper()).idle();
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the view as a user would: the click, then the main looper runs (ButterKnife takes no second click before it has). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees on the screen, in order. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The latest dialog's window. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of the tab page whose fragment has this "type" argument, or is of this class. */
    public static View page(FragmentActivity activity, Object typeOrClass) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (typeOrClass.equals(f.getClass()) || f.getArguments() != null && typeOrClass.equals(f.getArguments().getInt("type", -1))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + typeOrClass);
    }

    /** Taps the picture slot, chooses camera or gallery in the dialog and answers that app's Intent with a photo. */
    public static void photo(Activity activity, View slot, boolean camera) throws Exception {
        tap(slot);
        clickText(dialog(), camera ? "拍照" : "从相册选择");
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            Uri photo = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("external_cache", photo.getPathSegments().get(0));
            try (OutputStream out = new FileOutputStream(new File(activity.getExternalCacheDir(), photo.getLastPathSegment()))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        } else {
            assertEquals(Intent.ACTION_PICK, asked.getAction());
            File file = new File(activity.getCacheDir(), "gallery.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's account with this mobile, or null. */
    public static JsonObject account(String mobile) {
        for (JsonElement e : server.db.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The page the activity's WebView was last given, "" before any. */
    public static String html(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.webView);
        return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /** The newest record of the server's table. */
    public static JsonObject last(String table) {
        JsonArray rows = server.db.getAsJsonArray(table);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** The logged-in user's collection (interactionType 0) or like (1) of this thing on the server, or null. */
    public static JsonObject interaction(int interactionType, int type, String ids) {
        synchronized (server) {
            for (JsonElement e : server.db.getAsJsonArray("interactions")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("accountId").getAsInt() == UserData.getInstance().getId() && x.get("interactionType").getAsInt() == interactionType
                        && x.get("type").getAsInt() == type && x.get("ids").getAsString().equals(ids)) {
                    return x;
                }
            }
        }
        return null;
    }
}
