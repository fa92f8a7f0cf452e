package com.vallenix.android.module.video.play.view.keynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.truman.common.data.KeynoteInfo;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.DownloadPaths;
import unnamed.FileChecker;

/**
 * The room's keynote (KeynotePresenter on the replay player's keynote view): the room's first
 * keynote is fetched from the keynote path the stand-in server gives, into the place an episode
 * download keeps it, and when the room moves to another keynote the file of the one it leaves goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeynotePresenterTest {

    static {
        StandInServer.start();
    }

    /** A bare screen of the app to hold the keynote view. */
    public static class Host extends FbActivity {
    }

    @Test
    public void theKeynoteIsFetchedAndTheFileOfAKeynoteLeftIsDropped() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // a phone with its storage in place
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileChecker.delete(new File(DownloadPaths.getProductDirectory("gwy")));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<String> loads = new ArrayList<>();
        CallbackHandler room = openRoom(host, loads);

        room.onKeynoteInfo(new KeynoteInfo(77, 3, 0));
        waitFor(loads, 2);
        File first = new File(DownloadPaths.getKeynotePath("gwy", 9001, 1, 77));
        assertTrue(loads + " " + StandInServer.instance.requests, first.isFile());

        room.onKeynoteInfo(new KeynoteInfo(78, 2, 0));
        waitFor(loads, 4);
        assertFalse(first.exists());
        assertTrue(new File(DownloadPaths.getKeynotePath("gwy", 9001, 1, 78)).isFile());
        assertEquals(Arrays.asList("start", "loaded", "start", "loaded"), loads);
    }

    /** The room turns a page before it has reported its keynote: the screen goes on, and the keynote then loads. */
    @Test
    public void aPageTurnedBeforeTheKeynoteIsReportedIsLeftAndTheKeynoteThenLoads() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<String> loads = new ArrayList<>();
        CallbackHandler room = openRoom(host, loads);

        room.onPageTo(1);
        shadowOf(Looper.getMainLooper()).idle();
        room.onKeynoteInfo(new KeynoteInfo(77, 3, 2));
        waitFor(loads, 2);
        assertEquals(Arrays.asList("start", "loaded"), loads);
    }

    /** A resource made ready in the room closes a screen opened over the room, and leaves the one under it open. */
    @Test
    public void aResourceReadyClosesAScreenOverTheRoomAndLeavesTheOneUnderIt() {
        AppContext.init(RuntimeEnvironment.getApplication());
        ActivityManager2.getInstance().activities.clear();
        ActivityManager2.getInstance().init(RuntimeEnvironment.getApplication());
        Activity under = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CallbackHandler room = openRoom(host, new ArrayList<>());
        Activity over = Robolectric.buildActivity(Activity.class).setup().get();

        room.onResourceReady("{\"resource_type\": 0}".getBytes());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(over.isFinishing());
        assertFalse(under.isFinishing() || host.isFinishing());
    }

    static void waitFor(List<String> loads, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (loads.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting for " + count + " loads: " + loads, loads.size() >= count);
    }

    /** A keynote presenter on the given screen, for the room that the returned handler reports as. */
    static CallbackHandler openRoom(Host host, List<String> loads) {
        Episode episode = new Episode();
        episode.setId(9001);
        episode.setBizId(301);
        // the room as the engine's native side reports it
        CallbackHandler room = new CallbackHandler();
        BaseEngine engine = new BaseEngine() {
            @Override
            public void dispose() {
            }

            @Override
            public int getSpeechOutputLevel(int id) {
                return 0;
            }
        };
        engine.setCallback(room);
        new KeynotePresenter(host, host, "gwy", episode, engine, new VideoKeynoteView(host),
                new KeynotePresenter.PresenterCallback() {
                    @Override
                    public void onLoadStart() {
                        loads.add("start");
                    }

                    @Override
                    public void onLoadSuccess() {
                        loads.add("loaded");
                    }

                    @Override
                    public void onLoadFailure() {
                        loads.add("failed");
                    }
                });
        return room;
    }
}
