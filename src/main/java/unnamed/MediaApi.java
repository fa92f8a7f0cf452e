package unnamed;

import com.vallenix.android.business.ke.data.ContentEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;
import java.util.Map;

import java.util.List;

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

    /** The media files (one per format) of an episode. */
    @GET("/android/{kePrefix}/v3/episodes/{episodeId}/mediafile/meta")
    ApiObservable<BaseRsp<List<MediaMeta>>> getMediaMetas(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId,
            @Query("lecture_id") long lectureId, @Query("biz_type") int bizType, @Query("biz_id") long bizId);

    /** The explanation episodes of questions, by question id and then by key-point position. */
    @GET("/android/{kePrefix}/v3/episodes/ucas")
    ApiObservable<BaseRsp<Map<Long, Map<Integer, Episode>>>> listEpisodes(@Path("kePrefix") String kePrefix,
            @Query("scope") String scope, @Query("uca_ids") String ucaIds);

    /** The explanation episodes of question-bank papers, by paper id ({@code tikuIds} comma-joined). */
    @GET("/android/{kePrefix}/v3/episodes/papers")
    ApiObservable<BaseRsp<Map<Long, List<Episode>>>> getPaperEpisodes(@Path("kePrefix") String kePrefix,
            @Query("tiku_prefix") String tiCourse, @Query("tiku_ids") String tikuIds, @Query("tiku_type") int tikuType);

    /** The courses (exam kinds) that lectures are sold under, each with its prefix. */
    @GET("/android/v3/courses")
    ApiObservable<BaseRsp<List<com.vallenix.android.business.ke.data.LectureCourse>>> getLectureCourses();

    /** The episodes the user watched, latest first, each with the content it was bought in. */
    @GET("/android/v3/my/episodes/watch_history")
    ApiObservable<BaseRsp<List<ContentEpisode>>> getEpisodeList(@Query("start") int start, @Query("len") int len);
}
