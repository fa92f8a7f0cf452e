package unnamed;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.DownloadService;

/**
 * Queues one episode's download: hands the episode and its options to the download service's
 * "download" command, which enqueues it on the download queue.
 */
public class DownloadHelper {

    public static void startDownload(Episode episode, String courseSet, boolean forceNotWifi, int mediaFormat, int downloadMode) {
        Context context = AppHolder.get().getContext();
        Intent intent = new Intent(context, DownloadService.class)
                .putExtra("command", "download")
                .putExtra("episode_detail", JsonUtils.toJson(episode))
                .putExtra("course_set", courseSet)
                .putExtra("force_not_wifi", forceNotWifi)
                .putExtra("media.format", mediaFormat)
                .putExtra("download_mode", downloadMode);
        context.startService(intent);
    }
}
