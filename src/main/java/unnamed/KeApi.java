package unnamed;

import com.vallenix.android.business.ke.data.EpisodeSet;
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
}
