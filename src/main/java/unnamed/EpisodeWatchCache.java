package unnamed;

import com.vallenix.android.business.ke.data.BaseEpisode;

import java.util.HashMap;
import java.util.Map;

/**
 * Watch progress that the players recorded while a list screen was left, by episode id; a list
 * applies the entries to its items when the player returns (request code 10).
 */
public final class EpisodeWatchCache {

    public static final Map<Long, BaseEpisode.EpisodeWatch> watchUpdates = new HashMap<>();

    private EpisodeWatchCache() {
    }

    public static void update(long episodeId, BaseEpisode.EpisodeWatch watch) {
        watchUpdates.put(episodeId, watch);
    }
}
