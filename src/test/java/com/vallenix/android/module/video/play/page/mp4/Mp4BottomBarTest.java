/*
 * Both tests build the bar on a Robolectric activity. The first collects the listener's play and
 * seek callbacks as strings in call order, then feeds player progress before, during and after a
 * drag. The second gives the bar a size and a 600-second total, draws the seek bar into a bitmap,
 * and reads one pixel where the tick for 300 should be.
 */
package com.vallenix.android.module.video.play.page.mp4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View.MeasureSpec;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The mp4 player's bottom bar: a tap on play tells the new state, and while the user drags the
 * seek bar the player's progress updates the time text but leaves the bar where the finger is;
 * the episode's marks are drawn on the seek bar as ticks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class Mp4BottomBarTest {

    @Test
    public void playTapAndDragKeepTheirState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Mp4BottomBar bar = new Mp4BottomBar(activity);
        // Holds callbacks in the order they fire, so one final equality checks both which
        // callbacks came and their order.
        List<String> events = new ArrayList<>();
        bar.setListener(new Mp4BottomBar.BottomBarListener() {
            public void onOrientationClick() { }
            public void onSeekFinished(int progress) { events.add("seek " + progress); }
            public void onSeekStarted() { }
            public void onSeekProgress(long total, long progress, long startProgress) { }
            public void onPlayPauseClick(boolean playing) { events.add("play " + playing); }
            public void onSpeedClick() { }
            public void onQualityClick() { }
        });

        // The first tap reports true and the second reports false, so the bar flips its own play
        // state on each tap.
        bar.binding.playStatus.performClick();
        bar.binding.playStatus.performClick();
        // Current and total seconds: 30 of 600 shows as "00:30/10:00" in the time text.
        bar.setProgress(30, 600);
        // Taken from the shadow so the test can call the touch callbacks the bar registered, which
        // a bare setProgress on the SeekBar would not fire.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar.binding.seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar.binding.seekBar);
        // Stands for where the finger has dragged the bar while tracking.
        bar.binding.seekBar.setProgress(200);
        bar.setProgress(31, 600);
        // Player progress of 31 arrived mid-drag, yet the bar still reports 200, the finger's
        // spot.
        assertEquals(200, bar.getCurrentSeconds());
        assertEquals("00:31/10:00", bar.binding.progress.getText().toString());
        // Ending the drag reports onSeekFinished with the dragged value, 200.
        drag.onStopTrackingTouch(bar.binding.seekBar);
        bar.setProgress(201, 600);
        assertEquals(List.of("play true", "play false", "seek 200"), events);
        // Once the drag is over, player progress moves the bar again.
        assertEquals(201, bar.getCurrentSeconds());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMarksAreDrawnAsTicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Mp4BottomBar bar = new Mp4BottomBar(activity);
        // Sets the 600-second total before the tick is added, so the tick at 300 lands at the
        // bar's midpoint.
        bar.setProgress(0, 600);
        bar.setProgressTicks(List.of(300));
        // Gives the seek bar a 720-pixel width, which the tick positions and unitWidth come from.
        bar.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY));
        bar.layout(0, 0, 720, 120);
        Bitmap bitmap = Bitmap.createBitmap(720, 120, Bitmap.Config.ARGB_8888);
        bar.binding.seekBar.draw(new Canvas(bitmap));
        // x is the left padding plus unitWidth times the mark, 300; y is the tick's centre line.
        assertEquals(0xFF4DA985, bitmap.getPixel((int) (bar.binding.seekBar.getPaddingLeft() + bar.binding.seekBar.unitWidth * 300),
                (int) bar.binding.seekBar.tickCenterY));
    }
}
