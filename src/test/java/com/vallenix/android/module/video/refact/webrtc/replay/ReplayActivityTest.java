package com.vallenix.android.module.video.refact.webrtc.replay;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.module.video.complain.ComplainVideoActivity;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.SouTiConfig;
import com.vallenix.android.truman.common.data.EpisodeMeta;
import com.vallenix.android.truman.engine.ShadowEpisodeMetaParser;
import com.vallenix.android.truman.engine.ShadowReplayEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.AppRuntime;
import unnamed.BaseChatMsgView;
import unnamed.DeviceInfo2;
import unnamed.DownloadManager;
import unnamed.DownloadPaths;
import unnamed.DownloadTask;
import unnamed.FileChecker;
import unnamed.JsonUtils2;
import unnamed.Router;

/**
 * The replay room opened by its route against the stand-in server: it loads the episode, its
 * ticket and its replay meta, creates the room's engine (the replay engine's stand-in), shows its
 * top bar with the episode's title and the chat messages that the engine plays back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = {ShadowReplayEngine.class, ShadowEpisodeMetaParser.class})
public class ReplayActivityTest {

    static {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    @Test
    public void opensAReplayByItsRouteAndShowsItsTopBar() {
        ReplayActivity activity = openRoom(ReplayActivity.class, "/gwy/lecture/301/episode/9301/video?bizType=1");
        await(() -> activity.playerPresenter != null);

        assertEquals("第3讲 判断推理精讲（回放）", activity.actionBarPresenter.binding.topBarTitle.getText().toString());
        // the replay's meta, as the meta parser's stand-in reads it from the stand-in server
        assertEquals(600000, activity.episodeMeta.getDurationMs());
        assertTrue(activity.replayEngine != null && !activity.replayEngine.isRelease());
        // the chat messages at 0 s, which the engine's stand-in plays back once it has fetched the room,
        // in the chat under the video on the portrait screen (the chat panel's "landscape" side)
        BaseChatMsgView chat = (BaseChatMsgView) activity.chatPresenter.landscapePanel;
        RecyclerView rows = chat.binding.msgRecyclerView;
        await(() -> chat.adapter.getItemCount() >= 2 && rows.getChildCount() > 0);
        assertEquals("老师好", chat.adapter.messages.get(0).getContent());
        // the cover names the episode's teacher, and the chat's rows lie on the screen, under the video
        assertEquals("王老师", activity.playerView.binding.coverTeacherName.getText().toString());
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            int[] at = new int[2];
            rows.getChildAt(i).getLocationInWindow(at);
            assertTrue(at[0] >= 0 && at[0] + rows.getChildAt(i).getWidth() <= screen.getWidth()
                    && at[1] >= activity.binding.videoArea.getBottom() && at[1] < screen.getHeight());
        }
        // the input (and its mask over the room) shows only once a note is to be typed
        assertEquals(View.GONE, activity.binding.inputContainer.getVisibility());

        // the portrait bar's 举报 reports the video
        activity.actionBarPresenter.binding.topBarComplain.performClick();
        ShadowActivity.IntentForResult complain = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(601, complain.requestCode);
        assertEquals(ComplainVideoActivity.class.getName(), complain.intent.getComponent().getClassName());
        assertEquals("9301", complain.intent.getStringExtra("id"));
    }

    /** Paused and played again with the bar's play button, the replay's bar goes on showing where it plays. */
    @Test
    public void pausedAndPlayedAgainItsBarGoesOnWithThePlayback() {
        ReplayActivity activity = openRoom(ReplayActivity.class, "/gwy/lecture/301/episode/9301/video?bizType=1");
        await(() -> activity.playerPresenter != null && activity.playerPresenter.isPlaying());
        View play = activity.controlPresenter.binding.play;
        play.performClick();
        assertFalse(activity.playerPresenter.isPlaying());
        int pausedAt = activity.controlPresenter.getProgress();

        play.performClick();
        assertTrue(activity.playerPresenter.isPlaying());
        await(() -> activity.controlPresenter.getProgress() > pausedAt);
    }

    /** Another episode's replay plays its own recorded room: its own chat. */
    @Test
    public void anotherReplayShowsItsOwnChat() {
        ReplayActivity activity = openRoom(ReplayActivity.class, "/gwy/lecture/1001/episode/50001/video?bizType=1");
        await(() -> activity.playerPresenter != null && activity.chatPresenter != null);
        BaseChatMsgView chat = (BaseChatMsgView) activity.chatPresenter.landscapePanel;
        await(() -> chat.adapter.getItemCount() >= 2);
        assertEquals("片段阅读先看首尾句吗", chat.adapter.messages.get(0).getContent());
    }

    /**
     * Opened from the download list, a downloaded replay plays without a ticket: its engine asks
     * its storage for the episode's chunks, and a chunk missing from the download folder is
     * fetched into it.
     */
    @Test
    public void aDownloadedReplayPlaysFromItsDownloadFolderAndFetchesAMissingChunkThere() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Episode episode = JsonUtils2.fromJson("{\"id\":9301,\"title\":\"第3讲\",\"mediaType\":0,\"bizId\":301,\"bizType\":1,\"teacher\":{\"id\":9,\"name\":\"王老师\"}}", Episode.class);
        DownloadManager.instance.save(new DownloadTask(new EpisodeDownloadMeta("gwy", episode, new EpisodeMeta(1, 600000, 1, 1, 0), null, -1, 1L)));
        File cmd = new File(DownloadPaths.getSegmentPath("gwy", 9301, 1, "cmd", 0));
        FileChecker.delete(cmd);

        ReplayActivity activity = openRoom(ReplayActivity.class, "/webrtc/offline/gwy/episode/9301?bizId=301&bizType=1&from=download_episode_list");
        await(() -> activity.playerPresenter != null);
        BaseChatMsgView chat = (BaseChatMsgView) activity.chatPresenter.landscapePanel;
        await(() -> chat.adapter.getItemCount() >= 2);

        assertNull(activity.ticket);
        assertTrue(cmd.length() > 0);
        assertEquals("老师好", chat.adapter.messages.get(0).getContent());
        FileChecker.delete(DownloadPaths.getEpisodeDirectory("gwy", 9301));
    }

    /**
     * Opened from a portrait screen (replay 50003, as the watch history opens it), the room turns to landscape, as it
     * asks, and its chat beside the video shows the played-back lines; back turns it to portrait, where its
     * bar offers 举报, and back there closes it.
     */
    @Test
    public void fromAPortraitScreenItTurnsShowsItsChatAndBackTurnsItToPortraitThenClosesIt() throws Exception {
        ReplayActivity room = (ReplayActivity) AppLauncher.open(portraitScreen(ReplayActivity.class),
                "/gwy/lecture/1001/episode/50003/video?bizType=1");
        await(() -> room.chatPresenter != null);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, room.getResources().getConfiguration().orientation);
        // in landscape the chat pane beside the video is the panel's "portrait" side
        RecyclerView rows = ((BaseChatMsgView) room.chatPresenter.portraitPanel).binding.msgRecyclerView;
        await(() -> rows.getChildCount() >= 2);
        View screen = room.getWindow().getDecorView();
        int[] at = new int[2];
        rows.getChildAt(1).getLocationInWindow(at);
        assertEquals("阿敏：数笔画和封闭区", ((TextView) rows.getChildAt(1)).getText().toString());
        assertTrue(rows.getChildAt(1).isShown() && at[0] >= room.binding.videoArea.getRight()
                && at[1] + rows.getChildAt(1).getHeight() <= screen.getHeight());

        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        await(() -> room.orientation == Configuration.ORIENTATION_PORTRAIT);
        assertEquals(Configuration.ORIENTATION_PORTRAIT, room.getResources().getConfiguration().orientation);
        room.actionBarPresenter.binding.topBarComplain.performClick();
        assertEquals(ComplainVideoActivity.class.getName(),
                shadowOf(room).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(room.isFinishing());
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(room.isFinishing());
    }

    /** In multi-window, where the screen can't turn, back in the landscape room lays it out upright, and back again closes it. */
    @Test
    public void inMultiWindowBackLaysItOutUprightThenClosesIt() throws Exception {
        ReplayActivity room = (ReplayActivity) AppLauncher.open(portraitScreen(ReplayActivity.class),
                "/gwy/lecture/1001/episode/50003/video?bizType=1");
        await(() -> room.chatPresenter != null);
        shadowOf(room).setInMultiWindowMode(true);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, room.orientation);
        room.onBackPressed();
        assertEquals(Configuration.ORIENTATION_PORTRAIT, room.orientation);
        room.onBackPressed();
        assertTrue(room.isFinishing());
    }

    /**
     * The app as a room needs it, with a router of the screen's own routes (and the complaint's): a portrait
     * screen to open it from.
     */
    public static Activity portraitScreen(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The app's configuration, as the application loads it (the engine is created with its key and version).
        ActivityManager2.getInstance().init(app);
        AppRuntime.getInstance().init(app);
        SouTiConfig.initConfig();
        // the app's folder on the mounted storage, whose free space the room checks
        DeviceInfo2.getInstance().getStorageDir().mkdirs();
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(screen, ComplainVideoActivity.class))));
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens a room screen by its route (through a table of the screen's own routes), as the app starts it. */
    public static <T extends Activity> T openRoom(Class<T> screen, String route) {
        assertTrue(Router.getInstance().open(portraitScreen(screen), route));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
