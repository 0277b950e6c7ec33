package com.jm.jy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.api.util.SharedAccount;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.jy.bean.UserData;
import com.jm.jy.http.api.BaseCloudApi;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in server, points the app at it, logs in and runs the main looper for the tests. */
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

    /** Starts the activity an earlier screen asked for, as Android would. */
    public static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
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
}
