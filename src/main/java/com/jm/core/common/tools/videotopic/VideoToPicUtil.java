/*
 * Decodes a video file on external storage into bitmaps through VideoToFrames and keeps every
 * odd-numbered frame in a shared vector, each placed by its frame index. The decode callbacks fill
 * the vector as frames arrive. When decoding finishes, a task posted 5000 ms later runs on the UI
 * thread and strips the unfilled null slots, compacting the list.
 */
package com.jm.core.common.tools.videotopic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;

import com.jm.core.common.tools.log.LogUtil;
import com.jm.core.common.tools.videotopic.frames.OutputImageFormat;
import com.jm.core.common.tools.videotopic.frames.VideoToFrames;

import java.util.Vector;

/**
 * <p/>
 * 类名称：com.jm.core.common.tools.videotopic
 * 类描述：视频转图片工具类
 */
public class VideoToPicUtil {

    /**
     * Slot index-1 holds frame number index, so positions follow frame order until the final
     * compaction.
     */
    private Vector<Bitmap> vector = new Vector<>();

    /**
     * 根据视频生成图片
     */
    public void videoToPic(final Activity activity) {

        // Pre-fill 1000 null slots, because Vector.set only replaces existing positions; a later
        // frame grows the vector to reach its slot.
        for (int i = 0; i < 1000; i++) {
            vector.add(null);
        }

        VideoToFrames decoder = new VideoToFrames();
        //设置解码回调
        decoder.setCallback(new VideoToFrames.Callback() {
            @Override
            public void onFinishDecode() {
                LogUtil.e("完成！所有图片已存储到");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // 移除未填充的空位
                                for (int i = vector.size() - 1; i >= 0; i--) {
                                    if (vector.get(i) == null) {
                                        vector.remove(i);
                                    }
                                }
                            }
                        });
                    }
                }, 5000);

            }

            @Override
            public void onDecodeFrame(int index) {

            }

            @Override
            public void onDecodeBitmap(int index, Bitmap b) {
                LogUtil.e("运行中...第  " + index + "  Bitmap   " + b);

                // Keeps only non-null bitmaps with an odd index: frame 3 goes to slot 2, while
                // frame 4 is dropped.
                if (null != b && index % 2 != 0) {
                    // Grows the vector with nulls so that set(index-1) stays in range: frame 1001
                    // with size 1000 grows it to 1001 and fills slot 1000.
                    if (vector.size() < index) vector.setSize(index);
                    vector.set((index - 1), b);
                }
            }
        });
        try {
            //运行解析器
            String framesDir = Environment.getExternalStorageDirectory() + "/testVideo";
            // The decoder is also told to save frames as BITMAP under the testVideo directory.
            decoder.setSaveFrames(framesDir, OutputImageFormat.BITMAP);

            String videoPath = Environment.getExternalStorageDirectory() + "/video1.mp4";
            decoder.decode(videoPath);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
