package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for episodes as the players see them: one episode with its play status and
 * media type, for the business (biz) it was bought in.
 */
public interface MediaApi {

    static MediaApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), MediaApi.class);
    }

    @GET("/android/{kePrefix}/v3/episodes/{episodeId}")
    ApiObservable<BaseRsp<Episode>> getEpisode(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId,
            @Query("biz_type") int bizType, @Query("biz_id") long bizId);
}
