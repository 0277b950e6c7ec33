/*
 * Installs a downloaded update package that is kept as update.apk in the app's cache directory.
 * openAPKFile first reads the version code stored inside the file and compares it with the
 * installed app's version code; a package that is not newer is deleted instead of installed.
 * Otherwise, if installing is allowed, it hands the file to the system installer through an
 * ACTION_VIEW intent.
 */
package com.jm.api.appupdater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.jm.core.common.tools.base.FileUtil;

import java.io.File;

/**
 * 安装下载好的更新包: 更新包放在缓存目录 update.apk (getApkFile), openAPKFile 发出安装 Intent
 */
public class ApkInstallUtil {

    public static File getApkFile(Context context) {
        return FileUtil.createCacheFile(context, "update.apk");
    }

    /**
     * 有待安装的更新包时打开安装界面 (API 26+ 需已允许安装未知应用); 已安装过的旧包删除
     */
    public static void openAPKFile(Activity activity) {
        File apk = getApkFile(activity);
        if (!apk.exists()) {
            return;
        }
        PackageManager pm = activity.getPackageManager();
        try {
            // archive is null when the file cannot be parsed as a package; the version check is
            // then skipped and the install attempt goes ahead. Example: a file with versionCode 12
            // and an installed versionCode 12 is deleted.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), 0);
            if (archive != null && archive.versionCode <= pm.getPackageInfo(activity.getPackageName(), 0).versionCode) {
                apk.delete();
                return;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // On API 26+ without permission to install unknown apps it returns silently and keeps the
        // file for a later call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !pm.canRequestPackageInstalls()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK puts the installer
        // in its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
