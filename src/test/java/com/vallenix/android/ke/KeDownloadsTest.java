package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.ke.download.material.DownloadMaterialListActivity;
import com.vallenix.android.ke.download.note.DownloadNoteListActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.DownloadPaths;
import unnamed.FileChecker;
import unnamed.MaterialPaths;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The downloaded handouts and notes (/download/material, /download/note), opened through the app's
 * router: one tab per course from the stand-in server, each listing the files kept in that course's
 * download folder (newest first), and deleting the selected ones from the disk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeDownloadsTest {

    static {
        StandInServer.start();
    }

    Router router;
    Activity from;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        List<RouteMeta> routes = AppLauncher.routesOf(DownloadMaterialListActivity.class, DownloadNoteListActivity.class);
        RouteTable table = () -> routes;
        router = new Router(Collections.singletonList(table));
        AppLauncher.useRouter(router);
        from = Robolectric.buildActivity(Activity.class).setup().get();
        FileChecker.delete(new File(MaterialPaths.materialPath("gwy")));
        FileChecker.delete(new File(DownloadPaths.getDir("note_download", "gwy")));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    /** A downloaded file as the material downloader leaves it: the file, and its meta as JSON beside it. */
    static File download(String dir, long id, String title, long time, int size) throws IOException {
        File file = new File(dir + "/" + id + "/" + id + ".pdf");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        String meta = "{\"sourceUrl\":\"http://127.0.0.1/m/" + id + ".pdf\",\"title\":\"" + title + "\",\"time\":" + time
                + ",\"extra\":\"{\\\"id\\\":" + id + ",\\\"title\\\":\\\"" + title + "\\\"}\"}";
        Files.write(new File(file.getPath() + ".json").toPath(), meta.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    Activity open(String url) throws Exception {
        assertTrue(router.open(from, url));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits, a frame at a time (the courses arrive and the lists lay out by frames), until done holds. */
    static void frames(BooleanSupplier done) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** The shown texts of the selected tab's page, none before it has one. */
    static List<String> tabTexts(DownloadMaterialListActivity screen) {
        return screen.getCurrentFragment() == null || screen.getCurrentFragment().getView() == null
                ? new ArrayList<>() : pageTexts(screen.getCurrentFragment().getView());
    }

    /** The shown texts of the page of the selected tab (the pager keeps the next page beside it). */
    static List<String> pageTexts(View page) {
        List<String> texts = new ArrayList<>();
        for (View v : AppLauncher.views(page)) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void handoutsListTheCourseFilesNewestFirstAndDeleteTheSelected() throws Exception {
        String dir = MaterialPaths.materialPath("gwy");
        File older = download(dir, 101, "言语理解讲义", 1000L, 2048);
        File newer = download(dir, 102, "数量关系讲义", 2000L, 4096);
        // A file whose meta was never written (a broken-off download) is not listed.
        File broken = new File(dir + "/103/103.pdf");
        broken.getParentFile().mkdirs();
        Files.write(broken.toPath(), new byte[10]);

        Activity screen = open("/download/material");
        assertTrue(screen instanceof DownloadMaterialListActivity);
        DownloadMaterialListActivity handouts = (DownloadMaterialListActivity) screen;
        // the courses' tabs, from the stand-in server, and the first tab's files
        frames(() -> AppLauncher.visibleTexts(screen).containsAll(List.of("公考", "考研", "编辑"))
                && tabTexts(handouts).containsAll(List.of("数量关系讲义", "言语理解讲义")));
        List<String> texts = tabTexts(handouts);
        int first = texts.indexOf("数量关系讲义");
        int second = texts.indexOf("言语理解讲义");
        assertTrue(texts.toString(), first >= 0 && second > first);
        assertTrue(texts.contains("4.0K") && texts.contains("2.0K"));

        AppLauncher.click(screen, "编辑");
        AppLauncher.click(screen, "全选");
        AppLauncher.click(screen, "删除(2)");
        frames(() -> tabTexts(handouts).contains("暂无下载的讲义"));

        assertFalse(older.exists());
        assertFalse(newer.exists());
        assertTrue(broken.exists());
    }

    @Test
    public void notesListOnlyTheNotesFolderOfTheCourse() throws Exception {
        download(DownloadPaths.getDir("note_download", "gwy"), 201, "申论笔记", 3000L, 1024);
        download(MaterialPaths.materialPath("gwy"), 101, "言语理解讲义", 1000L, 2048);

        Activity screen = open("/download/note");
        assertTrue(screen instanceof DownloadNoteListActivity);
        DownloadNoteListActivity notes = (DownloadNoteListActivity) screen;
        frames(() -> notes.getCurrentFragment() != null && notes.getCurrentFragment().getView() != null
                && pageTexts(notes.getCurrentFragment().getView()).contains("申论笔记"));
        assertFalse(pageTexts(notes.getCurrentFragment().getView()).contains("言语理解讲义"));
    }

    @Test
    public void aCourseListThatFailsToLoadClosesThePage() throws Exception {
        // The lists are one tab per course: without the courses there is nothing to show.
        StandInServer.instance.routes.add(0, new StandInServer.Route("GET", "*/android/v3/courses", "missing-courses.json", 500));
        try {
            Activity screen = open("/download/material");
            frames(screen::isFinishing);
        } finally {
            StandInServer.instance.routes.removeIf(r -> "missing-courses.json".equals(r.dataFile));
        }
    }
}
