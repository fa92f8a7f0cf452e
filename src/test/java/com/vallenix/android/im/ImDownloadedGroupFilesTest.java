/*
 * Drives the downloaded group files screen under Robolectric. setUp gives the app helpers the test
 * application, installs a router that holds only this screen's routes, and empties course gwy's
 * download folder. download writes files where the downloader puts them, with a set size and
 * modification time. open follows the route to the intent it started and builds the activity from
 * that intent, and frames lets loading settle before pageTexts reads what is shown. One test
 * deletes a course's two files through select-all; the other checks a course that has none.
 */
package com.vallenix.android.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.im.group.file.download.DownloadGroupFileListActivity;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.FileChecker;
import unnamed.GroupFileDownloader;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The downloaded group files (/download/group/file), opened through the app's router: one tab per
 * course from the stand-in server, each listing the group files kept in that course's folder
 * (newest first, named by the group they came from), and deleting the selected ones from the disk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImDownloadedGroupFilesTest {

    static {
        // A static initializer runs when the class is first initialized, so the server is up
        // before the first setUp builds any screen.
        StandInServer.start();
    }

    /**
     * Built again in every setUp from this screen's routes alone, and handed to AppLauncher so the
     * screen's own navigation uses it too.
     */
    Router router;
    /**
     * The plain activity the route is opened from. Its started intent is read back from the
     * application's shadow in open.
     */
    Activity from;

    /**
     * Runs before each test, so every test starts with a fresh router and an empty course folder.
     */
    @Before
    public void setUp() throws Exception {
        // Each of the three helpers is given the application Robolectric created for this test.
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        unnamed.AppRuntime.getInstance().init(RuntimeEnvironment.getApplication());
        // The config is set only when nothing has set it yet, so a config an earlier test left in
        // the same process stays in place; otherwise the online config from ImGroupFilesTest is
        // used.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new ImGroupFilesTest.OnlineConfig();
        }
        // The phone's storage is there, as the files' place under it needs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The table holds only the download screen's routes, so a path outside them cannot open
        // anything here.
        List<RouteMeta> routes = AppLauncher.routesOf(DownloadGroupFileListActivity.class);
        RouteTable table = () -> routes;
        router = new Router(Collections.singletonList(table));
        AppLauncher.useRouter(router);
        from = Robolectric.buildActivity(Activity.class).setup().get();
        // Emptying course gwy's folder before each test means the empty-course test never sees
        // files the other test wrote, whatever order they run in.
        FileChecker.delete(new File(GroupFileDownloader.getDownloadDir("gwy")));
    }

    @After
    public void tearDown() {
        // Passing null undoes the useRouter call in setUp, so this test's table does not outlive
        // it.
        AppLauncher.useRouter(null);
    }

    /** A group file as the group file downloader leaves it, under the group's folder. */
    static File download(String group, String name, long time, int size) throws Exception {
        // The path comes from the downloader's own getFilePath, so each file lands exactly in the
        // folder the screen reads.
        File file = new File(GroupFileDownloader.getFilePath("gwy", group, null, name));
        // The folder may have been deleted in setUp, so the group's directory is created before
        // the write.
        file.getParentFile().mkdirs();
        // The content is size zero bytes; only the file's presence, name and time matter to the
        // list.
        Files.write(file.toPath(), new byte[size]);
        // setLastModified reports failure by returning false, and an unchanged time would leave
        // the newest-first check meaningless. With 1_000_000 and 2_000_000 ms, the second file
        // written is the newer one.
        assertTrue(file.setLastModified(time));
        return file;
    }

    /**
     * The route is opened rather than the class built directly, so the /download/group/file route
     * itself is exercised. Robolectric only records the start, so the activity is then built from
     * the recorded intent.
     */
    DownloadGroupFileListActivity open() throws Exception {
        assertTrue(router.open(from, "/download/group/file"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DownloadGroupFileListActivity.class.getName(), intent.getComponent().getClassName());
        DownloadGroupFileListActivity activity = Robolectric.buildActivity(DownloadGroupFileListActivity.class, intent).setup().get();
        frames();
        return activity;
    }

    /**
     * Fifteen rounds of AppLauncher.idle(100), each followed by 20 ms on the main looper, add up
     * to 300 ms of looper time for background loads and their posted UI updates.
     */
    static void frames() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            AppLauncher.idle(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Only TextViews that are shown and hold text count. isShown also checks the parent views, so
     * a hint inside a hidden container is left out.
     */
    static List<String> pageTexts(View page) {
        List<String> texts = new ArrayList<>();
        for (View v : AppLauncher.views(page)) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /**
     * The file named 错题.txt was written second but has the later time, so it must come before
     * 期中复习提纲.pdf. The source label must match exactly, two spaces included.
     */
    @Test
    public void theCourseGroupFilesListNewestFirstAndTheSelectedAreDeleted() throws Exception {
        File older = download("三年级二班", "期中复习提纲.pdf", 1_000_000L, 2048);
        File newer = download("三年级二班", "错题.txt", 2_000_000L, 10);

        DownloadGroupFileListActivity screen = open();
        List<String> tabs = AppLauncher.visibleTexts(screen);
        // One tab per course is expected, and both course names must be visible.
        assertTrue(tabs.toString(), tabs.contains("公考") && tabs.contains("考研"));
        List<String> texts = pageTexts(screen.getCurrentFragment().getView());
        int first = texts.indexOf("错题.txt");
        int second = texts.indexOf("期中复习提纲.pdf");
        assertTrue(texts.toString(), first >= 0 && second > first);
        assertTrue(texts.toString(), texts.contains("来自  三年级二班"));

        AppLauncher.click(screen, "编辑");
        AppLauncher.click(screen, "全选");
        // The delete label carries the number selected, so the text 删除(2) only exists once
        // select-all has picked both files.
        AppLauncher.click(screen, "删除(2)");
        frames();

        // The files must be gone from the disk, not only from the list.
        assertFalse(older.exists());
        assertFalse(newer.exists());
        assertTrue(pageTexts(screen.getCurrentFragment().getView()).contains("暂无下载的群文件"));
    }

    /**
     * setUp left the folder empty, so the current course shows the empty hint and the edit action
     * stays hidden.
     */
    @Test
    public void aCourseWithoutGroupFilesShowsTheEmptyHintAndNoEdit() throws Exception {
        DownloadGroupFileListActivity screen = open();
        assertTrue(pageTexts(screen.getCurrentFragment().getView()).contains("暂无下载的群文件"));
        assertFalse(AppLauncher.visibleTexts(screen).contains("编辑"));
    }
}
