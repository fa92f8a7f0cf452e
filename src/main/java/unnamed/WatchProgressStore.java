package unnamed;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;

/** Where the user stopped watching an episode: this run's saved progress first, else the server's. */
public final class WatchProgressStore {

    private WatchProgressStore() {
    }

    /** In seconds; 0 when the episode was never watched. */
    public static int getLastWatchSeconds(Episode episode) {
        BaseEpisode.EpisodeWatch watch = EpisodeWatchCache.watchUpdates.get(episode.getId());
        if (watch == null) {
            watch = episode.getEpisodeWatch();
        }
        return watch == null ? 0 : watch.watchedLength;
    }
}
