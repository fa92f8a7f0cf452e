package com.vallenix.android.module.video.play.page.mp4;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.DownloadService;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.ke.KeScreensTest;
import com.vallenix.android.ke.comment.edit.EpisodeCommentEditActivity;
import com.vallenix.android.ke.history.HistoryEpisodeListActivity;
import com.vallenix.android.module.video.complain.ComplainVideoActivity;
import com.vallenix.android.module.video.play.page.common.download.DownloadPresenter;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.taskqueue.request.Status;

import com.vallenix.android.videoplayer.ShadowAudioDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.ConfirmDialog;
import unnamed.DownloadManager;
import unnamed.DownloadPaths;
import unnamed.DownloadTask;
import unnamed.EpisodeEndDialog;
import unnamed.ExoPlayerWrapper;
import unnamed.FileChecker;
import unnamed.RouteTable;
import unnamed.Router;
import unnamed.VideoSurfaceComponent;

/**
 * The mp4 player opened by its route against the stand-in server: it loads the episode and its
 * media files, plays the preferred format (HD) on the app's ExoPlayer surface, shows the title,
 * and its episode list offers the next episode of the tree, which the end of the video offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = ShadowAudioDevice.class)
public class Mp4ActivityTest {

    static {
        StandInServer.start();
    }

    /** While it is shut, the stand-in holds its answer to the clip's request. */
    static volatile CountDownLatch clipHeld = new CountDownLatch(0);

    static {
        StandInServer.instance.server.removeContext("/");
        StandInServer.instance.server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/episodes/9001/hd.mp4")) {
                try {
                    clipHeld.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            StandInServer.instance.handle(exchange);
        });
    }

    /** The players opened: each is closed at the test's end, which lets its media go (the next test's player reads it anew). */
    static final List<ActivityController<Mp4Activity>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        clipHeld.countDown();
        for (ActivityController<Mp4Activity> player : opened) {
            player.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Stands for the video router, which would open the next episode's player. */
    public static class NextEpisodeScreen extends Activity {
    }

    static Mp4Activity openEpisode() {
        return openEpisode("");
    }

    /** Opens episode 9001 by the player's route (with more of its parameters), once it has loaded its episode tree. */
    static Mp4Activity openEpisode(String more) {
        Mp4Activity activity = startEpisode("9001?bizId=301&bizType=1" + more);
        await(() -> activity.nextEpisodeController != null);
        return activity;
    }

    /**
     * Opens the episode (its id and parameters) by the player's route, as soon as its player has been
     * handed the media: it may not have loaded yet.
     */
    static Mp4Activity startEpisode(String episode) {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<RouteMeta> routes = AppLauncher.routesOf(Mp4Activity.class, EpisodeCommentEditActivity.class,
                HistoryEpisodeListActivity.class);
        routes.add(new RouteMeta("/{kePrefix}/episode/{episodeId}/play", Integer.MAX_VALUE, NextEpisodeScreen.class,
                RouteMeta.Type.ACTIVITY));
        RouteTable table = () -> routes;
        Router router = new Router(Collections.singletonList(table));
        AppLauncher.useRouter(router);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(router.open(from, "/mp4/player/gwy/episode/" + episode));
        Intent intent = shadowOf(app).getNextStartedActivity();
        opened.add(Robolectric.buildActivity(Mp4Activity.class, intent).setup());
        Mp4Activity activity = opened.get(opened.size() - 1).get();
        await(() -> activity.presenter != null);
        return activity;
    }

    @Test
    public void opensAnEpisodeByItsRouteAndPlaysIt() {
        Mp4Activity activity = openEpisode();

        Mp4TopBar topBar = (Mp4TopBar) activity.binding.topBarContainer.getChildAt(0);
        assertEquals("第1讲 言语理解概述", topBar.binding.title.getText().toString());
        assertEquals(3, activity.presenter.getCurrentFormat());
        VideoSurfaceComponent surface = activity.doubleTapGesture;
        assertEquals("http://media.example/gwy/episodes/9001/hd.mp4", surface.videoView.player.mediaUrl);
        assertTrue(surface.videoView.player.getPlayer().getPlayWhenReady());
        assertEquals(9005L, activity.nextEpisodeController.getNextEpisodeId(9001));
    }

    /** Each episode's media metas name its own files: episode 60001's player plays 60001's. */
    @Test
    public void anotherEpisodePlaysItsOwnMedia() {
        Mp4Activity activity = startEpisode("60001?bizId=1001&bizType=1");
        await(() -> activity.doubleTapGesture.videoView.player != null && activity.doubleTapGesture.videoView.player.mediaUrl != null);
        assertEquals("http://media.example/gwy/episodes/60001/hd.mp4", activity.doubleTapGesture.videoView.player.mediaUrl);
    }

    /**
     * The episode's media file, served by the stand-in (a WAV as long as the episode under the mp4's
     * url), is read by the player, which is told the episode's length; the bar's button pauses it at
     * the first tap, and played on from near its end it reaches its end, which offers the end dialog.
     * The player tells its progress as (duration, position).
     */
    @Test
    public void theServedMediaPlaysPausesAndEnds() throws InterruptedException {
        clipHeld = new CountDownLatch(1);
        Mp4Activity activity = startEpisode("9001?bizId=301&bizType=1");
        ExoPlayerWrapper player = activity.doubleTapGesture.videoView.player;
        // the tap comes before the clip has loaded, however fast it would load
        activity.bottomBar.binding.playStatus.performClick();
        clipHeld.countDown();
        playUntil(() -> player.prepared);
        assertEquals(600_000, player.getDuration());
        assertFalse(player.getPlayer().getPlayWhenReady());
        assertEquals(0, player.getCurrentPosition());

        activity.presenter.seekTo(599);
        activity.bottomBar.binding.playStatus.performClick();
        playUntil(() -> activity.commentDialog != null && activity.commentDialog.isShowing());
        assertEquals(Player.STATE_ENDED, player.getPlayer().getPlaybackState());
        assertTrue(player.getCurrentPosition() >= 600_000);
        assertFalse(activity.bottomBar.playing);

        player.playerListener.onProgress(600_000, 30_000);
        assertEquals("00:30/10:00", activity.bottomBar.binding.progress.getText().toString());

        // The end is reported: the watch history lists the episode, watched to its end.
        await(() -> StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST api.example/android/gwy/v3/watch/episodes/9001")));
        assertTrue(Router.getInstance().open(activity, "/my/history/episode/list"));
        Activity history = Robolectric.buildActivity(HistoryEpisodeListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        await(() -> AppLauncher.visibleTexts(history).containsAll(List.of("第1讲 言语理解概述", "已看完")));
    }

    /**
     * The download service writes a downloaded mp4 episode's media file (the queued format) into
     * the download folder; opened from the download list, the player plays that file, as long as
     * the episode.
     */
    @Test
    public void aDownloadedEpisodePlaysItsFileFromTheDownloadList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        service.onHandleIntent(new Intent(app, DownloadService.class).putExtra("command", "download")
                .putExtra("course_set", "gwy").putExtra("media.format", 3).putExtra("episode_detail",
                        "{\"id\":9001,\"kePrefix\":\"gwy\",\"mediaType\":1,\"bizId\":301,\"bizType\":1,\"replayDataVersion\":1}"));
        DownloadTask task = DownloadManager.instance.findTask("gwy", 9001);
        playUntil(() -> task.getStatus() == Status.COMPLETED);
        File media = new File(DownloadPaths.getMediaPath("gwy", 9001, 1, 3));
        assertTrue(media.isFile());

        Mp4Activity activity = openEpisode("&from=download_episode_list");
        ExoPlayerWrapper player = activity.doubleTapGesture.videoView.player;
        assertEquals(media.getAbsolutePath(), player.mediaUrl);
        playUntil(() -> player.prepared);
        assertEquals(600_000, player.getDuration());
        DownloadManager.instance.clearAll();
        FileChecker.delete(DownloadPaths.getEpisodeDirectory("gwy", 9001));
    }

    /** The bar's download icon turns downloaded when its own episode finishes, not when another one does. */
    @Test
    public void anotherEpisodesFinishedDownloadLeavesTheIconAsItWas() {
        Mp4Activity activity = openEpisode();
        Mp4TopBar topBar = (Mp4TopBar) activity.binding.topBarContainer.getChildAt(0);
        Status before = topBar.status;
        Episode other = new Episode();
        other.id = 9005;
        new EpisodeDownloadMeta("gwy", other, null, null, 3, 1L).syncStatus(Status.COMPLETED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, topBar.status);

        new EpisodeDownloadMeta("gwy", activity.episode, null, null, 3, 1L).syncStatus(Status.COMPLETED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Status.COMPLETED, topBar.status);
    }

    /** For an episode with a data-saving download, 省流下载 queues it in the saving mode and 普通下载 in the normal one. */
    @Test
    public void theSaveModeChoiceQueuesTheSaveModeDownload() {
        Application app = RuntimeEnvironment.getApplication();
        Mp4Activity activity = openEpisode();
        Episode episode = new Episode();
        episode.id = 9005;
        episode.type = Episode.EPISODE_TYPE_TV;
        episode.offlineSize = 100;
        episode.saveModeOfflineSize = 20;
        DownloadPresenter presenter = new DownloadPresenter(activity, status -> { }, "gwy", episode);
        while (shadowOf(app).getNextStartedService() != null) {
        }
        presenter.downloadEpisode(false);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.positiveButton.performClick();
        assertEquals(EpisodeDownloadMeta.DOWNLOAD_MODE_SAVE, shadowOf(app).getNextStartedService().getIntExtra("download_mode", -1));
        presenter.downloadEpisode(false);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.negativeButton.performClick();
        assertEquals(EpisodeDownloadMeta.DOWNLOAD_MODE_NORMAL, shadowOf(app).getNextStartedService().getIntExtra("download_mode", -1));
    }

    /** A note opened in landscape and typed after the screen turned keeps to its 250 characters, the counter at 0. */
    @Test
    @SuppressWarnings("unchecked")
    public void aNoteTypedAfterTheScreenTurnedKeepsToItsLength() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> AppLauncher.routesOf(Mp4Activity.class))));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Mp4Activity player = (Mp4Activity) AppLauncher.open(from, "/mp4/player/gwy/episode/9001?bizId=301&bizType=1");
        opened.add((ActivityController<Mp4Activity>) AppLauncher.screens.get(AppLauncher.screens.size() - 1));
        await(() -> player.presenter != null);
        player.lockScreenPanel.binding.custom.performClick();
        View input = player.findViewById(com.vallenix.android.module.video.R.id.video_input_container);
        assertEquals(View.VISIBLE, input.getVisibility());

        ((Mp4TopBar) player.binding.topBarContainer.getChildAt(0)).binding.back.performClick();
        await(() -> player.orientation == Configuration.ORIENTATION_PORTRAIT);
        EditText field = input.findViewById(com.vallenix.android.module.video.R.id.input_edit_text);
        field.setText("很".repeat(300));
        assertEquals(250, field.getText().length());
        assertEquals("0", ((TextView) input.findViewById(com.vallenix.android.module.video.R.id.counter_text)).getText().toString());
    }

    /** Played until its bar shows the episode's length, then paused and dragged to the middle, the bar keeps that length as its end. */
    @Test
    public void aSeekKeepsTheEpisodesLengthOnTheBar() throws InterruptedException {
        Mp4Activity activity = startEpisode("9001?bizId=301&bizType=1");
        ExoPlayerWrapper player = activity.doubleTapGesture.videoView.player;
        SeekBar bar = activity.bottomBar.binding.seekBar;
        playUntil(() -> player.prepared && bar.getMax() == 600);
        activity.bottomBar.binding.playStatus.performClick();

        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(300);
        drag.onStopTrackingTouch(bar);
        assertEquals("05:00/10:00", activity.bottomBar.binding.progress.getText().toString());
        assertEquals(600, bar.getMax());
    }

    /** Runs the clock (the player's thread works by it) until done holds, for up to 10 s. */
    static void playUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * At the end of the video, with no comment of the user's yet, the end dialog asks for a rating
     * and offers the next episode of the tree; taking it opens that episode and closes the player.
     */
    @Test
    public void theEndOfTheVideoOffersTheNextEpisode() {
        Mp4Activity activity = openEpisode();
        // the dialog that this end gives, once the tree is in (not one that an end before it gave)
        EpisodeEndDialog before = activity.commentDialog;
        activity.onVideoCompleted();
        await(() -> activity.commentDialog != null && activity.commentDialog != before && activity.commentDialog.isShowing());

        EpisodeEndDialog dialog = activity.commentDialog;
        assertEquals("给老师评分", dialog.binding.dialogTitle.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.scoreBar.getVisibility());
        // A tap on the fourth star rates the teacher: the comment editor opens with four stars.
        KeScreensTest.tapStar(dialog.binding.scoreBar, 4);
        assertEquals(4f, dialog.binding.scoreBar.getRating(), 0f);
        Intent comment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(4f, Robolectric.buildActivity(EpisodeCommentEditActivity.class, comment).setup().get()
                .scoreBar.getRating(), 0f);
        assertEquals("播放下一节", dialog.binding.dialogPositiveBtn.getText().toString());
        dialog.binding.dialogPositiveBtn.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NextEpisodeScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("9005", next.getStringExtra("episodeId"));
        assertTrue(activity.isFinishing());
    }

    /**
     * On a portrait phone the player starts in landscape, as its manifest asks; its back arrow turns it to
     * portrait, where its bar offers 举报 (the episode's complaint), the bar's switch turns it back, the back key
     * turns it to portrait again, and there closes it.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void itStartsInLandscapeAndBackTurnsItToPortraitThenClosesIt() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppLauncher.useRouter(new Router(Collections.singletonList(
                () -> AppLauncher.routesOf(Mp4Activity.class, ComplainVideoActivity.class))));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Mp4Activity player = (Mp4Activity) AppLauncher.open(from, "/mp4/player/gwy/episode/9001?bizId=301&bizType=1");
        opened.add((ActivityController<Mp4Activity>) AppLauncher.screens.get(AppLauncher.screens.size() - 1));
        await(() -> player.presenter != null);
        Mp4TopBar topBar = (Mp4TopBar) player.binding.topBarContainer.getChildAt(0);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, player.getResources().getConfiguration().orientation);
        assertEquals(View.GONE, topBar.binding.complain.getVisibility());

        topBar.binding.back.performClick();
        await(() -> player.orientation == Configuration.ORIENTATION_PORTRAIT);
        assertEquals(Configuration.ORIENTATION_PORTRAIT, player.getResources().getConfiguration().orientation);
        assertEquals(View.VISIBLE, topBar.binding.complain.getVisibility());
        topBar.binding.complain.performClick();
        Intent complaint = shadowOf(player).getNextStartedActivity();
        assertEquals(ComplainVideoActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals("9001", complaint.getStringExtra("id"));

        player.bottomBar.getOrientationSwitchView().performClick();
        await(() -> player.orientation == Configuration.ORIENTATION_LANDSCAPE);
        for (int i = 0; i < 2; i++) {
            assertFalse(player.isFinishing());
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            await(() -> player.orientation == Configuration.ORIENTATION_PORTRAIT);
        }
        assertTrue(player.isFinishing());
    }

    /** In landscape the bars start hidden; a tap shows them, inside the screen with the 16:9 video. */
    @Test
    @Config(qualifiers = "w760dp-h360dp-land")
    public void aTapShowsTheBarsInsideTheLandscapeScreen() {
        Mp4Activity activity = openEpisode();
        assertEquals(View.GONE, activity.binding.topBarContainer.getVisibility());
        long t = SystemClock.uptimeMillis();
        activity.binding.videoArea.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.binding.videoArea.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        View root = activity.binding.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        assertEquals(View.VISIBLE, activity.binding.bottomBarContainer.getVisibility());
        assertTrue(activity.binding.topBarContainer.getTop() >= 0);
        assertTrue(activity.binding.bottomBarContainer.getBottom() <= root.getHeight());
    }
}
