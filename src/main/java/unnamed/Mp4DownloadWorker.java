package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadWorker;
import com.vallenix.taskqueue.request.Status;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Downloads an mp4 episode (media type 1): its media file in the queued format, into the path
 * that the mp4 player and the download list look for. What the player has cached of it is copied
 * by EpisodeDownloadTask, which fetches the missing ranges; with nothing cached the file is
 * fetched whole.
 */
public class Mp4DownloadWorker extends EpisodeDownloadWorker {

    public Mp4DownloadWorker(OkHttpClient client, EpisodeDownloadMeta downloadMeta) {
        super(client, downloadMeta);
    }

    @Override
    public void execute(@Nullable ProgressListener listener, Task task) throws IOException {
        if (listener == null) {
            listener = (current, total, target) -> { };
        }
        Episode episode = downloadMeta.episode;
        List<MediaMeta> metas = MediaApi.getInstance()
                .getMediaMetas(downloadMeta.keCourse, episode.getId(), 0, episode.getBizType(), episode.getBizId())
                .blockingSingle()
                .getData();
        // the queued format, else the first one, as the player picks it
        MediaMeta media = metas.get(0);
        for (MediaMeta meta : metas) {
            if (meta.getFormat() == downloadMeta.mediaFormat) {
                media = meta;
            }
        }
        downloadMeta = new EpisodeDownloadMeta(downloadMeta.keCourse, episode, null, media, media.getFormat(),
                downloadMeta.downloadTime, downloadMeta.downloadMode);
        downloadMeta.syncStatus(Status.RUNNING, true);
        listener.onProgress(0, media.getSize(), downloadMeta);

        String path = DownloadPaths.getMediaPath(downloadMeta.keCourse, episode.getId(), episode.getReplayDataVersion(), media.getFormat());
        FileChecker.mkdirs(new File(path).getParentFile());
        if (!new EpisodeDownloadTask(client, downloadMeta).download(listener) && !FileChecker.fileExists(path)) {
            downloadFromUrls(Collections.singletonList(media.getUrl()), path, listener, task);
        }

        downloadMeta.syncStatus(Status.COMPLETED, true);
        listener.onProgress(media.getSize(), media.getSize(), downloadMeta);
    }
}
