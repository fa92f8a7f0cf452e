package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.EpisodeSet;
import com.vallenix.android.business.ke.data.NodeWrapper;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service for the course part's calls that LectureApi does not hold: a lecture's extra
 * episode sets.
 */
public interface KeApi {

    static KeApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), KeApi.class);
    }

    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/extra_episode_sets")
    ApiObservable<BaseRsp<List<EpisodeSet>>> listExtraEpisodeSets(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    /** A page of an extra episode set's episodes (live_cat as the download picker asks), from LectureApi. */
    default ApiObservable<BaseRsp<List<Episode>>> listExtraEpisodes(String kePrefix, long lectureId, long episodeSetId,
            int liveCat, int start, int len) {
        return LectureApi.getInstance().getEpisodeSetEpisodes(kePrefix, lectureId, episodeSetId, liveCat, start, len);
    }

    /** The id of the latest episode of an episode set that can be played, from LectureApi. */
    default ApiObservable<BaseRsp<Long>> getLatestPlayableEpisodeId(String kePrefix, long lectureId, long episodeSetId) {
        return LectureApi.getInstance().getLatestPlayableEpisodeId(kePrefix, lectureId, episodeSetId);
    }

    /** An episode set's nodes down to the given episode, from LectureApi. */
    default ApiObservable<BaseRsp<NodeWrapper<EpisodeNode>>> getEpisodeNodes(String kePrefix, long lectureId, long episodeSetId,
            long episodeId) {
        return LectureApi.getInstance().getEpisodeNodePathTree(kePrefix, lectureId, episodeSetId, episodeId);
    }
}
