/*
 * Checks, under Robolectric on SDK 35 with a bare Application, that a player view placed inside a
 * nested page starts playing from its big button, steps its speed and moves to full screen and
 * back. setVideo receives a title, a local file URL and a listener whose onStart is recorded in a
 * list. The test only checks the click's effect after the main looper has been idled. Full screen
 * is judged by two things: the view's parent (first the activity's content frame, then the page
 * again), and which controller, portrait or landscape, is the first child of controllerContainer.
 */
package com.vallenix.android.videoplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlayerEventAdapter;

/**
 * The video player view (the IM video, post detail and lecture pages' player): the big button
 * starts playback on the served ExoPlayer under the portrait controller, the speed steps, and the
 * full-screen button moves the view into the page's content frame and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FbVideoPlayerViewTest {

    @Test
    public void playsAndSwitchesToFullScreenAndBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout page = new LinearLayout(activity);
        // The player gets its own page layout rather than sitting directly in content, so entering
        // full screen visibly changes its parent to content and leaving it must restore page; the
        // assertSame checks below tell the two apart.
        content.addView(page);
        FbVideoPlayerView player = new FbVideoPlayerView(activity);
        page.addView(player);
        List<String> events = new ArrayList<>();
        player.setVideo("第1讲", "file:///sdcard/episode.mp4", new PlayerEventAdapter() {
            @Override
            public void onStart() {
                events.add("start");
            }
        });
        assertEquals(View.VISIBLE, player.getPlayBigView().getVisibility());

        player.getPlayBigView().performClick();
        // Idling the main looper runs whatever the click posted to the main thread before the
        // assertions read the button's visibility and the recorded events.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, player.getPlayBigView().getVisibility());
        assertTrue(events.contains("start"));
        FbVideoPlayerView.PortControlView port = (FbVideoPlayerView.PortControlView) player.controllerContainer.getChildAt(0);
        assertEquals("1.0x", port.speedView.getText().toString());
        // One tap steps the speed from 1.0x to 1.25x; the comparison uses zero tolerance, so the
        // result must be exactly 1.25f.
        port.speedView.performClick();
        assertEquals(1.25f, player.getSpeed(), 0f);

        port.videoFullScreen.performClick();
        assertTrue(player.isFullScreen());
        assertSame(content, player.getParent());
        // After the switch, the landscape controller has replaced the portrait one as the first
        // child, and its bar shows the title given to setVideo.
        FbVideoPlayerView.LandControlView land = (FbVideoPlayerView.LandControlView) player.controllerContainer.getChildAt(0);
        assertEquals("第1讲", land.videoLandBarTitle.getText().toString());

        land.videoLandBarDisFullScreen.performClick();
        assertFalse(player.isFullScreen());
        assertSame(page, player.getParent());
        // Leaving full screen swaps the portrait controller back in as the first child, so the
        // controller follows the mode both ways.
        assertTrue(player.controllerContainer.getChildAt(0) instanceof FbVideoPlayerView.PortControlView);
        player.release();
    }
}
