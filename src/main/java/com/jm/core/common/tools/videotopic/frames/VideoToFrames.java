/*
 * Pulls still frames from a video file on a new background thread and posts each one, then a
 * finish signal, to the main thread through the callback. Frames arrive in order because every
 * post goes to the same main-looper handler. The callback field is read only when each posted task
 * runs, so a callback set or cleared later affects tasks still queued.
 */
package com.jm.core.common.tools.videotopic.frames;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

/**
 * 视频逐帧 (每 100ms 一帧) 取图: 后台线程解码, 回调在主线程; 只输出 BITMAP, 不存文件
 */
public class VideoToFrames {

    /**
     * Spacing between sampled frames in microseconds, the unit getFrameAtTime takes.
     */
    private static final long FRAME_INTERVAL_US = 100000;

    public interface Callback {
        void onFinishDecode();

        void onDecodeFrame(int index);

        void onDecodeBitmap(int index, Bitmap bitmap);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSaveFrames(String dir, OutputImageFormat format) {
    }

    public void decode(final String videoPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoPath);
                    // METADATA_KEY_DURATION gives milliseconds, so it is scaled to microseconds; a
                    // missing value makes parseLong throw, which the catch turns into a finish
                    // with no frames.
                    long durationUs = Long.parseLong(retriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
                    int index = 0;
                    // Example: a 1050 ms video gives 1,050,000 us, so frames are taken at 0,
                    // 100,000 ... 1,000,000 us with indices 0 to 10; a bitmap may be null when no
                    // frame can be retrieved.
                    for (long time = 0; time < durationUs; time += FRAME_INTERVAL_US, index++) {
                        post(index, retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                // Posted after release, also when decoding threw an Exception, and queued behind
                // every frame post.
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
