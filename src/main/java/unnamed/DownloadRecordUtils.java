package unnamed;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;

/**
 * Looks up the download record that the download queue keeps for an episode of a course set.
 */
public class DownloadRecordUtils {

    /** The episode's saved download meta, or null when it was never queued for download. */
    public static EpisodeDownloadMeta findDownloadRecord(String courseSet, long episodeId) {
        return DownloadManager.instance.readMeta(courseSet, episodeId);
    }
}
