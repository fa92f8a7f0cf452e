/*
 * Offers an episode for offline download from a video page and reports its progress to a
 * StatusCallback. downloadEpisode either enqueues at once or, for episodes with a save mode, first
 * asks the user through a ConfirmDialog which mode to use. Both paths end in enqueueEpisode, which
 * hands the episode to DownloadHelper and reports QUEUED. Completion arrives later as a local
 * broadcast caught by downloadReceiver, which reports COMPLETED. The receiver is registered in the
 * constructor and removed on the activity's ON_DESTROY, so it is bound to the lifecycle the
 * presenter observes.
 */
package com.vallenix.android.module.video.play.page.common.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.taskqueue.request.Status;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.ByteSizeFormatter;
import unnamed.ClickLogger;
import unnamed.ConfirmDialog;
import unnamed.DownloadHelper;
import unnamed.DownloadRecordUtils;
import unnamed.StatusCallback;

public class DownloadPresenter implements LifecycleObserver {
    public final FbActivity activity;
    public final StatusCallback listener;
    public final Episode episode;
    public final String courseKey;
    /**
     * Priority passed to DownloadHelper on each enqueue; setPriority only affects downloads queued
     * after the call.
     */
    public int priority = 3;

    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Only the success broadcast of this presenter's episode is reported as COMPLETED.
            if ("action.download.success".equals(intent.getAction())
                    && intent.getLongExtra("key.episode.id", 0L) == episode.getId()) {
                listener.onStatus(Status.COMPLETED);
            }
        }
    };

    public DownloadPresenter(FbActivity activity, StatusCallback listener, String courseKey, Episode episode) {
        this.activity = activity;
        this.listener = listener;
        this.episode = episode;
        this.courseKey = courseKey;

        IntentFilter filter = new IntentFilter("action.download.success");
        LocalBroadcastManager.getInstance(activity).registerReceiver(downloadReceiver, filter);

        // This registration is what lets onDestroy run and unregister the receiver.
        activity.getLifecycle().addObserver(this);
    }

    public void downloadEpisode(boolean batchDownload) {
        if (episode.isSupportSaveMode()) {
            boolean supportSaveModeDownload = episode.getSaveModeOfflineSize() > 0;
            // Share of bytes saved: with a 100 MB normal size and a 20 MB save-mode size, (100 -
            // 20) / 100 = 0.8, shown as 80.
            double saveFlowPercent =
                    (double) (episode.getOfflineSizeBytes() - episode.getSaveModeOfflineSizeBytes()) / (double) episode.getOfflineSizeBytes();
            // When there is no save-mode size, the message uses the fixed figure 80 and both
            // button labels below leave out the sizes.
            String message = "省流模式仅下载ppt和音频，预计节省" + (supportSaveModeDownload ?
                    String.valueOf((int) (saveFlowPercent * 100))
                    : "80") + "%的流量";
            String positiveText = supportSaveModeDownload ?
                    "省流下载" + String.format("(%s)",
                            ByteSizeFormatter.format(episode.getSaveModeOfflineSizeBytes()))
                    : "省流下载";
            String negativeText = supportSaveModeDownload ?
                    "普通下载" + String.format("(%s)", ByteSizeFormatter.format(episode.getOfflineSizeBytes()))
                    : "普通下载";
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setDialogManager(activity.getDialogManager());
            builder.setMessage(message);
            builder.setPositiveText(positiveText);
            builder.setNegativeText(negativeText);
            builder.setListener(new ConfirmDialog.Listener() {
                @Override
                public void onConfirm() {
                    // The positive button is the save-mode choice and passes mode 1.
                    enqueueEpisode(episode, batchDownload, 1);
                }

                @Override
                public void onNegativeClick() {
                    // The negative button is normal download and passes mode 0.
                    enqueueEpisode(episode, batchDownload, 0);
                    ClickLogger.logClick(40011752L);
                }
            });
            builder.build().show();
        } else {
            // Episodes without a save mode skip the dialog and download in normal mode 0.
            enqueueEpisode(episode, batchDownload, 0);
        }
    }

    /**
     * The toast and the QUEUED status follow straight after the hand-off, before any download
     * outcome is known; COMPLETED comes later through downloadReceiver.
     */
    public final void enqueueEpisode(Episode episode, boolean downloadAll, int downloadModeType) {
        DownloadHelper.startDownload(episode, courseKey,
                downloadAll, priority,
                downloadModeType);
        ToastUtils.showShort("已加入下载队列");
        listener.onStatus(Status.QUEUED);
    }

    /**
     * Looks up by the given key and id, not this presenter's fields. No stored record gives
     * UNKNOWN; otherwise the record's own status is returned.
     */
    public Status getDownloadStatus(String courseKey, long episodeId) {
        EpisodeDownloadMeta episodeDownloadMeta =
                DownloadRecordUtils.findDownloadRecord(courseKey, episodeId);
        if (episodeDownloadMeta == null) {
            return Status.UNKNOWN;
        }
        return episodeDownloadMeta.getStatus();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(downloadReceiver);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}
