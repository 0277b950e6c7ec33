/*
 * Returns a File in the app's cache directory, preferring external cache and falling back to
 * internal cache when getExternalCacheDir returns null. Only the directory is created, never the
 * file itself.
 */
package com.jm.core.common.tools.base;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * 应用缓存目录下的文件 (外部缓存优先)
     */
    public static File createCacheFile(Context context, String fileName) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The result is ignored; mkdirs returns false when the directory already exists.
        dir.mkdirs();
        return new File(dir, fileName);
    }
}
