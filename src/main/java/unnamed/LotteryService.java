package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service of the live rooms' lotteries: joining one, its result and its winners, the awards
 * the user has won and the delivery address of a physical prize, and the watch progress of an episode.
 */
public interface LotteryService {

    static LotteryService getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), LotteryService.class);
    }

    /** The episode service (favourites, the episode's node tree, the user's own comment) as the player screens call it. */
    static EpisodeApi getApi() {
        return ApiFactory.getInstance().create(ApiConfig.getHost() + "android/", EpisodeApi.class);
    }

    /** Joins the lottery of an episode's activity item. */
    @POST("/android/v3/lottery/episodes/{episodeId}/join")
    ApiObservable<BaseRsp<LotteryRsp>> join(@Path("episodeId") long episodeId, @Query("biz_id") long bizId,
                                            @Query("biz_type") int bizType, @Query("activity_item_id") long activityItemId);

    /** The lottery of an episode's activity item as this user sees it: the prize and whether the user joined or won. */
    @GET("/android/v3/lottery/episodes/{episodeId}/result")
    ApiObservable<BaseRsp<LotteryRsp>> getLotteryResult(@Path("episodeId") long episodeId, @Query("biz_id") long bizId,
                                                        @Query("biz_type") int bizType, @Query("activity_item_id") long activityItemId);

    /** The users who won the lottery of an activity item, a page from offset start. */
    @GET("/android/v3/lottery/episodes/{episodeId}/items/{activityItemId}/award_users")
    ApiObservable<BaseRsp<List<User>>> listAwardUsers(@Path("episodeId") long episodeId, @Path("activityItemId") long activityItemId,
                                                      @Query("biz_id") long bizId, @Query("biz_type") int bizType,
                                                      @Query("start") int start, @Query("len") int len);

    /** The address the prize of an activity item is sent to. */
    @POST("/android/v3/lottery/items/{activityItemId}/address")
    ApiObservable<BaseRsp<Boolean>> submitAddress(@Path("activityItemId") long activityItemId, @Query("address_id") long addressId);

    @GET("/android/v3/lottery/my/awards")
    ApiObservable<BaseRsp<List<LotteryRsp.UserAwardDetail>>> getUserAwards(@Query("start") int start, @Query("len") int len);

    @POST("/android/v3/lottery/my/awards/{awardId}/address")
    ApiObservable<BaseRsp<Boolean>> bindAddress(@Path("awardId") int awardId, @Query("address_id") long addressId);

    @FormUrlEncoded
    @POST("/android/{keCourse}/v3/watch/episodes/{episodeId}")
    ApiObservable<BaseRsp<Boolean>> updateProgress(@Path("keCourse") String keCourse,
                                                   @Path("episodeId") long episodeId,
                                                   @Query("biz_id") long bizId,
                                                   @Query("biz_type") int bizType,
                                                   @Field("is_live") boolean live,
                                                   @Field("is_finished") boolean finished,
                                                   @Field("total_length") long totalLength,
                                                   @Field("watched_length") long watchedLength,
                                                   @Field("valid_duration") long validDuration,
                                                   @Field("duration") long duration);
}
