package unnamed;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.business.ke.downloader.DownloadService;

/**
 * Sends the download list's commands for one episode to the download service, which passes them
 * on to the download queue.
 */
public class DownloadController {

    public static void start(long episodeId, String courseSet) {
        send("resume", episodeId, courseSet);
    }

    public static void pause(long episodeId, String courseSet) {
        send("pause", episodeId, courseSet);
    }

    public static void delete(long episodeId, String courseSet) {
        send("delete", episodeId, courseSet);
    }

    public static void send(String command, long episodeId, String courseSet) {
        Context context = AppHolder.get().getContext();
        Intent intent = new Intent(context, DownloadService.class)
                .putExtra("command", command)
                .putExtra("episode_id", episodeId)
                .putExtra("course_set", courseSet);
        context.startService(intent);
    }
}
