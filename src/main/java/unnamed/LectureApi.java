package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.EpisodeSet;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.business.ke.data.Location;
import com.vallenix.android.business.ke.data.NodeWrapper;
import com.vallenix.android.business.ke.data.PublicClassEpisode;
import com.vallenix.android.business.pay.data.LectureRecCoupons;
import com.vallenix.android.ke.calendar.entity.TimetableMergeData;
import com.vallenix.android.ke.comment.edit.EpisodeCommentTags;
import com.vallenix.android.ke.data.AgreementInfo;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.ke.data.EpisodeCommentRequest;
import com.vallenix.android.ke.data.EpisodeNodes;
import com.vallenix.android.ke.data.HotWord;
import com.vallenix.android.ke.data.LectureMyEntrance;
import com.vallenix.android.ke.data.LectureSummary;
import com.vallenix.android.ke.data.SearchHintWord;
import com.vallenix.android.ke.data.SelectableEpisode;
import com.vallenix.android.ke.data.UserAgreementInfo;
import com.vallenix.android.ke.data.UserVisibleInfo;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ke.detail.contents.LectureComment;
import com.vallenix.android.ke.detail.spec.SpecRequest;
import com.vallenix.android.ke.lecture.exercise.LectureExercise;
import com.vallenix.android.ke.lecture.exercise.summary.ExerciseSummary;
import com.vallenix.android.ke.my.detail.filter.TagGroup;
import com.vallenix.android.ke.publicclass.data.PublicClassNumbers;
import com.vallenix.android.ke.search.filter.FilterData;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service for lecture, episode, comment, exercise and search endpoints; every call
 * returns an RxObservable that issues the request on subscription.
 */
public interface LectureApi {
    
    /**
     * The kePrefix or keCourse path segment selects the course scope; start and len page results
     * as offset and count.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/episodes")
    RxObservable<BaseRsp<List<Episode>>> getLectureEpisodes(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId, @Query("live_cat") int liveCat, @Query("start") int start, @Query("len") int len);
    /**
     * episodeIds is sent as a single query string, so the caller must join the IDs before the
     * call.
     */
    @POST("/android/{kePrefix}/v3/favorites/episodes/batch_delete")
    RxObservable<BaseRsp<Boolean>> deleteFavoriteEpisodes(@Path("kePrefix") String kePrefix, @Query("episode_ids") String episodeIds);
    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/episode_comments")
    RxObservable<BaseRsp<List<LectureComment>>> getLectureComments(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId, @Query("start") int start, @Query("len") int len);
    @GET("/android/v3/courses")
    RxObservable<BaseRsp<List<LectureCourse>>> getCourses();
    /**
     * Unlike most calls here, the response is not wrapped in BaseRsp;
     * TimetableMergeData.DetailData is the whole body.
     */
    @GET("/android/v3/timetable/item/detail")
    RxObservable<TimetableMergeData.DetailData> getTimetableItemDetail(@Query("day") long day);
    @GET("/android/v3/public_episode/home")
    RxObservable<BaseRsp<PublicClassNumbers>> getPublicClassHome();
    /**
     * The comment id is an int here, while episode and lecture ids are longs.
     */
    @POST("/android/v3/comments/{id}/like/cancel")
    RxObservable<BaseRsp<Boolean>> cancelCommentLike(@Path("id") int id);
    @POST("/android/{kePrefix}/v3/lecture_exercise/create_exercise")
    RxObservable<BaseRsp<LectureExercise.TikuExercise>> createExercise(@Path("kePrefix") String kePrefix, @Query("lecture_exercise_task_id") long lectureExerciseTaskId);
    @GET("/android/{keCourse}/v3/my/lectures/{lectureId}/summary")
    RxObservable<BaseRsp<LectureSummary>> getLectureSummary(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId);
    @GET("/android/{kePrefix}/v3/lecture_exercise/unfinished_exercise")
    RxObservable<BaseRsp<List<LectureExercise>>> getUnfinishedExercises(@Path("kePrefix") String kePrefix, @Query("lecture_id") long lectureId, @Query("start") int start, @Query("len") int len);
    /**
     * Nullable boxed parameters are left out of the query when null, so the server's defaults
     * apply to set, offset and length.
     */
    @GET("/android/{keCourse}/v3/lectures/{lectureId}/episode_nodes")
    RxObservable<BaseRsp<List<EpisodeNode>>> getEpisodeNodes(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId, @Nullable @Query("episode_set_id") Long episodeSetId, @Nullable @Query("start") Integer start, @Nullable @Query("len") Integer len);
    @GET("/android/{kePrefix}/v3/my/agreement_info")
    RxObservable<BaseRsp<AgreementInfo>> getAgreementInfo(@Path("kePrefix") String kePrefix, @Query("lecture_id") long lectureId);
    @POST("/android/v3/comments/{id}/like")
    RxObservable<BaseRsp<Boolean>> likeComment(@Path("id") int id);
    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/shareinfo")
    RxObservable<BaseRsp<ShareInfo>> getShareInfo(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    /**
     * The full URL comes from the caller, and the body is left untyped as Object for the caller to
     * interpret.
     */
    @GET
    RxObservable<BaseRsp<Object>> getByUrl(@Url String url);
    /**
     * Returns TimetableMergeData.ListData directly, without the BaseRsp envelope.
     */
    @GET("/android/v3/timetable/item/list")
    RxObservable<TimetableMergeData.ListData> getTimetableItems(@Query("start_time") long startTime, @Query("end_time") long endTime);
    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/episode_sets")
    RxObservable<BaseRsp<List<EpisodeSet>>> getEpisodeSets(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);
    @GET("/android/{keCourse}/v3/my/lectures/{lectureId}/user_form/is_filled")
    RxObservable<BaseRsp<Boolean>> isUserFormFilled(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId, @Query("type") int type);
    @GET("/android/{kePrefix}/v3/content/config")
    RxObservable<BaseRsp<FilterData>> getContentConfig(@Path("kePrefix") String kePrefix);
    @GET("/android/{kePrefix}/v3/lecture_exercise/finished_exercise")
    RxObservable<BaseRsp<List<LectureExercise>>> getFinishedExercises(@Path("kePrefix") String kePrefix, @Query("lecture_id") long lectureId, @Query("start") int start, @Query("len") int len);
    @GET("/android/{kePrefix}/v3/my/lectures/visible")
    RxObservable<BaseRsp<List<Lecture>>> getVisibleLectures(@Path("kePrefix") String kePrefix, @Query("start") int start, @Query("len") int len);
    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/unhide")
    RxObservable<BaseRsp<Boolean>> unhideLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);
    @GET("/android/v3/users/get_visible_info")
    RxObservable<BaseRsp<UserVisibleInfo>> getUserVisibleInfo();
    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/unpin")
    RxObservable<BaseRsp<Boolean>> unpinLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);
    @POST("/android/v3/my/provinces/select_province")
    RxObservable<BaseRsp<Boolean>> selectProvince(@Query("province_id") int provinceId);
    /**
     * Same parameters as getLectureEpisodes but served by the episodes_v2 path.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/episodes_v2")
    RxObservable<BaseRsp<List<Episode>>> getLectureEpisodesV2(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId, @Query("live_cat") int liveCat, @Query("start") int start, @Query("len") int len);
    @Deprecated
    @GET("/android/v3/courses/my")
    RxObservable<BaseRsp<List<LectureCourse>>> getMyCourses();

    @GET("/android/{kePrefix}/v3/favorites/episodes")
    RxObservable<BaseRsp<List<SelectableEpisode>>> getFavoriteEpisodes(@Path("kePrefix") String kePrefix, @Query("start") int start, @Query("len") int len);

    @GET("/android/{kePrefix}/v3/lecturespus/{id}/detail")
    RxObservable<BaseRsp<LectureSPUDetail>> getLectureSpuDetail(@Path("kePrefix") String kePrefix, @Path("id") long id);

    @GET("/android/{kePrefix}/v3/agreements/user_agreement_sign_info")
    RxObservable<BaseRsp<UserAgreementInfo>> getUserAgreementSignInfo(@Path("kePrefix") String kePrefix, @Query("agreement_id") long agreementId, @Query("user_agreement_id") long userAgreementId);

    /**
     * The comment content goes in the JSON body; bizType and bizId go in the query string.
     */
    @POST("/android/{kePrefix}/v3/comments/episodes/{episodeId}")
    RxObservable<BaseRsp<Object>> postEpisodeComment(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId, @Query("biz_type") int bizType, @Query("biz_id") long bizId, @Body EpisodeCommentRequest episodeCommentRequest);

    @GET("/android/v3/public_episode/list")
    RxObservable<BaseRsp<List<PublicClassEpisode>>> getPublicClassEpisodes(@Query("type") int type, @Query("start") int start, @Query("len") int len);

    @GET("/android/{kePrefix}/v3/provinces")
    RxObservable<BaseRsp<List<Location>>> getProvinces(@Path("kePrefix") String kePrefix);

    @GET("/android/{kePrefix}/v3/my/lectures/hidden")
    RxObservable<BaseRsp<List<Lecture>>> getHiddenLectures(@Path("kePrefix") String kePrefix, @Query("start") int start, @Query("len") int len);

    @GET("/android/{kePrefix}/v3/comments/episodes/template")
    RxObservable<BaseRsp<EpisodeCommentTags>> getCommentTemplate(@Path("kePrefix") String kePrefix, @Query("episode_id") long episodeId);

    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/episode_sets/{episodeSetId}/episodes")
    RxObservable<BaseRsp<List<Episode>>> getEpisodeSetEpisodes(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId, @Path("episodeSetId") long episodeSetId, @Query("live_cat") int liveCat, @Query("start") int start, @Query("len") int len);

    /**
     * Returns only the episode id, not an Episode object.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/episode_sets/{rootEpisodeSetId}/latest_playable_episode")
    RxObservable<BaseRsp<Long>> getLatestPlayableEpisodeId(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId, @Path("rootEpisodeSetId") long rootEpisodeSetId);
    @POST("/android/v3/public_episode/reserve")
    RxObservable<BaseRsp<Boolean>> reservePublicClassEpisode(@Query("biz_type") int bizType, @Query("biz_id") long bizId, @Query("episode_id") long episodeId);

    @GET("/android/{kePrefix}/v3/my/lectures/entrance")
    RxObservable<BaseRsp<LectureMyEntrance>> getLectureEntrance(@Path("kePrefix") String kePrefix);

    /**
     * The response map is keyed by an Integer course key.
     */
    @GET("/android/v3/courses/config")
    RxObservable<BaseRsp<HashMap<Integer, LectureCourse>>> getCoursesConfig();

    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/detail_for_sale")
    RxObservable<BaseRsp<LectureSPUDetail.LectureForSale>> getLectureDetailForSale(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);
    /**
     * The Java parameter is named courseId but is sent as the query key "type".
     */
    @GET("/android/v3/search/search_words")
    RxObservable<BaseRsp<List<SearchHintWord>>> searchHintWords(@Query("type") int courseId);

    @GET("/android/v3/search/hot_words")
    RxObservable<BaseRsp<List<HotWord>>> getHotWords();

    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/episode_comments/hot")
    RxObservable<BaseRsp<List<LectureComment>>> getHotLectureComments(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    @GET("/android/{keCourse}/v3/my/lectures/{lectureId}/episode_sets/{lectureSetId}/last_watch_episode")
    RxObservable<BaseRsp<Episode>> getLastWatchEpisode(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId, @Path("lectureSetId") long lectureSetId);

    @GET("/android/{kePrefix}/v3/comments/episodes/{episodeId}/my")
    RxObservable<BaseRsp<EpisodeComment>> getMyEpisodeComment(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId);

    @GET("/android/v3/coupon/lecture_rec_coupons")
    RxObservable<BaseRsp<LectureRecCoupons>> getLectureRecCoupons(@Query("content_type") int contentType, @Query("content_id") long contentId, @Query("fb_source") String fbSource);

    @GET("/android/{kePrefix}/v3/comments/episodes/{episodeId}")
    RxObservable<BaseRsp<List<EpisodeComment>>> getEpisodeComments(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId, @Query("start") int start, @Query("len") int len);

    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/hide")
    RxObservable<BaseRsp<Boolean>> hideLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    /**
     * Any null Nullable argument is dropped from the query; tags is a single string that the
     * caller pre-joins.
     */
    @GET("/android/{keCourse}/v3/my/lectures/{lectureId}/episode_sets/{rootEpisodeSetId}/episode_nodes")
    RxObservable<BaseRsp<EpisodeNodes>> getEpisodeNodesInSet(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId, @Path("rootEpisodeSetId") long rootEpisodeSetId, @Nullable @Query("episode_set_id") Long episodeSetId, @Nullable @Query("tags") String tags, @Nullable @Query("start") Integer start, @Nullable @Query("len") Integer len);

    /**
     * Hits the same batch_delete path as deleteFavoriteEpisodes, but sends delete_all instead of
     * episode_ids.
     */
    @POST("/android/{kePrefix}/v3/favorites/episodes/batch_delete")
    RxObservable<BaseRsp<Boolean>> deleteAllFavoriteEpisodes(@Path("kePrefix") String kePrefix, @Query("delete_all") int deleteAll);

    @GET("/android/v3/search/user_lectures")
    RxObservable<BaseRsp<List<Lecture>>> searchUserLectures(@Query("keyword") String keyword, @Query("start") int start, @Query("len") int len);

    @GET("/android/{keCourse}/v3/lectures/episode_sets/{episodeSetId}/tags")
    RxObservable<BaseRsp<List<TagGroup>>> getEpisodeSetTags(@Path("keCourse") String keCourse, @Path("episodeSetId") long episodeSetId,
                                                   @Query("tag_ids") String tagIds);

    /**
     * ke_prefix goes in the query string here rather than the path; each multi-value filter is one
     * pre-joined string.
     */
    @GET("/android/v3/search/contents")
    RxObservable<BaseRsp<List<Goods>>> searchContents(@Query("ke_prefix") String kePrefix, @Query("keyword") String keyword,
                                             @Query("province_id") long provinceId, @Query("lecture_types") String lectureTypes,
                                             @Query("price_types") String priceTypes,
                                             @Query("target_exam_types") String targetExamTypes, @Query("teach_channels") String teachChannels, @Query("start") int start, @Query("len") int len);

    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/pin")
    RxObservable<BaseRsp<Boolean>> pinLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    /**
     * The path id is bound from spuId; the selected spec goes in the body and the server returns
     * the detail for that choice.
     */
    @POST("/android/{kePrefix}/v3/lecturespus/{id}/choose")
    RxObservable<BaseRsp<LectureSPUDetail>> chooseSpec(@Path("kePrefix") String kePrefix, @Path("id") long spuId, @Body SpecRequest request);

    @GET("/android/{keCourse}/v3/my/lectures/{lectureId}/episode_sets/{episodeSetId}/episode_node_path_tree")
    RxObservable<BaseRsp<NodeWrapper<EpisodeNode>>> getEpisodeNodePathTree(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId, @Path("episodeSetId") long episodeSetId, @Query("episode_id") long episodeId);

    @GET("/android/{kePrefix}/v3/lecture_exercise")
    RxObservable<BaseRsp<ExerciseSummary>> getExerciseSummary(@Path("kePrefix") String kePrefix, @Query("lecture_id") long lectureId);
}
