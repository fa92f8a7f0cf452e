package com.vallenix.android.module.video.refact.webrtc.explore.replay;

import static com.vallenix.android.module.video.refact.webrtc.replay.ReplayActivityTest.openRoom;
import static com.vallenix.android.module.video.refact.webrtc.replay.ReplayActivityTest.portraitScreen;
import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.truman.engine.ShadowEpisodeMetaParser;
import com.vallenix.android.truman.engine.ShadowReplayEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/**
 * The explore replay room opened by its route against the stand-in server: it loads the episode,
 * its ticket and its replay meta, creates the replay engine (its stand-in), opens the recorded
 * room and shows the episode on the green video area's cover.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = {ShadowReplayEngine.class, ShadowEpisodeMetaParser.class})
public class ExploreReplayActivityTest {

    static {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Test
    public void opensAnExploreReplayByItsRouteAndShowsTheEpisode() {
        ReplayActivity activity = openRoom(ReplayActivity.class, "/webrtc/offline/explore/gwy/episode/9301?bizId=301&bizType=1");
        await(() -> activity.playerPresenter != null);

        assertEquals("第3讲 判断推理精讲（回放）", activity.chatPresenter.binding.playerViewCoverTitle.getText().toString());
        assertEquals(600000, activity.episodeMeta.getDurationMs());
        assertTrue(activity.replayEngine != null && !activity.replayEngine.isRelease());
    }

    /**
     * Opened from a portrait screen, the explore replay turns to landscape, as it asks, and its chat beside the
     * slides shows the played-back lines; back closes it.
     */
    @Test
    public void fromAPortraitScreenItTurnsAndShowsItsChatBesideTheSlidesThenBackClosesIt() throws Exception {
        ReplayActivity room = (ReplayActivity) AppLauncher.open(portraitScreen(ReplayActivity.class),
                "/webrtc/offline/explore/gwy/episode/9301?bizId=301&bizType=1");
        await(() -> room.chatPresenter != null);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, room.getResources().getConfiguration().orientation);
        RecyclerView rows = room.chatPresenter.binding.messageView.recyclerView;
        await(() -> rows.getChildCount() >= 2);
        View row = rows.getChildAt(1);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        assertTrue(AppLauncher.visibleTexts(room).contains("阿杰: 这道题选C"));
        assertTrue(row.isShown() && at[0] >= room.chatPresenter.binding.playerPptContainer.getRight()
                && at[1] + row.getHeight() <= room.getWindow().getDecorView().getHeight());

        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(room.isFinishing());
    }

    /** In multi-window, where the screen can't turn, the bar's orientation switch lays the landscape room out upright. */
    @Test
    public void inMultiWindowTheOrientationSwitchLaysItOutUpright() throws Exception {
        ReplayActivity room = (ReplayActivity) AppLauncher.open(portraitScreen(ReplayActivity.class),
                "/webrtc/offline/explore/gwy/episode/9301?bizId=301&bizType=1");
        await(() -> room.barPresenter != null);
        shadowOf(room).setInMultiWindowMode(true);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, room.orientation);
        room.playbackPresenter.binding.orientationSwitch.performClick();
        assertEquals(Configuration.ORIENTATION_PORTRAIT, room.orientation);
    }

    /** Turned upright by its bar's switch, the room stays upright when its chat's switch is tapped. */
    @Test
    public void turnedUprightItStaysSoWhenItsChatSwitchIsTapped() throws Exception {
        ReplayActivity room = (ReplayActivity) AppLauncher.open(portraitScreen(ReplayActivity.class),
                "/webrtc/offline/explore/gwy/episode/9301?bizId=301&bizType=1");
        await(() -> room.barPresenter != null);
        room.playbackPresenter.binding.orientationSwitch.performClick();
        await(() -> room.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

        room.binding.portMessageView.switchStatus.performClick();
        AppLauncher.idle(300);
        assertEquals(Configuration.ORIENTATION_PORTRAIT, room.getResources().getConfiguration().orientation);
    }
}
