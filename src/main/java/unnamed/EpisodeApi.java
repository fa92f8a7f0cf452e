/*
 * Declares the HTTP endpoints used for course episodes as a Retrofit service interface. Retrofit
 * builds each request from the annotations: it fills {placeholders} from @Path arguments and
 * appends @Query arguments to the URL, and every method returns an ApiObservable of BaseRsp, whose
 * type parameter is the decoded payload. By URL, the endpoints cover courses and episode data,
 * bookmarks, notes, cards, activity and lottery items, gift records, delivery addresses,
 * favourites, watch reports and content summaries.
 */
package unnamed;

import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.business.ke.data.NodeWrapper;
import com.vallenix.android.module.video.data.EpisodeExtractInfo;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.note.data.PageData;
import com.vallenix.android.module.video.play.page.common.lottery.result.AwardUser;
import com.vallenix.android.module.video.play.page.common.mark.data.Mark;
import com.vallenix.android.module.video.play.page.common.mark.data.Note;
import com.vallenix.android.module.video.play.page.common.shoppingcart.EpisodeCard;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.truman.common.data.Ticket;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EpisodeApi {

    /**
     * The leading slash makes this path absolute, so it replaces any path on the service's base
     * URL instead of being appended to it; no other endpoint here starts with a slash.
     */
    @GET("/android/v3/courses")
    ApiObservable<BaseRsp<List<LectureCourse>>> getLectureCourses();

    /**
     * kePrefix is placed at the start of the relative path, so the final URL depends on what the
     * caller passes. The payload is left untyped as Object.
     */
    @GET("{kePrefix}/v3/comments/episodes/{episodeId}/my")
    ApiObservable<BaseRsp<Object>> getMyComments(@Path("kePrefix") String kePrefix, @Path("episodeId") long episodeId);

    /**
     * biz_type travels as a query parameter. For example, keCourse "x", episodeId 7 and bizType 2
     * give x/v3/my/episodes/7/info?biz_type=2, resolved against the base URL.
     */
    @GET("{keCourse}/v3/my/episodes/{episodeId}/info")
    ApiObservable<BaseRsp<EpisodeExtractInfo>> getEpisodeInfo(@Path("keCourse") String keCourse, @Path("episodeId") long episodeId, @Query("biz_type") int bizType);

    /**
     * Here the episode id goes in the path while biz_id and biz_type are appended as query
     * parameters, and the response is a NodeWrapper of EpisodeNode.
     */
    @GET("{keCourse}/v3/episodes/{episodeId}/episode_node_tree")
    ApiObservable<BaseRsp<NodeWrapper<EpisodeNode>>> getEpisodeNodeTree(@Path("keCourse") String keCourse, @Path("episodeId") long episodeId, @Query("biz_id") long bizId, @Query("biz_type") int bizType);

    /**
     * Unlike the info endpoint, the episode id is sent as the episode_id query parameter rather
     * than as a path segment, and the page range is sent as start_page_num and end_page_num.
     */
    @GET("{keCourse}/v3/my/episodes/notes")
    ApiObservable<BaseRsp<List<PageData.PageStroke>>> getNotes(@Path("keCourse") String keCourse, @Query("episode_id") long episodeId, @Query("start_page_num") long startPageNum, @Query("end_page_num") long endPageNum);

    @GET("{keCourse}/v3/my/episodes/exercises")
    ApiObservable<BaseRsp<List<KeTangExercise>>> getExercises(@Path("keCourse") String keCourse, @Query("episode_id") long episodeId);

    /**
     * Identifies the episode with the same episode_id, biz_id and biz_type triple that several
     * other endpoints here use.
     */
    @GET("{keCourse}/v3/ticket")
    ApiObservable<BaseRsp<Ticket>> getTicket(@Path("keCourse") String keCourse, @Query("episode_id") long episodeId,
                                             @Query("biz_id") long bizId,
                                             @Query("biz_type") int bizType);

    /**
     * Has no course prefix and is paged with start and len, the same paging pair used by
     * getAwardUsers and getContents.
     */
    @GET("v3/gift_product/my/records")
    ApiObservable<BaseRsp<List<LotteryRsp.UserAwardDetail>>> getGiftRecords(@Query("start") int start,
                                                                            @Query("len") int length);



    /**
     * 书签
     */
    @GET("{keCourse}/v3/my/episodes/marks")
    ApiObservable<BaseRsp<List<Mark>>> getMarks(@Path("keCourse") String keCourse,
                                                @Query("episode_id") long episodeId);

    /**
     * The Mark object is serialized as the request body by whichever converter the Retrofit
     * instance is built with, and the response carries a Long.
     */
    @POST("{keCourse}/v3/my/episodes/mark/add")
    ApiObservable<BaseRsp<Long>> addMark(@Path("keCourse") String keCourse,
                                         @Body Mark mark);

    /**
     * A POST with no body: both the id and the new mark text go in the URL query string, so
     * Retrofit URL-encodes the text.
     */
    @POST("{keCourse}/v3/my/episodes/mark/update")
    ApiObservable<BaseRsp<Boolean>> updateMark(@Path("keCourse") String keCourse,
                                               @Query("id") long id,
                                               @Query("mark") String mark);

    /**
     * Also a POST with no body; besides the prefix, the id is its only parameter.
     */
    @POST("{keCourse}/v3/my/episodes/mark/delete")
    ApiObservable<BaseRsp<Boolean>> deleteMark(@Path("keCourse") String keCourse,
                                               @Query("id") long id);


    /**
     * note
     */
    @GET("{keCourse}/v3/my/episodes/note/entry")
    ApiObservable<BaseRsp<Note>> getNoteEntry(@Path("keCourse") String keCourse,
                                              @Query("episode_id") long episodeId);


    /**
     * 卡片
     */
    @GET("v3/episode_cards/get")
    ApiObservable<BaseRsp<EpisodeCard>> getEpisodeCard(@Query("episode_id") long episodeId,
                                                       @Query("biz_id") long bizId,
                                                       @Query("biz_type") long bizType,
                                                       @Query("card_id") int cardId);


    /**
     * 抽奖
     */
    @GET("v3/episode_activity/item")
    ApiObservable<BaseRsp<LotteryRsp>> getActivityItem(@Query("episode_id") long episodeId,
                                                       @Query("biz_id") long bizId,
                                                       @Query("biz_type") int bizType,
                                                       @Query("activity_item_id") long activityId);

    /**
     * Takes the same four query parameters as getActivityItem and returns the same LotteryRsp
     * type, but is sent as a POST.
     */
    @POST("v3/episode_activity/receive_item")
    ApiObservable<BaseRsp<LotteryRsp>> receiveActivityItem(@Query("episode_id") long episodeId,
                                                           @Query("biz_id") long bizId,
                                                           @Query("biz_type") int bizType,
                                                           @Query("activity_item_id") long activityId);

    /**
     * start and len page the list of award users. The argument order differs from getActivityItem,
     * which matters only to callers, because each query parameter is named explicitly.
     */
    @GET("v3/episode_lottery/award/list")
    ApiObservable<BaseRsp<List<AwardUser>>> getAwardUsers(@Query("episode_id") long episodeId,
                                                          @Query("activity_item_id") long activityId,
                                                          @Query("biz_id") long bizId,
                                                          @Query("biz_type") int bizType,
                                                          @Query("start") int start,
                                                          @Query("len") int length);

    /**
     * Sends only episode_id and activity_item_id, without the biz_id and biz_type pair that the
     * other activity endpoints send.
     */
    @GET("v3/episode_activity/replay/pre_check")
    ApiObservable<BaseRsp<Boolean>> checkReplay(@Query("episode_id") long episodeId,
                                                @Query("activity_item_id") long activityId);

    /**
     * 抽奖收货地址 发货地址
     */
    @POST("v3/episode_lottery/my/confirm_address")
    ApiObservable<BaseRsp<Boolean>> confirmLotteryAddress(@Query("activity_item_id") long activityId,
                                                          @Query("user_address_id") long userAddressId);
    /**
     * Matches confirmLotteryAddress but is keyed by record_id instead of activity_item_id, and
     * sits under the gift_product path that getGiftRecords also uses.
     */
    @POST("v3/gift_product/my/confirm_address")
    ApiObservable<BaseRsp<Boolean>> confirmGiftAddress(@Query("record_id") long recordId,
                                                          @Query("user_address_id") long userAddressId);

    /**
     * 收藏管理
     */

    @POST("{keCourse}/v3/favorites/lectures/{lectureId}/episodes/{episodeId}")
    ApiObservable<BaseRsp<Boolean>> addFavoriteEpisode(@Path("keCourse") String keCourse,
                                                       @Path("lectureId") long lectureId,
                                                       @Path("episodeId") long episodeId,
                                                       @Query("biz_type") int bizType,
                                                       @Query("biz_id") long bizId);

    /**
     * Removal addresses the episode without a lecture id and sends only biz_type, whereas
     * addFavoriteEpisode also puts lectureId in the path and sends biz_id.
     */
    @POST("{keCourse}/v3/favorites/episodes/{episodeId}/delete")
    ApiObservable<BaseRsp<Boolean>> removeFavoriteEpisode(@Path("keCourse") String keCourse,
                                                          @Path("episodeId") long episodeId,
                                                          @Query("biz_type") int bizType);

    @FormUrlEncoded
    @POST("{keCourse}/v3/watch/episodes/{episodeId}")
    ApiObservable<BaseRsp<Boolean>> reportWatch(@Path("keCourse") String keCourse,
                                                @Path("episodeId") long episodeId,
                                                @Query("biz_id") long bizId,
                                                @Query("biz_type") int bizType,
                                                @Field("is_live") boolean live,
                                                @Field("is_finished") boolean finished,
                                                @Field("total_length") long totalLength,
                                                @Field("watched_length") long watchedLength,
                                                @Field("valid_duration") long validDuration,
                                                @Field("duration") long duration);

    /**
     * 商品相关
     */
    @GET("v3/content/summary")
    ApiObservable<BaseRsp<Goods>> getContentSummary(@Query("content_id") long contentId,
                                                    @Query("content_type") int contentType,
                                                    @Query("position_id") long positionId);

    /**
     * Returns a list of Goods for one position, paged by start and len.
     */
    @GET("v3/content")
    ApiObservable<BaseRsp<List<Goods>>> getContents(@Query("position_id") int positionId,
                                                    @Query("start") int start, @Query("len") int len);
}
