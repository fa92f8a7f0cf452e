package unnamed;

import android.content.Intent;

import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;

/**
 * Tells the open download lists that an episode download changed state: a local broadcast whose
 * action names the new state, for the course set ("key.course.set") the episode was queued in and
 * the episode ("key.episode.id").
 */
public class DownloadStatusNotifier {

    public static void notifyChanged(EpisodeDownloadMeta meta) {
        String action;
        switch (meta.getStatus()) {
            case QUEUED:
                action = "action.download.wait";
                break;
            case RUNNING:
                // a running download is told again (forced) as it makes progress
                action = "action.download.progress";
                break;
            case PAUSED:
                action = "action.download.stop";
                break;
            case COMPLETED:
                action = "action.download.success";
                break;
            case CANCELLED:
                action = "action.download.delete";
                break;
            default:
                action = "action.download.error";
                break;
        }
        Intent intent = new Intent(action);
        intent.putExtra("key.course.set", meta.keCourse);
        intent.putExtra("key.episode.id", meta.episode.getId());
        LocalBroadcaster.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(intent);
    }
}
