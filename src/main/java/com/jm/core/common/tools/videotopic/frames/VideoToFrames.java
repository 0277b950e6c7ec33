package com.jm.core.common.tools.videotopic.frames;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.jm.core.common.tools.image.BitmapUtil;

import java.io.File;

/**
 * 视频逐帧 (每 100ms 一帧) 取图: 后台线程解码, 回调在主线程; JPEG 格式时另存到 saveDir
 */
public class VideoToFrames {

    private static final long FRAME_INTERVAL_US = 100000;

    public interface Callback {
        void onFinishDecode();

        void onDecodeFrame(int index);

        void onDecodeBitmap(int index, Bitmap bitmap);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private String saveDir;
    private OutputImageFormat format;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSaveFrames(String dir, OutputImageFormat format) {
        this.saveDir = dir;
        this.format = format;
    }

    public void decode(final String videoPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoPath);
                    long durationUs = Long.parseLong(retriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
                    int index = 0;
                    for (long time = 0; time < durationUs; time += FRAME_INTERVAL_US, index++) {
                        Bitmap bitmap = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST);
                        if (format == OutputImageFormat.JPEG && saveDir != null) {
                            new File(saveDir).mkdirs();
                            BitmapUtil.saveBitmapFile(bitmap, new File(saveDir, "frame_" + index + ".jpg"));
                        }
                        post(index, bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onFinishDecode();
                    }
                });
            }
        }).start();
    }

    private void post(final int index, final Bitmap bitmap) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDecodeFrame(index);
                    callback.onDecodeBitmap(index, bitmap);
                }
            }
        });
    }
}
