/*
 * Checks that VideoToPicUtil keeps a frame decoded beyond its pre-filled slots. A 101 s video with
 * a single 4×4 frame is registered with Robolectric's retriever shadow, videoToPic runs, and the
 * private vector is polled while the main looper is advanced, until one bitmap is left.
 */
package com.jm.core.common.tools.videotopic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class VideoToPicUtilTest {

    @Test
    public void aFrameAfterTheThousandthIsKept() throws Exception {
        // 101 s at one frame per 100 ms: frame 1001 (at 100.1 s) goes past the pre-filled slots
        String video = Environment.getExternalStorageDirectory() + "/video1.mp4";
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The duration is a millisecond string: "101000" is 101 s.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "101000");
        // The frame time is in microseconds, as MediaMetadataRetriever takes it: 100100000 µs is
        // 100.1 s.
        ShadowMediaMetadataRetriever.addFrame(video, 100100000L, frame);
        VideoToPicUtil util = new VideoToPicUtil();

        util.videoToPic(Robolectric.buildActivity(Activity.class).setup().get());
        Vector<Bitmap> vector = ReflectionHelpers.getField(util, "vector");
        // decoding runs on its own thread; the nulls go 5 s after it finishes
        for (int i = 0; i < 100 && vector.size() != 1; i++) {
            Thread.sleep(50);
            // Each pass advances 6 s of looper time, past the 5 s delay; 100 passes of 50 ms real
            // sleep cap the wait at about 5 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        }

        // Exactly one element means the nulls were removed and the late frame stayed.
        assertEquals(1, vector.size());
        // Width 4 shows it is the registered bitmap.
        assertEquals(4, vector.get(0).getWidth());
    }
}
