package com.vallenix.android.ke;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.ke.download.note.DownloadNoteListActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.mp4.Mp4Activity;
import com.vallenix.android.module.video.play.page.mp4.Mp4TopBar;
import com.vallenix.android.pdf.viewer.PdfViewActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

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

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.DownloadPaths;
import unnamed.EpisodeWatchCache;
import unnamed.FileChecker;
import unnamed.RequestPaths;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * An episode's note in the mp4 player's mark list (/mp4/player/gwy/episode/9001): below the marks,
 * the card shows the note's title; 下载 saves its file (served by the stand-in) into the note folder,
 * the card then says 已下载, and the downloaded notes (/download/note) list it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w760dp-h360dp-land", shadows = ShadowAudioDevice.class)
public class KeNoteDownloadTest {

    static {
        StandInServer.start();
    }

    /** Where the note of episode 9001 (updated at 1765006000000) is saved (in this test's files). */
    static File noteFile() {
        return new File(RequestPaths.buildFilePath("note_download", "gwy", 9001, "1765006000000"));
    }

    Activity from;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<RouteMeta> routes = AppLauncher.routesOf(Mp4Activity.class, DownloadNoteListActivity.class, PdfViewActivity.class);
        RouteTable table = () -> routes;
        AppLauncher.useRouter(new Router(Collections.singletonList(table)));
        from = Robolectric.buildActivity(Activity.class).setup().get();
        FileChecker.delete(new File(DownloadPaths.getDir("note_download", "gwy")));
        FileChecker.delete(new File(DownloadPaths.getDir("cache_download", "gwy")));
    }

    /** The player opened, closed at the test's end: it lets its media go, which the next test's player reads anew. */
    ActivityController<Mp4Activity> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        EpisodeWatchCache.watchUpdates.clear();
        AppLauncher.useRouter(null);
    }

    /** Runs the main looper a frame at a time (the calls and the download answer off it) until done holds. */
    static void until(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the player of episode 9001 and its mark list, once the marks and the note card, with its 下载, are shown. */
    Mp4Activity openMarkList() throws Exception {
        assertTrue(Router.getInstance().open(from, "/mp4/player/gwy/episode/9001?bizId=301&bizType=1"));
        screen = Robolectric.buildActivity(Mp4Activity.class, shadowOf(from).getNextStartedActivity()).setup();
        Mp4Activity player = screen.get();
        AppLauncher.await(() -> player.presenter != null);
        ((Mp4TopBar) player.binding.topBarContainer.getChildAt(0)).binding.markListEntry.performClick();
        until(() -> AppLauncher.visibleTexts(player).contains("言语理解概述 课堂笔记")
                && player.markListComponent.marks.size() == 1 && downloadButton(player) != null && downloadButton(player).isShown());
        return player;
    }

    static TextView downloadState(Mp4Activity player) {
        return player.binding.markList.findViewById(R.id.note_download_finished);
    }

    static View downloadButton(Mp4Activity player) {
        return player.binding.markList.findViewById(R.id.note_download);
    }

    @Test
    public void theNoteCardDownloadsTheNoteIntoTheNoteFolder() throws Exception {
        Mp4Activity player = openMarkList();
        assertFalse(noteFile().exists());

        downloadButton(player).performClick();
        until(() -> downloadState(player).isShown() && "已下载".contentEquals(downloadState(player).getText()));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/core-material-9001.pdf")),
                Files.readAllBytes(noteFile().toPath()));
        assertFalse(downloadButton(player).isShown());

        // The cover fetches the note's material (noteMaterialId 9101) into the cache and opens it.
        File cached = new File(RequestPaths.buildFilePath("cache_download", "gwy", 9001, "9101"));
        player.binding.markList.findViewById(R.id.note_cover).performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(cached.length() > 0);
        // the PDF view shows the note's two pages
        PdfViewActivity view = Robolectric.buildActivity(PdfViewActivity.class, pdf).setup().get();
        until(() -> view.adapter != null && view.adapter.getItemCount() == 2);

        DownloadNoteListActivity notes = (DownloadNoteListActivity) AppLauncher.open(from, "/download/note");
        until(() -> notes.getCurrentFragment() != null && notes.getCurrentFragment().getView() != null
                && KeDownloadsTest.pageTexts(notes.getCurrentFragment().getView()).contains("第1讲 言语理解概述"));
    }

    /** A download that the server fails: the card says 下载失败 and offers 下载 again; nothing is kept. */
    @Test
    public void aFailedDownloadReturnsToTheDownloadButton() throws Exception {
        StandInServer.instance.addRoute("GET", "media.example/handouts/9001-note.pdf", "missing-note.pdf", 500);
        try {
            Mp4Activity player = openMarkList();
            downloadButton(player).performClick();
            until(() -> "下载失败".equals(shadowToastText()));
            until(() -> downloadButton(player).isShown() && !downloadState(player).isShown());
            assertFalse(noteFile().exists());
        } finally {
            StandInServer.instance.routes.removeIf(r -> "missing-note.pdf".equals(r.dataFile));
        }
    }

    static String shadowToastText() {
        try {
            return AppLauncher.toastText();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
