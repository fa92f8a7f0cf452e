/*
 * Robolectric tests for a group's files, run against the StandInServer started when the class
 * loads. Each setUp logs in user 10001, adds it to group g-files, names the group and waits until
 * GroupInfoManager reports that name, so every test starts with the name known. Two tests open
 * GroupFileListActivity from a bare host activity, click a row, and then drive the
 * OperateFileActivity that the click starts. They compare the downloaded bytes with the server's
 * data files and its logged requests. The other tests build a GroupFile from JSON and launch the
 * screen directly to check its button text, toasts and icon choice.
 */
package com.vallenix.android.im;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.group.file.GroupFile;
import com.vallenix.android.im.group.file.GroupFileListActivity;
import com.vallenix.android.im.group.file.download.DownloadGroupFileListActivity;
import com.vallenix.android.im.group.file.operate.OperateFileActivity;
import com.vallenix.android.im.logic.GroupInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.GroupFileDownloader;

/**
 * A group's files: a file of the list opens its screen, which downloads it through the stand-in
 * server, then deletes the local copy; and the screen's own checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImGroupFilesTest {

    static {
        // The static block runs when the class is initialised, before any instance or setUp, so
        // the list and download requests of every test have the server to reach.
        StandInServer.start();
    }

    /**
     * This callback drops both outcomes; setUp does not rely on it and instead polls
     * GroupInfoManager for the result it needs.
     */
    private static final TIMCallBack IGNORE = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
        }
    };

    /**
     * A plain activity is built anew in each setUp; activities launched from it are only recorded
     * by its shadow, and start() turns each recorded intent into a real activity.
     */
    private Activity host;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        unnamed.AppRuntime.getInstance().init(RuntimeEnvironment.getApplication());
        // The config is replaced only when none is set yet, so a config already installed,
        // including one from an earlier test, is kept.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new OnlineConfig();
        }
        // The phone's storage is there, as the files' place under it needs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The login id 10001 is the same member id that the next line puts into g-files.
        TIMManager.getInstance().login("10001", "sig", IGNORE);
        TIMGroupManager.getInstance().putMember("g-files", "10001", "", 400);
        TIMGroupManager.getInstance().modifyGroupInfo(new TIMGroupManager.ModifyGroupInfoParam("g-files").setGroupName("三年级二班"), IGNORE);
        GroupInfoManager.getInstance().refreshGroup("g-files");
        // This waits until a non-empty name is reported, because the refresh may not be done yet;
        // the assertion after it pins the exact name.
        await(() -> !GroupInfoManager.getInstance().getGroupName("g-files").isEmpty());
        assertEquals("三年级二班", GroupInfoManager.getInstance().getGroupName("g-files"));
    }

    /** The app's configuration as the application sets it: the online servers. */
    static class OnlineConfig extends FbAppConfig {
        public boolean isDebugMode() { return false; }
        public ServerType getServerType() { return ServerType.ONLINE; }
        public String getAppName() { return "souti"; }
        public String getAppKey() { return ""; }
        /**
         * This host is the prefix of the API request that the first test expects in the server's
         * log, as in GET api.example/im/android/group_files/file_ids/9802/path.
         */
        public String getHostUrl() { return "api.example"; }
        public String getPlatformName() { return "android"; }
        public Class<? extends FbActivity> getMainActivityClass() { return null; }
        public List<Class> getExcludedActivityClasses() { return Collections.emptyList(); }
    }

    /**
     * Resolves the target class from the intent's component name and builds it with that same
     * intent through setup, so its extras reach onCreate as in a real launch. A null intent fails
     * the assertion, and an unknown class name becomes an AssertionError.
     */
    @SuppressWarnings("unchecked")
    <T extends Activity> T start(Intent started) {
        assertNotNull(started);
        try {
            Class<T> cls = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(cls, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aGroupFileDownloadsThroughTheServerThenItsLocalCopyIsDeleted() throws Exception {
        GroupFileListActivity.start(host, "g-files");
        // GroupFileListActivity.start launches from host, so its intent is taken from host's
        // shadow.
        GroupFileListActivity list = start(shadowOf(host).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.list_view);
        // Both rows must be loaded and row 1 bound to a view holder before it can be clicked; row
        // 0 is the folder that the next test opens.
        await(() -> list.adapter.files.size() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.adapter.files.size());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The file screen was launched from the list, not from host, so its intent is read from
        // the list's shadow.
        OperateFileActivity screen = start(shadowOf(list).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals("期中复习提纲.pdf", screen.fileNameView.getText().toString());
        assertEquals("下载（1.1KB）", screen.operateFileView.getText().toString());

        screen.operateFileView.performClick();
        // The button reads 打开 only once the download has ended, so the test waits for that text
        // rather than a fixed delay.
        await(() -> "打开".equals(screen.operateFileView.getText().toString()));
        assertEquals("打开", screen.operateFileView.getText().toString());
        // A null folder places the copy at the group's top level, as the file sat there in the
        // list.
        File local = new File(GroupFileDownloader.getFilePath("gwy", "三年级二班", null, "期中复习提纲.pdf"));
        assertArrayEquals(Files.readAllBytes(StandInServer.instance.dataDir.resolve("im-group-file-9802.pdf")), Files.readAllBytes(local.toPath()));
        // Two requests are expected: first the API call for file 9802's path, then the fetch of
        // the file itself from the files host.
        assertTrue(StandInServer.instance.getRequests().contains("GET api.example/im/android/group_files/file_ids/9802/path"));
        assertTrue(StandInServer.instance.getRequests().contains("GET files.example/group_files/9802/期中复习提纲.pdf"));
        // 缓存下载 → 群文件 lists it under the course's tab, from the group
        DownloadGroupFileListActivity downloads = Robolectric.buildActivity(DownloadGroupFileListActivity.class).setup().get();
        ImDownloadedGroupFilesTest.frames();
        // The helpers let the downloads screen settle and then collect its current page's texts,
        // which must show the file's name and the line naming the group it came from.
        List<String> listed = ImDownloadedGroupFilesTest.pageTexts(downloads.getCurrentFragment().getView());
        assertTrue(listed.toString(), listed.contains("期中复习提纲.pdf") && listed.contains("来自  三年级二班"));

        // The title bar's delete removes the local copy, and the button offers the download again.
        screen.titleBar.getRightImageView().performClick();
        // After the title bar's delete, the local copy is gone, a toast confirms it, and the
        // button again offers the download with its size.
        assertFalse(local.exists());
        assertEquals("删除文件成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.operateFileView.getText().toString().startsWith("下载"));
    }

    /** A file in a folder of the group's files downloads as its own file, of the size that the list gives. */
    @Test
    public void aFileInAFolderDownloadsItsOwnBytes() throws Exception {
        GroupFileListActivity.start(host, "g-files");
        GroupFileListActivity list = start(shadowOf(host).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.list_view);
        await(() -> list.adapter.files.size() == 2 && rows.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is the folder 课件; clicking it makes the same adapter list that folder's files.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the folder 课件 lists its files in place of the group's
        await(() -> list.adapter.files.size() == 2 && "练习题.docx".equals(list.adapter.files.get(1).getName())
                && rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        OperateFileActivity screen = start(shadowOf(list).getNextStartedActivity());
        assertEquals("练习题.docx", screen.fileNameView.getText().toString());
        assertEquals("下载（1.0KB）", screen.operateFileView.getText().toString());
        // Passing the folder name nests the expected local path under 课件.
        File local = new File(GroupFileDownloader.getFilePath("gwy", "三年级二班", "课件", "练习题.docx"));
        try {
            screen.operateFileView.performClick();
            await(() -> "打开".equals(screen.operateFileView.getText().toString()));
            byte[] served = Files.readAllBytes(StandInServer.instance.dataDir.resolve("im-group-file-9812.docx"));
            assertArrayEquals(served, Files.readAllBytes(local.toPath()));
            // The length the list reported for row 1 must equal the number of bytes the server
            // sent.
            assertEquals(list.adapter.files.get(1).getLength(), served.length);
        } finally {
            // The copy is deleted even when an assertion fails, so no later test finds the file
            // already downloaded.
            local.delete();
        }
    }

    @Test
    public void openingALocalCopyThatIsGoneSaysSo() throws Exception {
        GroupFile file = unnamed.JsonUtils.getGson().fromJson("{\"id\":803,\"fileId\":9803,\"name\":\"错题.txt\",\"dir\":false,\"length\":12}", GroupFile.class);
        File local = new File(GroupFileDownloader.getFilePath("g-files", "三年级二班", null, "错题.txt"));
        local.getParentFile().mkdirs();
        // A one-byte file at the expected path is enough for the screen to find a local copy and
        // show 打开 instead of the download offer.
        Files.write(local.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        OperateFileActivity.launch(host, "g-files", "三年级二班", null, file);
        OperateFileActivity screen = start(shadowOf(host).getNextStartedActivity());
        assertEquals("打开", screen.operateFileView.getText().toString());

        // The copy is removed only after the screen has shown 打开, so the click looks for a file
        // that no longer exists and the screen shows the 文件不存在 toast.
        assertTrue(local.delete());
        screen.operateFileView.performClick();
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileWhoseExtensionIsInCapitalsShowsItsTypesIcon() {
        GroupFile file = unnamed.JsonUtils.getGson().fromJson("{\"id\":804,\"fileId\":9804,\"name\":\"期末试卷.PDF\",\"dir\":false,\"length\":12}", GroupFile.class);
        // The upper-case extension .PDF still maps to the pdf icon.
        assertEquals(R.drawable.file_icon_type_pdf, GroupFileListActivity.iconOf(file));
    }

    @Test
    public void anotherFileDownloadedLeavesThisOneToDownload() {
        GroupFile file = unnamed.JsonUtils.getGson().fromJson("{\"id\":804,\"fileId\":9804,\"name\":\"作文范例.pdf\",\"dir\":false,\"length\":12}", GroupFile.class);
        OperateFileActivity.launch(host, "g-files", "三年级二班", null, file);
        OperateFileActivity screen = start(shadowOf(host).getNextStartedActivity());
        // With a length of 12 the button shows the size as 12B.
        assertEquals("下载（12B）", screen.operateFileView.getText().toString());

        // A success is broadcast for a different file name; the toast names that file, while this
        // screen keeps its download offer because the name is not its own.
        GroupFileDownloader.getInstance().broadcastFileSucceeded("期中复习提纲.pdf");
        await(() -> "期中复习提纲.pdf下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载（12B）", screen.operateFileView.getText().toString());
    }

    @Test
    public void withoutTheGroupNameTheScreenRefusesAndCloses() {
        GroupFile file = unnamed.JsonUtils.getGson().fromJson("{\"id\":802,\"fileId\":9802,\"name\":\"期中复习提纲.pdf\",\"dir\":false}", GroupFile.class);
        // An empty group name makes the screen finish during creation and show the 非法操作 toast.
        OperateFileActivity.launch(host, "g-files", "", null, file);
        OperateFileActivity screen = start(shadowOf(host).getNextStartedActivity());
        assertTrue(screen.isFinishing());
        assertEquals("非法操作", ShadowToast.getTextOfLatestToast());
    }
}
