/*
 * Measures and empties the app's internal and external cache directories. The size is the sum of
 * all file lengths found recursively. Clearing deletes everything inside both directories but
 * keeps the directories themselves.
 */
package com.jm.core.common.tools.utils;

import android.content.Context;

import com.jm.core.common.tools.num.DoubleUtil;

import java.io.File;

/**
 * 缓存大小与清理 (内部与外部缓存目录)
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // The external cache directory may be null, and getFolderSize counts it as 0.
        double size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Units are powers of 1024: 1,572,864 bytes is 1536 KB, shown as "1.5MB". Anything under
        // 1024 bytes shows as "0KB".
        double kb = size / 1024;
        if (kb < 1) {
            return "0KB";
        } else if (kb < 1024) {
            return DoubleUtil.toFormatString(kb) + "KB";
        } else if (kb < 1024 * 1024) {
            return DoubleUtil.toFormatString(kb / 1024) + "MB";
        }
        return DoubleUtil.toFormatString(kb / 1024 / 1024) + "GB";
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so its own length is counted.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete cannot remove a directory that still
            // has contents; failed deletions are not reported.
            deleteContents(child);
            child.delete();
        }
    }
}
