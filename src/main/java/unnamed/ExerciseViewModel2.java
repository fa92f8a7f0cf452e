/*
 * Caches, for each long id, a map from an int position to an Episode. MetaCache fills the cache by
 * calling fetchEpisodes for the keys it needs. The other methods read the cached map or its
 * LiveData for one id, or ask the cache to load it.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.retrofit.exception.ApiException;

import java.util.List;
import java.util.Map;

public class ExerciseViewModel2 extends MetaCache<Long, Map<Integer, Episode>> {

    @Override
    public ApiObservable<Map<Long, Map<Integer, Episode>>> fetchEpisodes(List<Long> keys) {
        // All keys are joined into a single request. A response that is not a success is turned
        // into an ApiException, so the observable fails instead of emitting data.
        return MediaApi.getInstance().listEpisodes("gwy", scope, IdUtils.join(keys)).flatMap(rsp -> {
            if (!rsp.isSuccess()) {
                throw new ApiException("error code");
            }
            return ApiObservable.just(rsp.getData());
        });
    }

    public boolean hasEpisodes(long ucaId) {
        return getCached(ucaId) != null;
    }

    public MutableLiveData<Map<Integer, Episode>> getEpisodes(long ucaId) {
        return getLiveData(ucaId);
    }

    public void loadEpisodes(long ucaId) {
        load(ucaId);
    }

    /**
     * Returns null when no map is cached for the id, or when the map has no entry at that
     * position.
     */
    public Episode getEpisode(long ucaId, int keypointPosition) {
        Map<Integer, Episode> episodeMap = getCached(ucaId);
        if (episodeMap == null) {
            return null;
        }
        return episodeMap.get(keypointPosition);
    }
}
