package com.vallenix.android.ke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.DownloadService;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.ke.download.episode.DownloadEpisodeListActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.taskqueue.request.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.DownloadManager;
import unnamed.DownloadPaths;
import unnamed.DownloadTask;
import unnamed.FileChecker;
import unnamed.JsonUtils2;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The episode downloads (/download/lecture), opened through the app's router: one tab per course,
 * each listing the episodes whose download state is saved in the course's download folder, newest
 * first, with their state; the list's commands go to the download service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeEpisodeDownloadListTest {

    static {
        StandInServer.start();
    }

    Router router;
    Activity from;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // this test's application, whose cache folder the download reads what the player cached from
        Utils.init(RuntimeEnvironment.getApplication());
        DownloadManager.instance.clearAll();
        FileChecker.delete(new File(DownloadPaths.getProductDirectory("gwy")));
        List<RouteMeta> routes = AppLauncher.routesOf(DownloadEpisodeListActivity.class);
        RouteTable table = () -> routes;
        router = new Router(Collections.singletonList(table));
        AppLauncher.useRouter(router);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
        DownloadManager.instance.clearAll();
    }

    /** An episode download as the download queue leaves it: a file of the episode and its saved state. */
    static void saved(long id, String title, Status status, long time) throws Exception {
        Episode episode = JsonUtils2.fromJson("{\"id\":" + id + ",\"title\":\"" + title
                + "\",\"mediaType\":0,\"startTime\":0,\"endTime\":5400000}", Episode.class);
        EpisodeDownloadMeta meta = new EpisodeDownloadMeta("gwy", episode, null, null, -1, time);
        meta.status = status;
        File keynote = new File(DownloadPaths.getFilePath("gwy", id, 1, "keynote_1"));
        keynote.getParentFile().mkdirs();
        Files.write(keynote.toPath(), new byte[2048]);
        DownloadManager.instance.save(new DownloadTask(meta));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            AppLauncher.idle(50);
        }
        assertTrue("timed out waiting for the list", done.getAsBoolean());
    }

    static List<String> texts(DownloadEpisodeListActivity screen) {
        List<String> texts = new ArrayList<>();
        if (screen.getCurrentFragment() == null || screen.getCurrentFragment().getView() == null) {
            return texts;
        }
        for (View v : AppLauncher.views(screen.getCurrentFragment().getView())) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    DownloadEpisodeListActivity open() throws Exception {
        assertTrue(router.open(from, "/download/lecture"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DownloadEpisodeListActivity screen = Robolectric.buildActivity(DownloadEpisodeListActivity.class, intent).setup().get();
        waitFor(() -> texts(screen).contains("第1讲 言语理解"));
        return screen;
    }

    /** Hands the commands the list sent to the download service, as Android would start it. */
    static void runStartedCommands() {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.onHandleIntent(intent);
        }
    }

    @Test
    public void listsTheSavedDownloadsNewestFirstAndDeletesTheSelected() throws Exception {
        saved(9101, "第1讲 言语理解", Status.COMPLETED, 1000L);
        saved(9102, "第2讲 数量关系", Status.PAUSED, 2000L);

        DownloadEpisodeListActivity screen = open();
        List<String> texts = texts(screen);
        int newer = texts.indexOf("第2讲 数量关系");
        int older = texts.indexOf("第1讲 言语理解");
        assertTrue(texts.toString(), newer >= 0 && older > newer);
        assertTrue(texts.toString(), texts.contains("已下载") && texts.contains("已暂停"));
        // A row's length is the episode's span (it showed the span as a date and time).
        assertTrue(texts.toString(), texts.contains("1:30:00"));

        AppLauncher.click(screen, "编辑");
        AppLauncher.click(screen, "全选");
        AppLauncher.click(screen, "删除(2)");
        runStartedCommands();
        waitFor(() -> texts(screen).contains("暂无下载的课程"));

        assertFalse(new File(DownloadPaths.getEpisodeDirectory("gwy", 9101)).exists());
        assertFalse(new File(DownloadPaths.getEpisodeDirectory("gwy", 9102)).exists());
        assertNull(DownloadManager.instance.findTask("gwy", 9102));
        assertTrue(texts(screen).toString(), texts(screen).contains("暂无下载的课程"));
    }

    /**
     * The download of the mp4 episode 9001 that an earlier run left paused, with the first 1000 bytes of its file:
     * a tap queues it again, and the service resumes it from there (the stand-in answers the rest that its Range
     * asks for), so it ends done with the whole file.
     */
    @Test
    public void tappingAPausedDownloadQueuesItAgain() throws Exception {
        Episode episode = JsonUtils2.fromJson("{\"id\":9001,\"title\":\"第1讲 言语理解\",\"kePrefix\":\"gwy\",\"mediaType\":1,"
                + "\"bizId\":301,\"bizType\":1,\"replayDataVersion\":1,\"startTime\":0,\"endTime\":600000}", Episode.class);
        EpisodeDownloadMeta meta = new EpisodeDownloadMeta("gwy", episode, null, null, 3, 1000L);
        meta.status = Status.PAUSED;
        File media = new File(DownloadPaths.getMediaPath("gwy", 9001, 1, 3));
        media.getParentFile().mkdirs();
        Files.write(Paths.get(media.getPath() + ".tmp"), Arrays.copyOf(StandInServer.instance.media.header(600), 1000));
        DownloadManager.instance.save(new DownloadTask(meta));

        DownloadEpisodeListActivity screen = open();
        assertTrue(texts(screen).contains("已暂停"));
        View status = screen.getCurrentFragment().getView().findViewById(
                screen.getResources().getIdentifier("download_status", "id", screen.getPackageName()));
        status.performClick();

        // the row waits; the service is asked to resume that episode of the course
        waitFor(() -> texts(screen).contains("等待中"));
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertEquals("resume", command.getStringExtra("command"));
        assertEquals(9001L, command.getLongExtra("episode_id", 0));
        assertEquals("gwy", command.getStringExtra("course_set"));
        runStartedCommands();
        waitFor(() -> texts(screen).contains("已下载"));
        assertEquals(13_230_044, media.length());
    }
}
