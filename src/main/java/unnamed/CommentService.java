package unnamed;

import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.detail.contents.LectureComment;
import com.vallenix.android.ke.data.SearchHintWord;
import com.vallenix.android.ke.data.EpisodeNodes;
import com.vallenix.android.ke.data.SelectableEpisode;
import com.vallenix.android.ke.publicclass.data.PublicClassNumbers;
import com.vallenix.android.ke.search.filter.FilterData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the course part's lists around the user's own lectures: the lecture
 * courses, hidden lectures, favourite episodes and the likes of episode comments.
 */
public interface CommentService {

    static CommentService getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), CommentService.class);
    }

    static CommentService getApi() {
        return getInstance();
    }

    static CommentService api() {
        return getInstance();
    }

    @GET("/android/v3/courses")
    ApiObservable<BaseRsp<List<LectureCourse>>> getLectureCourses();

    /** The lecture courses keyed by course id, from the same list as getLectureCourses. */
    default ApiObservable<BaseRsp<HashMap<Integer, LectureCourse>>> getLectureCourseMap() {
        return getLectureCourses().map(rsp -> {
            BaseRsp<HashMap<Integer, LectureCourse>> result = new BaseRsp<>();
            result.setCode(rsp.getCode());
            result.setMsg(rsp.getMsg());
            HashMap<Integer, LectureCourse> map = new HashMap<>();
            if (rsp.getData() != null) {
                for (LectureCourse course : rsp.getData()) {
                    map.put(course.getId(), course);
                }
            }
            result.setData(map);
            return result;
        });
    }

    @GET("/android/{kePrefix}/v3/my/lectures/hidden")
    ApiObservable<BaseRsp<List<Lecture>>> getHiddenLectures(@Path("kePrefix") String kePrefix,
            @Query("start") int start, @Query("len") int len);

    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/unhide")
    ApiObservable<BaseRsp<Boolean>> unhideLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    @GET("/android/{kePrefix}/v3/favorites/episodes")
    ApiObservable<BaseRsp<List<SelectableEpisode>>> listFavoriteEpisodes(@Path("kePrefix") String kePrefix,
            @Query("start") int start, @Query("len") int len);

    @FormUrlEncoded
    @POST("/android/{kePrefix}/v3/favorites/episodes/batch_delete")
    ApiObservable<BaseRsp<Boolean>> cancelFavorites(@Path("kePrefix") String kePrefix, @Field("ids") String ids);

    @POST("/android/{kePrefix}/v3/favorites/episodes/clear")
    ApiObservable<BaseRsp<Boolean>> clearFavorites(@Path("kePrefix") String kePrefix, @Query("type") int type);

    /** The search bar's hint words of the kind given (2: my lectures), as LectureApi serves them. */
    default ApiObservable<BaseRsp<List<SearchHintWord>>> getSearchHintWords(int type) {
        return LectureApi.getInstance().searchHintWords(type);
    }

    /** The public class home's episode counts per tab, as LectureApi serves them. */
    default ApiObservable<BaseRsp<PublicClassNumbers>> getPublicClassNumbers() {
        return LectureApi.getInstance().getPublicClassHome();
    }

    /** Reserves a public class episode's live, as LectureApi serves it. */
    default ApiObservable<BaseRsp<Boolean>> reserveEpisode(int bizType, long bizId, long episodeId) {
        return LectureApi.getInstance().reservePublicClassEpisode(bizType, bizId, episodeId);
    }

    /** The lecture's hot comments, that its evaluation tab shows above "查看更多". */
    default ApiObservable<BaseRsp<List<LectureComment>>> getComments(String kePrefix, long lectureId) {
        return LectureApi.getInstance().getHotLectureComments(kePrefix, lectureId);
    }

    /** A page of a lecture's comments, from the offset start. */
    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/episode_comments")
    ApiObservable<BaseRsp<List<LectureComment>>> getComments(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId,
            @Query("start") int start, @Query("len") int len);

    @POST("/android/v3/comments/{commentId}/like")
    ApiObservable<BaseRsp<Boolean>> likeComment(@Path("commentId") long commentId);

    @POST("/android/v3/comments/{commentId}/like/cancel")
    ApiObservable<BaseRsp<Boolean>> unlikeComment(@Path("commentId") long commentId);

    /** A page of the episode nodes under a node of the lecture's episode set (0: its top level), filtered by tags. */
    default ApiObservable<BaseRsp<EpisodeNodes>> getEpisodeNodes(String keCourse, long lectureId, long rootEpisodeSetId,
            long parentNode, String tags, int start, int len) {
        return LectureApi.getInstance().getEpisodeNodesInSet(keCourse, lectureId, rootEpisodeSetId, parentNode, tags, start, len);
    }

    /** A page of the lecture search's goods for the keyword, province and filters, as LectureApi serves it. */
    default ApiObservable<BaseRsp<List<Goods>>> searchGoods(String kePrefix, String keyword, long provinceId, String lectureTypes,
            String priceTypes, String targetExamTypes, String teachChannels, int start, int len) {
        return LectureApi.getInstance().searchContents(kePrefix, keyword, provinceId, lectureTypes, priceTypes, targetExamTypes, teachChannels, start, len);
    }

    /** The options of the lecture search's filters (target exams, lecture types, teach channels, prices), as LectureApi serves them. */
    default ApiObservable<BaseRsp<FilterData>> getFilterData(String kePrefix) {
        return LectureApi.getInstance().getContentConfig(kePrefix);
    }
}
