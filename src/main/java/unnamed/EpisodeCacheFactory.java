package unnamed;

import com.vallenix.android.business.ke.data.Episode;

import java.util.Map;

/**
 * The explanation episodes of a solution screen's questions.
 */
public final class EpisodeCacheFactory {

    public static DependencyProvider<Cache2<Long, Map<Integer, Episode>>> create(DependencyProvider<SheetRepo> repo) {
        return () -> repo.get().episodes;
    }
}
