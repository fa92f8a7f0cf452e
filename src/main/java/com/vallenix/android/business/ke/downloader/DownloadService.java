/*
 * Runs download commands sent as intents and forwards each one to the shared DownloadManager
 * singleton, keyed by course id and episode id. onHandleIntent reads a "command" string extra and
 * picks one action: resume all, kill, download, resume, pause or delete; any other value is
 * ignored. onCreate registers two static receivers on the local broadcaster. One pauses or resumes
 * every task when the network status changes. The other clears the queue on login or logout, and
 * after a login it resumes work.
 */
package com.vallenix.android.business.ke.downloader;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AccountManager;
import unnamed.DownloadManager;
import unnamed.JsonUtils;
import unnamed.LocalBroadcaster;
import unnamed.StringUtils;

public class DownloadService extends IntentService {
    public DownloadService() {
        super("DownloadService");
    }

    public class DownloadBinder extends Binder {
    }

    /**
     * Binding hands back this single binder, which declares no methods, so clients request work
     * through intents rather than through the binder.
     */
    public DownloadBinder binder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Resumes only when the broadcast reports the network as available and the user is logged in;
     * every other combination pauses all tasks, so going offline or being logged out stops
     * downloads.
     */
    public static final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, ctx, intent);
            // 检测到了网络状态改变
            if ("network.status.change".equals(intent.getAction())) {
                // A missing extra reads as false and is treated as offline, which pauses
                // everything.
                boolean isNetworkAvailable = intent.getBooleanExtra("network_status", false);
                if (isNetworkAvailable && AccountManager.getInstance().isLogin()) {
                    DownloadManager.instance.resumeAll();
                } else {
                    DownloadManager.instance.pauseAll();
                }
            }
        }
    };


    public static final BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, ctx, intent);
            // A login clears the queue before resuming, so tasks from the previous account are not
            // resumed; every other registered action, here "user.logout", only clears.
            if ("action.account.login".equals(intent.getAction())) {
                DownloadManager.instance.clearAll();
                DownloadManager.instance.resumeAll();
            } else {
                // logout
                DownloadManager.instance.clearAll();
            }
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();

        // Both receivers are static fields, so every creation of the service registers the same
        // receiver objects on the application-context broadcaster.
        IntentFilter filter = new IntentFilter("network.status.change");
        LocalBroadcaster.getInstance(getApplicationContext()).registerReceiver(networkStatusReceiver, filter);

        IntentFilter accountFilter = new IntentFilter("action.account.login");
        accountFilter.addAction("user.logout");
        LocalBroadcaster.getInstance(getApplicationContext()).registerReceiver(accountReceiver, accountFilter);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // A null intent and an empty or missing command are dropped without any action.
        if (intent == null) return;
        String command = intent.getStringExtra("command");
        if (StringUtils.isEmpty(command)) return;
        if (command.equals("resume.all")) {
            // 下载所有任务
            resumeAll();
        } else if (command.equals("kill")) {
            // Pausing comes before stopSelf so that running transfers are halted before the
            // service stops.
            pauseAll();
            stopSelf();
        } else if (command.equals("download")) {
            // A missing mode reads as 0, which is DOWNLOAD_MODE_NORMAL, and a missing media format
            // reads as -1.
            int downLoadMode = intent.getIntExtra("download_mode", 0);
            // The episode arrives as a JSON string; if it parses to null, nothing is enqueued.
            Episode episode = JsonUtils.fromJson(intent.getStringExtra("episode_detail"), Episode.class);
            String classId = intent.getStringExtra("course_set");
            boolean forceNotWifi = intent.getBooleanExtra("force_not_wifi", false);
            int mediaFormat = intent.getIntExtra("media.format", -1);
            if (episode != null) {
                startDownload(episode, classId, forceNotWifi, mediaFormat,downLoadMode);
            }
        } else if (command.equals("resume")) {
            // A missing id reads as 0, and only positive ids are forwarded, so an intent without
            // an id does nothing; the same guard applies to pause and delete.
            long episodeId = intent.getLongExtra("episode_id", 0);
            String classId = intent.getStringExtra("course_set");
            if (episodeId > 0) {
                resumeEpisode(episodeId, classId);
            }
        } else if (command.equals("pause")) {
            long episodeId = intent.getLongExtra("episode_id", 0);
            String classId = intent.getStringExtra("course_set");
            if (episodeId > 0) {
                pauseEpisode(episodeId, classId);
            }
        } else if (command.equals("delete")) {
            long episodeId = intent.getLongExtra("episode_id", 0);
            String classId = intent.getStringExtra("course_set");
            if (episodeId > 0) {
                deleteEpisode(episodeId, classId);
            }
        }
    }

    /**
     * This method takes the episode id first, while the manager takes the course id first; these
     * wrappers swap the order.
     */
    public final void deleteEpisode(long episodeId, String classId) {
        DownloadManager.instance.deleteEpisode(classId, episodeId);
    }

    public final void pauseEpisode(long episodeId, String classId) {
        DownloadManager.instance.pauseEpisode(classId, episodeId);
    }

    public final void resumeAll() {
        DownloadManager.instance.resumeAll();
    }


    public final void startDownload(Episode episode, String courseSet, boolean forceNotWifi, int mediaFormat,int downloadMode) {
        // The new meta starts with no episode meta or media meta and with status QUEUED; the
        // worker fills in the episode meta later. The current time is recorded as the download
        // time.
        EpisodeDownloadMeta meta = new EpisodeDownloadMeta(courseSet, episode, null, null, mediaFormat, System.currentTimeMillis(),downloadMode);
        DownloadManager.instance.enqueue(meta);
    }

    public final void resumeEpisode(long episodeId, String classId) {
        DownloadManager.instance.resumeEpisode(classId, episodeId);
    }

    public final void pauseAll() {
        DownloadManager.instance.pauseAll();
    }

}
