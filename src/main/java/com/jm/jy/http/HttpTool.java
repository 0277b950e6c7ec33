/*
 * Every outcome of a call ends in deliver. deliver may replace a missing JSON result with a saved
 * body and then posts to the main looper, so listener callbacks run on the UI thread. Saved bodies
 * live in SharedPreferences named HTTP_CACHE, keyed by url plus sorted parameters. Only answers
 * whose code is 1 are saved. A caller must obtain the instance through getInstance first, because
 * post, the cache and the toasts all read the static context it sets.
 */
package com.jm.jy.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.core.common.widget.toast.MyToast;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends every request as a POST and answers on the main thread: onStart, then onFinish and
 * success(body as JSON) or fail. Null parameter values are left out. The loaders with a tip toast
 * when there is no network or the request failed.
 */
public class HttpTool {

    /**
     * Created on the first getInstance call and reused afterwards, together with its single
     * OkHttpClient.
     */
    private static HttpTool httpTool;
    private static Context context;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread OkHttp
     * answers on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One shared instance; the context given last is kept for toasts and the network check.
     */
    public static HttpTool getInstance(Context ctx) {
        // context is replaced on every call, even once the instance exists. Requests already in
        // flight then use the newest context for toasts and the cache.
        context = ctx;
        if (httpTool == null) {
            httpTool = new HttpTool();
        }
        return httpTool;
    }

    public static Context getContext() {
        return context;
    }

    public void httpLoadPost(String url, Map<String, String> params, ResultListener listener) {
        post(url, formBody(params), listener, true, null);
    }

    public void httpLoadNoNetTipPost(String url, Map<String, String> params, ResultListener listener) {
        post(url, formBody(params), listener, false, null);
    }

    /**
     * Keeps the last good answer for this url and parameters, and gives it back when the request
     * fails.
     */
    public void httpLoadPostSaveData(String url, Map<String, String> params, ResultListener listener) {
        // TreeMap sorts by key, so the same parameters in any order give the same key. For
        // example, "/list" with {b=2, a=1} yields "/list{a=1, b=2}". A null value still appears in
        // the key as a=null, although formBody drops it from the body.
        post(url, formBody(params), listener, true, url + new TreeMap<>(params));
    }

    public void httpLoadFile(String url, Map<String, String> params, Map<String, File> files, ResultListener listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Null-valued parameters are skipped, as in formBody. Both maps are iterated, so neither
        // may be null.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // Each file is sent under its map key, with its own file name and the generic octet-stream
        // type.
        for (Map.Entry<String, File> entry : files.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue()));
        }
        post(url, builder.build(), listener, true, null);
    }

    private RequestBody formBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private void post(String url, RequestBody body, final ResultListener listener, final boolean tip, final String cacheKey) {
        // onStart runs synchronously on the caller's thread, before the network check. Listeners
        // therefore see it even when no request is sent.
        listener.onStart();
        if (!isNetworkConnected(context)) {
            // Without a network no call is made, so call and response are null. With a cacheKey, a
            // saved body can still be returned as a success.
            deliver(listener, null, null, null, new IOException("no network"), tip ? "网络不可用，请检查网络设置" : null, cacheKey);
            return;
        }
        // enqueue runs the request off the calling thread. The OkHttp callbacks below therefore
        // hand their results to deliver rather than touching the UI.
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, call, null, null, e, tip ? "网络请求失败，请稍后重试" : null, cacheKey);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check. A non-2xx status is turned into an
                    // IOException and goes down the same failure path as a transport error.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    JSONObject json = new JSONObject(body);
                    // optInt gives 0 when code is missing or not numeric, so such bodies are never
                    // saved. apply writes the preference asynchronously.
                    if (cacheKey != null && json.optInt("code") == 1) {
                        cache().edit().putString(cacheKey, body).apply();
                    }
                    // With a parsed JSON result in hand, no cache key is passed, so no fallback
                    // lookup happens.
                    deliver(listener, call, response, json, null, null, null);
                } catch (IOException | JSONException e) {
                    // Malformed JSON and HTTP errors share this branch and show the same tip as a
                    // transport failure.
                    deliver(listener, call, response, null, e, tip ? "网络请求失败，请稍后重试" : null, cacheKey);
                }
            }
        });
    }

    private void deliver(final ResultListener listener, final Call call, final Response response, JSONObject json,
                         final Exception e, final String tipText, String cacheKey) {
        // The fallback applies only when there is no JSON, a key is given and a body was saved. A
        // saved body that fails to parse leaves json null, so fail is called with the original
        // exception.
        if (json == null && cacheKey != null && cache().contains(cacheKey)) {
            try {
                json = new JSONObject(cache().getString(cacheKey, ""));
            } catch (JSONException ignored) {
            }
        }
        final JSONObject result = json;
        // onFinish always runs first, then exactly one of success or fail. After a cache fallback,
        // success gets the saved JSON and the error and tip are dropped.
        handler.post(() -> {
            listener.onFinish();
            if (result != null) {
                // The request code passed to success and fail is always 0.
                listener.success(0, call, response, result);
            } else {
                // The toast appears only when the loader asked for tips. fail is called either
                // way.
                if (tipText != null) {
                    MyToast.showToast(context, tipText);
                }
                listener.fail(0, call, e);
            }
        });
    }

    /**
     * Each call looks up the preferences through the current static context.
     */
    private SharedPreferences cache() {
        return context.getSharedPreferences("HTTP_CACHE", Context.MODE_PRIVATE);
    }

    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, which counts as not
        // connected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
