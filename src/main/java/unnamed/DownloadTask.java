package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.taskqueue.request.Status;

/**
 * One episode in the download queue: the latest meta its worker reported, and the task's own
 * status, which a running transfer reads to stop once the task is paused or deleted. The download
 * list shows it with the bytes fetched so far and the speed of the last progress step.
 */
public class DownloadTask implements Task {
    public volatile EpisodeDownloadMeta meta;
    public volatile Status status;
    public volatile long downloadedSize;
    public volatile float speed;
    public long lastProgressTime;

    public DownloadTask(EpisodeDownloadMeta meta) {
        this.meta = meta;
        this.status = meta.getStatus();
    }

    public long getEpisodeId() {
        return meta.episode.getId();
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public EpisodeDownloadMeta getMeta() {
        return meta;
    }

    public Episode getEpisode() {
        return meta.episode;
    }

    /** The course set the task is kept under, which the service's commands name it by. */
    public String getSign() {
        return meta.keCourse;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getTotalSize() {
        return meta.getOfflineSizeBytes();
    }

    /** Bytes a second over the last progress step. */
    public float getSpeed() {
        return speed;
    }

    /** Takes a worker's progress report: the bytes so far and, from the step since the last one, the speed. */
    public void onProgress(long downloaded) {
        long now = System.currentTimeMillis();
        if (lastProgressTime > 0 && now > lastProgressTime && downloaded >= downloadedSize) {
            speed = (downloaded - downloadedSize) * 1000f / (now - lastProgressTime);
        }
        lastProgressTime = now;
        downloadedSize = downloaded;
    }
}
