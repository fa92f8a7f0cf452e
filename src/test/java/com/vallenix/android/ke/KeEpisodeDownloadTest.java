package com.vallenix.android.ke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.vallenix.android.business.ke.downloader.DownloadService;
import com.vallenix.android.ke.download.episode.DownloadEpisodeListActivity;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.truman.engine.ShadowEpisodeMetaParser;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.DownloadManager;
import unnamed.DownloadPaths;
import unnamed.DownloadTask;
import unnamed.FileChecker;
import unnamed.LocalBroadcaster;
import unnamed.Router;

/**
 * The download service (its "download" and "delete" commands): the queued episode is fetched again,
 * its keynote and the replay chunks that its meta lists are written from the stand-in server into
 * the course's download folder, and the download ends done; deleting drops it and its files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, shadows = ShadowEpisodeMetaParser.class)
public class KeEpisodeDownloadTest {

    static {
        StandInServer.start();
    }

    /**
     * Actions in the order they arrived, for course set "gwy" only, so the last element is the
     * latest action for this course.
     */
    final List<String> heard = new ArrayList<>();
    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Calling equals on the literal also handles a broadcast without the extra (null)
            // without throwing; broadcasts for other course sets are dropped.
            if ("gwy".equals(intent.getStringExtra("key.course.set"))) {
                heard.add(intent.getAction());
            }
        }
    };

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Clearing the tasks and the folder first means that findTask and the file checks see only
        // what this test creates.
        DownloadManager.instance.clearAll();
        FileChecker.delete(new File(DownloadPaths.getProductDirectory("gwy")));
        // Only these four actions reach the receiver; any other action the service sends goes
        // unrecorded.
        IntentFilter filter = new IntentFilter("action.download.progress");
        filter.addAction("action.download.wait");
        filter.addAction("action.download.stop");
        filter.addAction("action.download.delete");
        LocalBroadcaster.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, filter);
    }

    @After
    public void tearDown() {
        // The test installs its own router to open the list, so it is reset here to keep it from
        // reaching later tests.
        AppLauncher.useRouter(null);
        // Unregistering keeps later tests' broadcasts from landing in this instance's list.
        LocalBroadcaster.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
        DownloadManager.instance.clearAll();
    }

    /**
     * An explicit intent for DownloadService carrying the command name and course set "gwy";
     * callers add the episode extras.
     */
    static Intent command(String command) {
        return new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("command", command)
                .putExtra("course_set", "gwy");
    }

    @Test
    public void downloadWritesTheKeynoteAndTheReplayChunksThenEndsDoneAndDeleteDropsIt() throws Exception {
        // Built through Robolectric so that onCreate runs; commands are then handed to
        // onHandleIntent on the test thread.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // the queued copy carries only what the list had; the worker fetches the episode again
        service.onHandleIntent(command("download")
                .putExtra("episode_detail", "{\"id\":9010,\"kePrefix\":\"gwy\",\"bizId\":301,\"title\":\"第2讲\"}"));

        // The task must be saved by the time onHandleIntent returns; otherwise task is null and
        // the loop throws.
        DownloadTask task = DownloadManager.instance.findTask("gwy", 9010);
        // The loop stops once the status leaves QUEUED and RUNNING, or after 15 seconds; the
        // assertions below then report whichever status was left.
        long end = System.currentTimeMillis() + 15000;
        while ((task.getStatus() == Status.QUEUED || task.getStatus() == Status.RUNNING)
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            // the lists hear each change on the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle delivers anything posted after the last poll.
        shadowOf(Looper.getMainLooper()).idle();

        // the keynote from the keynote path the server gave, under the episode's data version
        File keynote = new File(DownloadPaths.getFilePath("gwy", 9010, 1, "keynote_77"));
        // The message carries the status and the server's requests, to show why the keynote is
        // missing.
        assertTrue(task.getStatus() + " " + StandInServer.instance.requests, keynote.isFile());
        assertEquals("%PDF-1.4 keynote 77: 第2讲 片段阅读\n",
                new String(Files.readAllBytes(keynote.toPath()), StandardCharsets.UTF_8));
        // The keynote is written to a ".tmp" file first; none is left once it is done.
        assertFalse(new File(keynote.getPath() + ".tmp").exists());
        // the meta lists one cmd and one rtp chunk of the new rtp version, and no video chunk
        assertTrue(new File(DownloadPaths.getSegmentPath("gwy", 9010, 1, "cmd", 0)).length() > 0);
        assertTrue(new File(DownloadPaths.getSegmentPath("gwy", 9010, 1, "rtp_new", 0)).length() > 0);
        assertEquals(Status.COMPLETED, task.getStatus());
        // substring(4) drops the four characters "第2讲 ". The queued copy's title was only "第2讲",
        // so "片段阅读" can only come from the episode fetched again.
        assertEquals("片段阅读", task.meta.episode.getTitle().substring(4));
        assertTrue(heard.toString(), heard.contains("action.download.progress"));
        // the state saved for the lists: the download list's row shows it done
        String saved = new String(Files.readAllBytes(new File(DownloadPaths.getMetaFilePath("gwy", 9010)).toPath()),
                StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("\"status\":\"COMPLETED\"") && saved.contains("\"cmdChunkCount\":1"));
        // The route table lists only the download list's routes, so "/download/lecture" can
        // resolve only to it.
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(DownloadEpisodeListActivity.class)));
        AppLauncher.useRouter(router);
        assertTrue(router.open(Robolectric.buildActivity(Activity.class).setup().get(), "/download/lecture"));
        DownloadEpisodeListActivity list = Robolectric.buildActivity(DownloadEpisodeListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Polls for up to 30 seconds, idling between checks.
        KeEpisodeDownloadListTest.waitFor(() -> KeEpisodeDownloadListTest.texts(list).contains("已下载"));
        assertTrue(KeEpisodeDownloadListTest.texts(list).toString(),
                KeEpisodeDownloadListTest.texts(list).containsAll(List.of("第2讲 片段阅读", "已下载")));

        // Idling afterwards delivers the delete broadcast to the receiver before the checks.
        service.onHandleIntent(command("delete").putExtra("episode_id", 9010L));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(DownloadManager.instance.findTask("gwy", 9010));
        assertFalse(new File(DownloadPaths.getEpisodeDirectory("gwy", 9010)).exists());
        assertEquals("action.download.delete", heard.get(heard.size() - 1));
    }
}
