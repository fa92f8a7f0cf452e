package com.vallenix.android.module.video.refact.webrtc.replay;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.SouTiConfig;
import com.vallenix.android.truman.engine.ShadowEpisodeMetaParser;
import com.vallenix.android.truman.engine.ShadowReplayEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.AppRuntime;
import unnamed.DeviceInfo2;
import unnamed.Router;

/**
 * The replay room opened by its route against the stand-in server: it loads the episode, its
 * ticket and its replay meta, creates the room's engine (the replay engine's stand-in) and
 * shows its top bar with the episode's title.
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
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(ReplayActivity.class)));
        AppLauncher.useRouter(router);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(router.open(from, "/gwy/lecture/301/episode/9301/video?bizType=1"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ReplayActivity activity = Robolectric.buildActivity(ReplayActivity.class, intent).setup().get();
        await(() -> activity.playerPresenter != null);

        assertEquals("第3讲 判断推理精讲（回放）", activity.actionBarPresenter.binding.topBarTitle.getText().toString());
        // the replay's meta, as the meta parser's stand-in reads it from the stand-in server
        assertEquals(600000, activity.episodeMeta.getDurationMs());
        assertTrue(activity.replayEngine != null && !activity.replayEngine.isRelease());
    }
}
