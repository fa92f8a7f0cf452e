package com.vallenix.android.ke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.dlna.DLNAControlActivity;
import com.vallenix.android.module.video.dlna.DLNASearchActivity;
import com.vallenix.android.module.video.play.page.mp4.Mp4Activity;
import com.vallenix.android.module.video.play.page.mp4.Mp4TopBar;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.fourthline.cling.StandInRenderer;
import com.vallenix.android.videoplayer.ShadowAudioDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.DlnaManager;
import unnamed.EpisodeWatchCache;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * Casting (/video/dlna/searching, /video/dlna/control), opened through the app's router as the
 * player opens it: the search lists the media renderer on this machine (the stand-in cast device),
 * picking it hands it the media and opens the control screen, whose buttons play, pause, seek and
 * change the volume on the device; with no renderer on the network the search says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = ShadowAudioDevice.class)
public class KeDlnaTest {

    static {
        StandInServer.start();
    }

    Router router;
    Activity from;
    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // this test's application, whose cache folder the player streams into
        Utils.init(RuntimeEnvironment.getApplication());
        List<RouteMeta> routes = AppLauncher.routesOf(DLNASearchActivity.class, DLNAControlActivity.class, Mp4Activity.class);
        RouteTable table = () -> routes;
        router = new Router(Collections.singletonList(table));
        AppLauncher.useRouter(router);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        DlnaManager.getInstance().release(DlnaManager.getInstance().getController());
        StandInRenderer.switchedOn = true;
        // the player remembers for this run where the episode was left; the next test starts it anew
        EpisodeWatchCache.watchUpdates.clear();
        AppLauncher.useRouter(null);
    }

    Activity open(String url) throws Exception {
        assertTrue(router.open(from, url));
        return started();
    }

    /** Starts the screen that the app started last. */
    Activity started() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        opened.add(Robolectric.buildActivity(cls, intent).setup());
        // a frame, for the device list to lay out its rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return opened.get(opened.size() - 1).get();
    }

    /**
     * The mp4 player's cast button opens the search with the episode's media, once the player plays
     * it and has told its length (the episode's 10 minutes, as long as the served media is).
     */
    Activity openSearch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Mp4Activity player = (Mp4Activity) open("/mp4/player/gwy/episode/9001?bizId=301&bizType=1");
        AppLauncher.await(() -> player.presenter != null);
        // the player works by the clock: it runs until the player has told its progress
        long deadline = System.currentTimeMillis() + 30_000;
        while (player.presenter.progressHelper.getEndSec() <= 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals(600, player.presenter.progressHelper.getEndSec());
        ((Mp4TopBar) player.binding.topBarContainer.getChildAt(0)).binding.miracast.performClick();
        return started();
    }

    static StandInRenderer renderer() {
        return DlnaManager.getInstance().upnpService.renderer;
    }

    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void theSearchListsTheRendererAndPickingItCastsTheMediaToIt() throws Exception {
        Activity search = openSearch();
        idle(DlnaManager.SEARCH_MILLIS / 1000);
        assertTrue(AppLauncher.visibleTexts(search).contains("本机媒体渲染器"));

        // gone from the network before it is picked: the connection fails and nothing opens
        StandInRenderer.switchedOn = false;
        AppLauncher.click(search, "本机媒体渲染器");
        assertEquals("连接设备失败", AppLauncher.toastText());
        assertNull(DlnaManager.getInstance().getController());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        StandInRenderer.switchedOn = true;
        AppLauncher.click(search, "本机媒体渲染器");
        Activity control = started();
        assertEquals(DLNAControlActivity.class, control.getClass());
        assertEquals("http://media.example/gwy/episodes/9001/hd.mp4", renderer().uri);
        assertEquals("PLAYING", renderer().transportState);
        assertTrue(AppLauncher.visibleTexts(control).containsAll(List.of("本机媒体渲染器", "第1讲 言语理解概述", "00:00 / 10:00")));
    }

    @Test
    public void theControlScreenPlaysPausesSeeksAndSetsTheVolumeOnTheRenderer() throws Exception {
        Activity search = openSearch();
        AppLauncher.click(search, "本机媒体渲染器");
        Activity control = started();
        View play = control.findViewById(R.id.play);

        idle(20);
        long position = renderer().position();
        play.performClick();
        assertEquals("PAUSED_PLAYBACK", renderer().transportState);
        idle(30);
        assertEquals(position, renderer().position());
        play.performClick();
        idle(20);
        assertEquals(position + 20_000, renderer().position());

        // a tap on forward seeks 10 s on from where the device stands
        View forward = control.findViewById(R.id.play_forward);
        long t = SystemClock.uptimeMillis();
        forward.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        forward.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals((position / 1000 + 20 + 10) * 1000, renderer().position());

        int volume = renderer().volume;
        control.findViewById(R.id.volume_up).performClick();
        assertEquals(Math.min(100, volume + 10), renderer().volume);
    }

    /**
     * The position that the control screen counts on (by the wall clock, from the play) leaves out
     * the five seconds the device stood paused.
     */
    @Test
    public void theProgressLeavesOutTheTimeThePlaybackStoodPaused() throws Exception {
        long begin = System.currentTimeMillis();
        Activity search = openSearch();
        AppLauncher.click(search, "本机媒体渲染器");
        DLNAControlActivity control = (DLNAControlActivity) started();
        View play = control.findViewById(R.id.play);

        play.performClick();
        assertEquals("PAUSED_PLAYBACK", renderer().transportState);
        Thread.sleep(5000);
        play.performClick();
        assertEquals("PLAYING", renderer().transportState);
        View forward = control.findViewById(R.id.play_forward);
        touch(forward, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = control.binding.progressMessage.getText().toString();
        int seconds = Integer.parseInt(shown.substring(0, 2)) * 60 + Integer.parseInt(shown.substring(3, 5));
        // what the steps themselves took besides the pause, and the one second that the held button adds
        long steps = (System.currentTimeMillis() - begin - 5000) / 1000;
        assertTrue(shown, seconds <= steps + 2);
        touch(forward, MotionEvent.ACTION_UP);
    }

    /**
     * A seek button pressed and held again within two seconds of a release, the same one or the other,
     * keeps the progress text up while it is held; two seconds after the last release it goes.
     */
    @Test
    public void aSeekHeldSoonAfterAReleaseKeepsTheProgressShown() throws Exception {
        Activity search = openSearch();
        AppLauncher.click(search, "本机媒体渲染器");
        DLNAControlActivity control = (DLNAControlActivity) started();
        View forward = control.findViewById(R.id.play_forward);
        View backward = control.findViewById(R.id.play_backward);
        View text = control.binding.progressMessage;

        touch(forward, MotionEvent.ACTION_DOWN);
        touch(forward, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        touch(forward, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, text.getVisibility());
        touch(forward, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        touch(backward, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, text.getVisibility());
        touch(backward, MotionEvent.ACTION_UP);
        idle(2);
        assertEquals(View.INVISIBLE, text.getVisibility());
    }

    static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
    }

    @Test
    public void theSearchEndsWithoutADeviceWhenNoneIsOnTheNetworkAndCanRunAgain() throws Exception {
        StandInRenderer.switchedOn = false;
        Activity screen = open("/video/dlna/searching");
        List<String> texts = AppLauncher.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("搜索中...") && texts.contains("正在搜索设备"));
        View refresh = screen.findViewById(screen.getResources().getIdentifier("refresh", "id", screen.getPackageName()));
        assertEquals(View.GONE, refresh.getVisibility());

        // the search window passes with no renderer answering
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DlnaManager.SEARCH_MILLIS));
        texts = AppLauncher.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("未发现可用设备")
                && texts.contains("请确认您的电视和您的设备连接到同一WiFi"));
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertTrue(DlnaManager.getInstance().devices.isEmpty());

        refresh.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        texts = AppLauncher.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("搜索中..."));
        assertFalse(texts.contains("未发现可用设备"));
    }

    @Test
    public void theControlScreenClosesWhenNoDeviceIsConnected() throws Exception {
        Activity screen = open("/video/dlna/control");
        assertTrue(screen.isFinishing());
        assertEquals("设备已经断开", AppLauncher.toastText());
    }
}
