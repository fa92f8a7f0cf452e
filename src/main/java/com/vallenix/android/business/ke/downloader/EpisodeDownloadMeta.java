/*
 * Describes one episode queued for offline download: its course, its episode, its optional parsed
 * episode meta and media meta, the media format, the enqueue time and the download mode. The only
 * mutable field is status. Status changes go through syncStatus, which reports to
 * DownloadStatusNotifier. The worker builds a new instance each time it learns more, instead of
 * changing the fields.
 */
package com.vallenix.android.business.ke.downloader;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.truman.common.data.EpisodeMeta;
import com.vallenix.taskqueue.request.Status;

import unnamed.DownloadStatusNotifier;

public class EpisodeDownloadMeta extends BaseData {

    /**
     * Save mode (1) reports the episode's save-mode size, and the worker skips video chunks in
     * this mode.
     */
    public static final int DOWNLOAD_MODE_NORMAL = 0;
    public static final int DOWNLOAD_MODE_SAVE = 1;

    public final String keCourse;
    public final Episode episode;
    public final EpisodeMeta episodeMeta;
    public final MediaMeta mediaMeta;
    public final int mediaFormat;
    public final long downloadTime;
    public final int downloadMode;
    /**
     * Starts as QUEUED; this is the only field that changes after construction.
     */
    public Status status = Status.QUEUED;

    public EpisodeDownloadMeta(String keCourse, @NonNull Episode episode, EpisodeMeta episodeMeta, MediaMeta mediaMeta, int mediaFormat, long downloadTime, int downloadMode) {
        this.keCourse = keCourse;
        this.episode = episode;
        this.episodeMeta = episodeMeta;
        this.mediaMeta = mediaMeta;
        this.mediaFormat = mediaFormat;
        this.downloadTime = downloadTime;
        this.downloadMode = downloadMode;
    }

    /**
     * Builds the meta in DOWNLOAD_MODE_NORMAL.
     */
    public EpisodeDownloadMeta(String keCourse, @NonNull Episode episode, EpisodeMeta episodeMeta, MediaMeta mediaMeta, int mediaFormat, long downloadTime) {
        this(keCourse, episode, episodeMeta, mediaMeta, mediaFormat, downloadTime, DOWNLOAD_MODE_NORMAL);
    }

    /**
     * The mode picks which size the episode reports; a null episode yields 0 so that progress
     * totals stay defined.
     */
    public long getOfflineSizeBytes() {
        if (episode == null) {
            return 0;
        }

        if (downloadMode == DOWNLOAD_MODE_SAVE) {
            return episode.getSaveModeOfflineSizeBytes();
        } else {
            return episode.getOfflineSizeBytes();
        }

    }

    public Status getStatus() {
        return status;
    }

    public void syncStatus(Status newStatus) {
        syncStatus(newStatus, false);
    }

    /**
     * @param force 是否强制更新
     */
    public void syncStatus(Status newStatus, boolean force) {
        // The notifier fires only on a real change unless force is set. For example, RUNNING to
        // RUNNING without force stays silent, while the worker passes true so that a newly built
        // instance still gets announced.
        boolean changed = newStatus != this.status;
        this.status = newStatus;
        if (changed || force)
            DownloadStatusNotifier.notifyChanged(this);
    }
}
