/*
 * Runs an update check through the app's HTTP layer and compares the server's versionCode with the
 * installed one. A newer code leads to showUpdateDialog, whose buttons call download. download
 * fetches the APK on an OkHttp thread, then switches back to the UI thread to either install it or
 * report the failure. checkUpdate keeps the check silent, while the protected checkVersion lets a
 * subclass show a toast for the up-to-date and error cases. mustUpdateDialog is the only state
 * kept across calls.
 */
package com.jm.jy.ui.main.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.jm.api.appupdater.ApkInstallUtil;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.core.common.widget.toast.MyToast;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Asks the server for the newest Android version and, when it is newer than this build, offers
 * to download it to ApkInstallUtil's file and install it; a forced update (isMust 1) leaves the
 * user no way past the dialog unless the download fails (DOWNLOAD_FAILED).
 */
public class XPMainUtil {

    private Activity activity;
    /**
     * Set only for a forced update, so that closeMustUpdateDialog can dismiss it later.
     */
    private MySpecificDialog mustUpdateDialog;

    public XPMainUtil(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate() {
        checkVersion(false);
    }

    protected void checkVersion(final boolean showLatestTip) {
        HttpCenter.getInstance(activity).getUserHttpTool().httpCheckVersion(new SimpleErrorResultListener() {
            @Override
            public void normal(int flag, JSONObject json, Object... tag) {
                JSONObject data = json.optJSONObject("data");
                // A missing data object counts as up to date. For example, server 12 against
                // installed 11 shows the dialog, while 11 against 11 stops here. If the package
                // lookup fails, the installed code reads as 0, so any positive server code offers
                // an update.
                if (data == null || data.optInt("versionCode") <= getVersionCode()) {
                    if (showLatestTip) MyToast.showToast(activity, "已是最新版本");
                    return;
                }
                showUpdateDialog(data);
            }

            @Override
            public void error(int flag, JSONObject json, Object... tag) {
                if (showLatestTip) MyToast.showToast(activity, json.optString("desc"));
            }
        });
    }

    private void showUpdateDialog(JSONObject data) {
        final String url = data.optString("url");
        String message = "发现新版本 v" + data.optString("versionName") + "\n" + data.optString("content");
        MySpecificDialog.Builder builder = new MySpecificDialog.Builder(activity).strMessage(message);
        // A forced update gets a single button that downloads without dismissing, shown with the
        // no-close variant. Any other isMust value, including a missing one, gets the optional
        // two-button dialog.
        if (data.optInt("isMust") == 1) {
            mustUpdateDialog = builder.strCenter("立即更新").myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                @Override
                public void onCenterBtnFun(Dialog dialog) {
                    download(url);
                }
            }).buildDialog();
            mustUpdateDialog.showDialogOutSildeNoClose();
        } else {
            builder.strLeft("以后再说").strRight("立即更新").myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                @Override
                public void onLeftBtnFun(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightBtnFun(Dialog dialog) {
                    dialog.dismiss();
                    download(url);
                }
            }).buildDialog().showDialog();
        }
    }

    private void download(String url) {
        MyToast.showToast(activity, "正在下载新版本");
        // A fresh client is made for each download. enqueue runs its callbacks on an OkHttp
        // background thread, hence the runOnUiThread hops below.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (BufferedSink sink = Okio.buffer(Okio.sink(ApkInstallUtil.getApkFile(activity)))) {
                    // A non-2xx status is turned into an IOException, so it takes the same failure
                    // path as a write error.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    sink.writeAll(response.body().source());
                } catch (IOException e) {
                    downloadFailed();
                    return;
                } finally {
                    // Runs on both paths, including before the return in catch, so the response is
                    // closed either way; install is reached only after a full write.
                    response.close();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        install();
                    }
                });
            }
        });
    }

    private void downloadFailed() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyToast.showToast(activity, "下载失败");
                EventBus.getDefault().post(new MessageEvent(MessageEvent.DOWNLOAD_FAILED));
            }
        });
    }

    private void install() {
        // From Android O, an app may install packages only if the user allows it. Without that
        // permission, this app's settings page opens instead and nothing is installed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName())));
        } else {
            ApkInstallUtil.openAPKFile(activity);
        }
    }

    /**
     * The fallback of 0 makes an unreadable version behave as the oldest possible build.
     */
    private int getVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Does nothing when no forced dialog was built or when it is already hidden.
     */
    public void closeMustUpdateDialog() {
        if (mustUpdateDialog != null && mustUpdateDialog.isShowing()) {
            mustUpdateDialog.dismiss();
        }
    }
}
