/*
 * Declares the Retrofit endpoints for lectures, episodes, comments, exercises, favorites,
 * timetable, search, coupons and account settings. Each returns an ApiObservable that emits the
 * parsed response. Most calls take a course prefix string that fills the path segment right after
 * /android, and paged list calls take start and len as offset and page size. Every payload comes
 * wrapped in BaseRsp except the two timetable calls, which return their data types directly.
 * Implementations come from getInstance.
 */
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

public interface LectureApi {

    /**
     * Asks ApiFactory for an implementation bound to the host from ApiConfig.getHost(). Every path
     * below starts with a slash, so Retrofit resolves it from the host root instead of appending
     * it to a base path.
     */
    static LectureApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), LectureApi.class);
    }
    
    /**
     * Pages the episodes of one lecture under the my path. live_cat is sent exactly as given,
     * beside start and len.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/episodes")
    ApiObservable<BaseRsp<List<Episode>>> getLectureEpisodes(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId, @Query("live_cat") int liveCat, @Query("start") int start, @Query("len") int len);
    /**
     * Shares its URL with deleteAllFavoriteEpisodes. This variant names the episodes to remove in
     * the single episode_ids string, whose format is up to the caller.
     */
    @POST("/android/{kePrefix}/v3/favorites/episodes/batch_delete")
    ApiObservable<BaseRsp<Boolean>> deleteFavoriteEpisodes(@Path("kePrefix") String kePrefix, @Query("episode_ids") String episodeIds);
    /**
     * Paged comments for a whole lecture; getHotLectureComments hits the hot sub-path and takes no
     * paging values.
     */
    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/episode_comments")
    ApiObservable<BaseRsp<List<LectureComment>>> getLectureComments(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId, @Query("start") int start, @Query("len") int len);
    @GET("/android/v3/courses")
    ApiObservable<BaseRsp<List<LectureCourse>>> getCourses();
    /**
     * Returns TimetableMergeData.DetailData with no BaseRsp wrapper, so callers read the payload
     * directly.
     */
    @GET("/android/v3/timetable/item/detail")
    ApiObservable<TimetableMergeData.DetailData> getTimetableItemDetail(@Query("day") long day);
    @GET("/android/v3/public_episode/home")
    ApiObservable<BaseRsp<PublicClassNumbers>> getPublicClassHome();
    /**
     * Comment likes take an int id, while the episode comment calls use long episode ids.
     */
    @POST("/android/v3/comments/{id}/like/cancel")
    ApiObservable<BaseRsp<Boolean>> cancelCommentLike(@Path("id") int id);
    /**
     * A POST that creates an exercise from a task id and answers with a
     * LectureExercise.TikuExercise.
     */
    @POST("/android/{kePrefix}/v3/lecture_exercise/create_exercise")
    ApiObservable<BaseRsp<LectureExercise.TikuExercise>> createExercise(@Path("kePrefix") String kePrefix, @Query("lecture_exercise_task_id") long lectureExerciseTaskId);
    @GET("/android/{keCourse}/v3/my/lectures/{lectureId}/summary")
    ApiObservable<BaseRsp<LectureSummary>> getLectureSummary(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId);
    /**
     * getUnfinishedExercises and getFinishedExercises take the same query values and differ only
     * in the last path segment.
     */
    @GET("/android/{kePrefix}/v3/lecture_exercise/unfinished_exercise")
    ApiObservable<BaseRsp<List<LectureExercise>>> getUnfinishedExercises(@Path("kePrefix") String kePrefix, @Query("lecture_id") long lectureId, @Query("start") int start, @Query("len") int len);
    @GET("/android/{keCourse}/v3/lectures/{lectureId}/episode_nodes")
    ApiObservable<BaseRsp<List<EpisodeNode>>> getEpisodeNodes(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId, @Nullable @Query("episode_set_id") Long episodeSetId, @Nullable @Query("start") Integer start, @Nullable @Query("len") Integer len);
    @GET("/android/{kePrefix}/v3/my/agreement_info")
    ApiObservable<BaseRsp<AgreementInfo>> getAgreementInfo(@Path("kePrefix") String kePrefix, @Query("lecture_id") long lectureId);
    @POST("/android/v3/comments/{id}/like")
    ApiObservable<BaseRsp<Boolean>> likeComment(@Path("id") int id);
    /**
     * Share details come from a per-lecture path under the course prefix.
     */
    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/shareinfo")
    ApiObservable<BaseRsp<ShareInfo>> getShareInfo(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    @GET
    ApiObservable<BaseRsp<Object>> getByUrl(@Url String url);
    /**
     * Like the detail call, returns its list type without a BaseRsp wrapper. start_time and
     * end_time are longs sent as given.
     */
    @GET("/android/v3/timetable/item/list")
    ApiObservable<TimetableMergeData.ListData> getTimetableItems(@Query("start_time") long startTime, @Query("end_time") long endTime);
    /**
     * Unpaged list of a lecture's episode sets; its ids feed getEpisodeSetEpisodes and the
     * set-scoped calls below.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/episode_sets")
    ApiObservable<BaseRsp<List<EpisodeSet>>> getEpisodeSets(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);
    /**
     * Answers a Boolean for the given form type number.
     */
    @GET("/android/{keCourse}/v3/my/lectures/{lectureId}/user_form/is_filled")
    ApiObservable<BaseRsp<Boolean>> isUserFormFilled(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId, @Query("type") int type);
    @GET("/android/{kePrefix}/v3/content/config")
    ApiObservable<BaseRsp<FilterData>> getContentConfig(@Path("kePrefix") String kePrefix);
    @GET("/android/{kePrefix}/v3/lecture_exercise/finished_exercise")
    ApiObservable<BaseRsp<List<LectureExercise>>> getFinishedExercises(@Path("kePrefix") String kePrefix, @Query("lecture_id") long lectureId, @Query("start") int start, @Query("len") int len);
    @GET("/android/{kePrefix}/v3/my/lectures/visible")
    ApiObservable<BaseRsp<List<Lecture>>> getVisibleLectures(@Path("kePrefix") String kePrefix, @Query("start") int start, @Query("len") int len);
    /**
     * unhideLecture, hideLecture, pinLecture and unpinLecture are POSTs on the same lecture path,
     * differing only in the last segment, and each answers a Boolean.
     */
    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/unhide")
    ApiObservable<BaseRsp<Boolean>> unhideLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);
    @GET("/android/v3/users/get_visible_info")
    ApiObservable<BaseRsp<UserVisibleInfo>> getUserVisibleInfo();
    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/unpin")
    ApiObservable<BaseRsp<Boolean>> unpinLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);
    /**
     * The province id goes as an int query value, while searchContents sends it as a long.
     */
    @POST("/android/v3/my/provinces/select_province")
    ApiObservable<BaseRsp<Boolean>> selectProvince(@Query("province_id") int provinceId);
    /**
     * Same parameters and result type as getLectureEpisodes, sent to the episodes_v2 path.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/episodes_v2")
    ApiObservable<BaseRsp<List<Episode>>> getLectureEpisodesV2(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId, @Query("live_cat") int liveCat, @Query("start") int start, @Query("len") int len);
    /**
     * Marked deprecated; same LectureCourse list type as getCourses but from the my sub-path.
     */
    @Deprecated
    @GET("/android/v3/courses/my")
    ApiObservable<BaseRsp<List<LectureCourse>>> getMyCourses();

    /**
     * Favorites come back as SelectableEpisode items rather than plain Episode objects.
     */
    @GET("/android/{kePrefix}/v3/favorites/episodes")
    ApiObservable<BaseRsp<List<SelectableEpisode>>> getFavoriteEpisodes(@Path("kePrefix") String kePrefix, @Query("start") int start, @Query("len") int len);

    @GET("/android/{kePrefix}/v3/lecturespus/{id}/detail")
    ApiObservable<BaseRsp<LectureSPUDetail>> getLectureSpuDetail(@Path("kePrefix") String kePrefix, @Path("id") long id);

    /**
     * Both identifiers travel as query values, not path segments.
     */
    @GET("/android/{kePrefix}/v3/agreements/user_agreement_sign_info")
    ApiObservable<BaseRsp<UserAgreementInfo>> getUserAgreementSignInfo(@Path("kePrefix") String kePrefix, @Query("agreement_id") long agreementId, @Query("user_agreement_id") long userAgreementId);

    /**
     * The EpisodeCommentRequest body is serialized by the Retrofit converter in use, while
     * biz_type and biz_id go in the query string next to it.
     */
    @POST("/android/{kePrefix}/v3/comments/episodes/{episodeId}")
    ApiObservable<BaseRsp<Object>> postEpisodeComment(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId, @Query("biz_type") int bizType, @Query("biz_id") long bizId, @Body EpisodeCommentRequest episodeCommentRequest);

    /**
     * Public class episodes are paged by start and len within the given type number.
     */
    @GET("/android/v3/public_episode/list")
    ApiObservable<BaseRsp<List<PublicClassEpisode>>> getPublicClassEpisodes(@Query("type") int type, @Query("start") int start, @Query("len") int len);

    @GET("/android/{kePrefix}/v3/provinces")
    ApiObservable<BaseRsp<List<Location>>> getProvinces(@Path("kePrefix") String kePrefix);

    @GET("/android/{kePrefix}/v3/my/lectures/hidden")
    ApiObservable<BaseRsp<List<Lecture>>> getHiddenLectures(@Path("kePrefix") String kePrefix, @Query("start") int start, @Query("len") int len);

    @GET("/android/{kePrefix}/v3/comments/episodes/template")
    ApiObservable<BaseRsp<EpisodeCommentTags>> getCommentTemplate(@Path("kePrefix") String kePrefix, @Query("episode_id") long episodeId);

    /**
     * Nests the set id under the lecture path; liveCat, start and len are sent as in
     * getLectureEpisodes.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/episode_sets/{episodeSetId}/episodes")
    ApiObservable<BaseRsp<List<Episode>>> getEpisodeSetEpisodes(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId, @Path("episodeSetId") long episodeSetId, @Query("live_cat") int liveCat, @Query("start") int start, @Query("len") int len);

    /**
     * Answers with a bare Long holding an episode id, not an Episode object.
     */
    @GET("/android/{kePrefix}/v3/my/lectures/{lectureId}/episode_sets/{rootEpisodeSetId}/latest_playable_episode")
    ApiObservable<BaseRsp<Long>> getLatestPlayableEpisodeId(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId, @Path("rootEpisodeSetId") long rootEpisodeSetId);
    /**
     * A POST whose three identifiers all go in the query string.
     */
    @POST("/android/v3/public_episode/reserve")
    ApiObservable<BaseRsp<Boolean>> reservePublicClassEpisode(@Query("biz_type") int bizType, @Query("biz_id") long bizId, @Query("episode_id") long episodeId);

    @GET("/android/{kePrefix}/v3/my/lectures/entrance")
    ApiObservable<BaseRsp<LectureMyEntrance>> getLectureEntrance(@Path("kePrefix") String kePrefix);

    /**
     * The map is keyed by Integer, each key paired with a LectureCourse.
     */
    @GET("/android/v3/courses/config")
    ApiObservable<BaseRsp<HashMap<Integer, LectureCourse>>> getCoursesConfig();

    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/detail_for_sale")
    ApiObservable<BaseRsp<LectureSPUDetail.LectureForSale>> getLectureDetailForSale(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);
    /**
     * The argument named courseId is sent under the query name type.
     */
    @GET("/android/v3/search/search_words")
    ApiObservable<BaseRsp<List<SearchHintWord>>> searchHintWords(@Query("type") int courseId);

    @GET("/android/v3/search/hot_words")
    ApiObservable<BaseRsp<List<HotWord>>> getHotWords();

    @GET("/android/{kePrefix}/v3/lectures/{lectureId}/episode_comments/hot")
    ApiObservable<BaseRsp<List<LectureComment>>> getHotLectureComments(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    /**
     * Returns a single Episode for the set given by the third path value.
     */
    @GET("/android/{keCourse}/v3/my/lectures/{lectureId}/episode_sets/{lectureSetId}/last_watch_episode")
    ApiObservable<BaseRsp<Episode>> getLastWatchEpisode(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId, @Path("lectureSetId") long lectureSetId);

    /**
     * The my sub-path returns one EpisodeComment, whereas getEpisodeComments pages a list for the
     * same episode.
     */
    @GET("/android/{kePrefix}/v3/comments/episodes/{episodeId}/my")
    ApiObservable<BaseRsp<EpisodeComment>> getMyEpisodeComment(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId);

    /**
     * fb_source is a free string passed through with the content type and id.
     */
    @GET("/android/v3/coupon/lecture_rec_coupons")
    ApiObservable<BaseRsp<LectureRecCoupons>> getLectureRecCoupons(@Query("content_type") int contentType, @Query("content_id") long contentId, @Query("fb_source") String fbSource);

    @GET("/android/{kePrefix}/v3/comments/episodes/{episodeId}")
    ApiObservable<BaseRsp<List<EpisodeComment>>> getEpisodeComments(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId, @Query("start") int start, @Query("len") int len);

    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/hide")
    ApiObservable<BaseRsp<Boolean>> hideLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    /**
     * Unlike getEpisodeNodes, which returns a list, this is scoped to a root set and returns an
     * EpisodeNodes object. Its four nullable query values are left out when null.
     */
    @GET("/android/{keCourse}/v3/my/lectures/{lectureId}/episode_sets/{rootEpisodeSetId}/episode_nodes")
    ApiObservable<BaseRsp<EpisodeNodes>> getEpisodeNodesInSet(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId, @Path("rootEpisodeSetId") long rootEpisodeSetId, @Nullable @Query("episode_set_id") Long episodeSetId, @Nullable @Query("tags") String tags, @Nullable @Query("start") Integer start, @Nullable @Query("len") Integer len);

    /**
     * Same URL as deleteFavoriteEpisodes, but sends the delete_all integer instead of episode ids.
     */
    @POST("/android/{kePrefix}/v3/favorites/episodes/batch_delete")
    ApiObservable<BaseRsp<Boolean>> deleteAllFavoriteEpisodes(@Path("kePrefix") String kePrefix, @Query("delete_all") int deleteAll);

    @GET("/android/v3/search/user_lectures")
    ApiObservable<BaseRsp<List<Lecture>>> searchUserLectures(@Query("keyword") String keyword, @Query("start") int start, @Query("len") int len);

    /**
     * tagIds is one string; joining several ids into it is up to the caller.
     */
    @GET("/android/{keCourse}/v3/lectures/episode_sets/{episodeSetId}/tags")
    ApiObservable<BaseRsp<List<TagGroup>>> getEpisodeSetTags(@Path("keCourse") String keCourse, @Path("episodeSetId") long episodeSetId,
                                                   @Query("tag_ids") String tagIds);

    /**
     * Here the course prefix is the ke_prefix query value instead of a path segment. Each filter
     * is a single string, and provinceId is a long.
     */
    @GET("/android/v3/search/contents")
    ApiObservable<BaseRsp<List<Goods>>> searchContents(@Query("ke_prefix") String kePrefix, @Query("keyword") String keyword,
                                             @Query("province_id") long provinceId, @Query("lecture_types") String lectureTypes,
                                             @Query("price_types") String priceTypes,
                                             @Query("target_exam_types") String targetExamTypes, @Query("teach_channels") String teachChannels, @Query("start") int start, @Query("len") int len);

    @POST("/android/{kePrefix}/v3/my/lectures/{lectureId}/pin")
    ApiObservable<BaseRsp<Boolean>> pinLecture(@Path("kePrefix") String kePrefix, @Path("lectureId") long lectureId);

    /**
     * spuId fills the {id} segment and the SpecRequest body carries the chosen specification. The
     * answer reuses LectureSPUDetail.
     */
    @POST("/android/{kePrefix}/v3/lecturespus/{id}/choose")
    ApiObservable<BaseRsp<LectureSPUDetail>> chooseSpec(@Path("kePrefix") String kePrefix, @Path("id") long spuId, @Body SpecRequest request);

    /**
     * Returns a NodeWrapper of EpisodeNode for the episode_id given, within the set named in the
     * path.
     */
    @GET("/android/{keCourse}/v3/my/lectures/{lectureId}/episode_sets/{episodeSetId}/episode_node_path_tree")
    ApiObservable<BaseRsp<NodeWrapper<EpisodeNode>>> getEpisodeNodePathTree(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId, @Path("episodeSetId") long episodeSetId, @Query("episode_id") long episodeId);

    /**
     * One summary object per lecture, compared with the paged finished and unfinished exercise
     * lists.
     */
    @GET("/android/{kePrefix}/v3/lecture_exercise")
    ApiObservable<BaseRsp<ExerciseSummary>> getExerciseSummary(@Path("kePrefix") String kePrefix, @Query("lecture_id") long lectureId);
}
