package unnamed;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.taskqueue.request.Status;

/**
 * One episode in the download queue: the latest meta its worker reported, and the task's own
 * status, which a running transfer reads to stop once the task is paused or deleted.
 */
public class DownloadTask implements Task {
    public volatile EpisodeDownloadMeta meta;
    public volatile Status status;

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
}
