/*
 * Bitmap helpers: shrinking an in-memory bitmap to a maximum side, saving it to a file with the
 * format chosen by extension, and decoding a file with power-of-two subsampling to use less
 * memory.
 */
package com.jm.core.common.tools.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 等比缩小到最长边不超过 maxSide
     */
    public static Bitmap martixBitmap(Bitmap bitmap, int maxSide) {
        if (bitmap == null) {
            return null;
        }
        // Example: 4000×3000 with maxSide 1000 gives scale 0.25 and a 1000×750 result. With a
        // scale of 1 or more the same object is returned, not a copy.
        float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // filter true smooths the scaled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 保存到文件, .png 存 PNG, 其余存 JPEG
     */
    public static boolean saveBitmapFile(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        // The name is lowercased first, so ".PNG" also saves as PNG; any other extension saves as
        // JPEG.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 applies to JPEG; PNG is lossless and ignores it.
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 按采样率解码, 最长边约 1280 以内
     */
    public static Bitmap compressionBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // The sample doubles while another halving would still leave the longest side at 1280 or
        // more. For 4000 px: 4000/2 = 2000 gives sample 2, then 4000/4 = 1000 stops the loop, so
        // the decoded side is about 2000 px. An unreadable file reports -1 sizes, keeps sample 1,
        // and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
