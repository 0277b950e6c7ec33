/*
 * Both sources produce a File in the app cache: the camera writes straight into a file made
 * beforehand, while a gallery pick is copied from its content URI. onActivityResult tells the two
 * apart by request code, compresses the file through BitmapUtil, and calls the listener only when
 * a bitmap results. The camera path depends on the cameraFile that takeCamera set on the same
 * instance.
 */
package com.jm.jy.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera app or picks one from the gallery; the activity forwards its
 * results to onActivityResult, which hands back the picture as a Bitmap and a cache File.
 */
public class PhotoUtil {

    /**
     * The host activity must forward these request codes unchanged; any other code is ignored.
     */
    private static final int REQUEST_CAMERA = 1101;
    private static final int REQUEST_GALLERY = 1102;

    private Activity activity;
    private File cameraFile;

    public PhotoUtil(Activity activity) {
        this.activity = activity;
    }

    public void takeCamera(boolean crop) {
        // Named after the current time in milliseconds, so each shot gets a new file.
        cameraFile = FileUtil.createCacheFile(activity, System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared as the package name plus .fileprovider;
        // the grant flags let the camera app write to the file.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void choosePhoto(boolean crop) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, OnPhotoBackListener listener) {
        // A cancelled pick or shot ends here without calling the listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        File file;
        // A camera result arriving on a new PhotoUtil, whose cameraFile is null, falls through to
        // the ignore branch.
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            file = cameraFile;
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            file = FileUtil.createCacheFile(activity, System.currentTimeMillis() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB blocks until read returns -1. Any IOException drops the result
                // without a callback.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                return;
            }
        } else {
            return;
        }
        Bitmap bitmap = BitmapUtil.compressionBitmap(file);
        if (bitmap != null) {
            listener.onSuccess(bitmap, file);
        }
    }

    public interface OnPhotoBackListener {
        void onSuccess(Bitmap bitmap, File file);
    }
}
