package com.vallenix.android.module.video.play.view.yuvplayer;

import static com.vallenix.android.souti.AppLauncher.await;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.vallenix.android.truman.common.data.YUVData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The room's video drawn from the frames that the engine hands over: its overlay shows while frames
 * come, and goes when they stop for more than three seconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class YUVVideoViewTest {

    @Test
    public void theOverlayShowsWhileFramesComeAndGoesWhenTheyStall() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        YUVVideoView video = new YUVVideoView(page);
        video.setYuvVisible(true);
        YUVData.Frame frame = new YUVData.Frame(4, 4, 0, new byte[16], new byte[4], new byte[4]);

        video.renderFrame(frame);
        await(() -> video.binding.overlay.getVisibility() == View.VISIBLE);

        // no frame for more than three seconds
        Thread.sleep(3500);
        await(() -> video.binding.overlay.getVisibility() == View.GONE);
        // the frame thread ends
        video.setYuvVisible(false);
    }
}
