/*
 * Tests DownloadSelectFragment under Robolectric with a connected Wi-Fi network faked through the
 * ConnectivityManager shadow. Each test initializes AppContext, empties the course's download
 * folder, builds episodes from JSON, adds the fragment to a host activity, taps rows and the
 * download button, and then reads the Intent that was started for DownloadService from the
 * application shadow. DownloadManager.instance is static and shared by both tests, so it is
 * cleared after each one.
 */
package com.vallenix.android.ke;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.DownloadService;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.download.select.DownloadSelectFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.ConfirmDialog;
import unnamed.DownloadManager;
import unnamed.DownloadPaths;
import unnamed.DownloadTask;
import unnamed.FileChecker;
import unnamed.JsonUtils2;

/**
 * Picking episodes to download (DownloadSelectFragment): an episode already downloaded is locked,
 * a checked one adds to the count and size, and on Wi-Fi the download button hands the checked
 * episode to the download service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeDownloadSelectTest {

    /** A bare screen of the app to pick on. */
    public static class Host extends FbActivity {
    }

    /**
     * Whatever a test saved into the static DownloadManager would otherwise carry over into the
     * next test.
     */
    @After
    public void tearDown() {
        DownloadManager.instance.clearAll();
    }

    static Episode episode(long id, String title) {
        // offlineSize 2 is what the count line adds up: with one such episode checked it reads
        // 已选1个，共2.0M.
        return JsonUtils2.fromJson("{\"id\":" + id + ",\"title\":\"" + title + "\",\"mediaType\":0,\"offlineSize\":2}", Episode.class);
    }

    @Test
    public void checkedEpisodesGoToTheDownloadServiceOnWifi() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // Starts from an empty course folder, so only the task saved on the next line can mark an
        // episode as downloaded.
        FileChecker.delete(new File(DownloadPaths.getProductDirectory("gwy")));
        // A saved task for episode 1, which makes row 0 locked and labelled 已下载.
        DownloadManager.instance.save(new DownloadTask(new EpisodeDownloadMeta("gwy", episode(1, "第1讲"), null, null, -1, 1L)));
        // A connected Wi-Fi network, so the download goes out with force_not_wifi set to false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ArrayList<Episode> episodes = new ArrayList<>();
        episodes.add(episode(1, "第1讲"));
        episodes.add(episode(2, "第2讲"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadSelectFragment picker = DownloadSelectFragment.newInstance("gwy", episodes);
        // A one-element array, because the lambda may only capture an effectively final variable
        // and still needs to flip the flag.
        boolean[] started = {false};
        picker.setListener(() -> started[0] = true);
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        RecyclerView list = host.findViewById(R.id.list_view);
        TextView download = host.findViewById(R.id.selected_download);
        // the two rows that are read and tapped
        await(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(1) != null);
        // Nothing is checked yet, so the download button starts disabled.
        assertFalse(download.isEnabled());

        // The downloaded episode is locked.
        android.view.View done = list.findViewHolderForAdapterPosition(0).itemView;
        assertFalse(done.isEnabled());
        assertEquals("已下载", ((TextView) done.findViewById(R.id.episode_size)).getText().toString());
        // Row 1 is episode 2, the only one that can still be picked.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(download.isEnabled());
        assertEquals("已选1个，共2.0M", ((TextView) host.findViewById(R.id.selected_count)).getText().toString());

        download.performClick();
        assertTrue(started[0]);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        assertEquals("download", intent.getStringExtra("command"));
        assertEquals("gwy", intent.getStringExtra("course_set"));
        // The episode travels as JSON; id 2 shows that the locked episode 1 was left out.
        assertEquals(2, JsonUtils2.fromJson(intent.getStringExtra("episode_detail"), Episode.class).getId());
        // The default of true means a false result proves the extra was actually written as false.
        assertFalse(intent.getBooleanExtra("force_not_wifi", true));
        // The default of 0 means reading -1 proves the intent carries -1, the value passed to the
        // meta for a downloaded task.
        assertEquals(-1, intent.getIntExtra("media.format", 0));
        // Exactly one service start: a single checked episode gives a single intent.
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Episodes that all have a save mode ask which download: its confirm, 省流下载, downloads in save mode. */
    @Test
    public void theSaveModeChoiceDownloadsInSaveMode() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        FileChecker.delete(new File(DownloadPaths.getProductDirectory("gwy")));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ArrayList<Episode> episodes = new ArrayList<>();
        // Both offlineSize and saveModeOfflineSize are given, so this episode has a save mode and
        // the download asks which one to use.
        episodes.add(JsonUtils2.fromJson("{\"id\":3,\"title\":\"第3讲\",\"type\":19,\"mediaType\":0,\"offlineSize\":4,\"saveModeOfflineSize\":1}", Episode.class));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DownloadSelectFragment.newInstance("gwy", episodes)).commitNow();
        RecyclerView list = host.findViewById(R.id.list_view);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.findViewById(R.id.selected_download).performClick();

        // The latest dialog shown is the download choice that the button opened.
        ConfirmDialog choice = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.confirmText.toString().startsWith("省流下载"));
        ((ConfirmDialog.ConfirmCallback) choice.callback).onConfirm();
        // The service is started only after the confirm callback runs, not when the button is
        // pressed.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(3, JsonUtils2.fromJson(intent.getStringExtra("episode_detail"), Episode.class).getId());
        // A default of -1 tells a missing extra apart from the save-mode constant.
        assertEquals(EpisodeDownloadMeta.DOWNLOAD_MODE_SAVE, intent.getIntExtra("download_mode", -1));
    }
}
