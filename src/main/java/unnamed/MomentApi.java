package unnamed;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.ArticlePlayListBean;
import com.vallenix.android.business.moment.bean.CampCommunityInfo;
import com.vallenix.android.business.moment.bean.Column;
import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.comment.data.CommentRequest;
import com.vallenix.android.moment.notifications.data.Notification;
import com.vallenix.android.moment.effect.EffectWord;
import com.vallenix.android.moment.home.collects.data.BatchFollowReqData;
import com.vallenix.android.moment.home.collects.data.DefaultFollowItemData;
import com.vallenix.android.moment.home.collects.data.DefaultFollowResp;
import com.vallenix.android.moment.home.feed.data.RecommendWrapper;
import com.vallenix.android.moment.notifications.data.NotificationCount;
import com.vallenix.android.moment.home.feed.data.ReportContent;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.moment.post.create.at.AtUserList;
import com.vallenix.android.moment.post.forward.ForwardPostRequest;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.data.FollowItem;
import com.vallenix.android.moment.question.data.AnswerRequest;
import com.vallenix.android.moment.question.data.EvaluateRequest;
import com.vallenix.android.moment.question.data.QuestionRequest;
import com.vallenix.android.moment.question.replier.data.ReplierTag;
import com.vallenix.android.moment.search.SearchAssociation;
import com.vallenix.android.moment.search.SearchInitConst;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.moment.user.data.BlackInfo;
import com.vallenix.android.moment.user.data.BlockType;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The community (moment) service: posts, reports and the rest of the feed.
 */
public interface MomentApi {

    String PATH = "/moment/android";

    static MomentApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + PATH + "/", MomentApi.class);
    }

    /**
     * The full URL of a community endpoint, e.g. url("/post/upload").
     */
    static String url(String path) {
        return ApiConfig.getBaseUrl() + PATH + path;
    }

    /** An article with its content page's URL (the article detail). */
    @GET("article/info")
    ApiObservable<BaseRsp<Article>> fetchArticle(@Query("id") long id);

    @GET("report/contents")
    ApiObservable<BaseRsp<List<ReportContent>>> getReportContents();

    @FormUrlEncoded
    @POST("report")
    ApiObservable<BaseRsp<Boolean>> report(@Field("objectId") long objectId, @Field("objectType") int objectType,
                                           @Field("reportType") int reportType);

    /** Comments on an object of targetType (or replies to a comment); answers the comment as published. */
    @POST("comment/add")
    ApiObservable<BaseRsp<Comment>> addComment(@Body CommentRequest request, @Query("reqId") long reqId,
                                               @Query("pageId") String pageId);

    /** The replies to a comment (on an object of targetType) whose score is below score (-1: from the top). */
    @GET("comment/replies")
    ApiObservable<BaseRsp<List<Comment>>> listReplies(@Query("commentId") long commentId, @Query("targetType") int targetType,
                                                      @Query("score") long score, @Query("rows") int rows);

    /** The comments on an object of targetType whose score is below score (-1: from the top); commentId first. */
    @GET("comment/list")
    ApiObservable<BaseRsp<List<Comment>>> listComments(@Query("targetId") long targetId, @Query("targetType") int targetType,
                                                       @Query("score") long score, @Query("rows") int rows,
                                                       @Query("commentId") long commentId);

    /** The user's notifications (the unread ones only, or all) whose score is below score (-1: from the top). */
    @GET("notification/list")
    ApiObservable<BaseRsp<List<Notification>>> listNotifications(@Query("unread") boolean unread, @Query("score") long score,
                                                                  @Query("num") int num);

    /** Follows a user. */
    @FormUrlEncoded
    @POST("user/follow")
    ApiObservable<BaseRsp<Boolean>> followUser(@Field("ownerId") long userId);

    /** Deletes a comment with its replies. */
    @FormUrlEncoded
    @POST("comment/delete")
    ApiObservable<BaseRsp<Boolean>> deleteComment(@Field("commentId") long commentId, @Field("reqId") long reqId,
                                                  @Field("pageId") String pageId);

    /** Asks a question of a user (its pictures by id); answers the question as created, to be paid for. */
    @POST("qa/questions")
    ApiObservable<BaseRsp<Question>> createQuestion(@Body QuestionRequest request);

    /** Declines a question asked of the user, for reason (1 to 4), with the user's words. */
    @POST("qa/questions/{questionId}/reject")
    ApiObservable<BaseRsp<Boolean>> rejectQuestion(@Path("questionId") long questionId, @Query("reason") int reason,
                                                   @Body RejectRequest request);

    /** Topics whose name holds keyword (all of them for an empty one), from offset on. */
    @GET("topics")
    ApiObservable<BaseRsp<List<Topic>>> getTopics(@Query("keyword") String keyword, @Query("offset") int offset,
                                                  @Query("rows") int rows);

    /** The fields that repliers answer in, each with its own list of repliers. */
    @GET("qa/repliers/tags")
    ApiObservable<BaseRsp<List<ReplierTag>>> getReplierTags();

    /** Answers a question asked of the user (its pictures by id). */
    @POST("qa/answers")
    ApiObservable<BaseRsp<Boolean>> answerQuestion(@Body AnswerRequest request);

    /** Rates the answer to one's question with a score and a remark. */
    @POST("qa/answers/evaluate")
    ApiObservable<BaseRsp<Boolean>> evaluateAnswer(@Body EvaluateRequest request);

    /** One topic: its name, picture, description and counts. */
    @GET("topics/{topicId}")
    ApiObservable<BaseRsp<Topic>> getTopic(@Path("topicId") long topicId);

    /** A training camp community by its id. */
    @GET("community/camp/info")
    ApiObservable<BaseRsp<CampCommunityInfo>> getCampCommunity(@Query("communityId") long communityId);

    /** The repliers of a tag whose score is below score (0: from the top). */
    @GET("qa/repliers/tag/{tagId}")
    ApiObservable<BaseRsp<List<UserInfo>>> getTagRepliers(@Path("tagId") int tagId, @Query("score") double score,
                                                          @Query("rows") int rows);

    /** Likes (like true) or takes back the like of an object of objectType (1 article, 2 comment, 3 post, 5 question). */
    @FormUrlEncoded
    @POST("like")
    ApiObservable<BaseRsp<Boolean>> like(@Field("objectId") long objectId, @Field("objectType") int objectType,
                                         @Field("like") boolean like, @Field("reqId") long reqId,
                                         @Field("pageId") String pageId);

    /** Favours (favor true) or takes back the favour of an object. */
    @FormUrlEncoded
    @POST("favor")
    ApiObservable<BaseRsp<Boolean>> favor(@Field("objectId") long objectId, @Field("objectType") int objectType,
                                          @Field("favor") boolean favor, @Field("reqId") long reqId,
                                          @Field("pageId") String pageId);

    /** The recommended items of an exam-experience tab (labelId), below score (null: from the top). */
    @GET("recommend/exam/list")
    ApiObservable<BaseRsp<RecommendWrapper>> getRecommendList(@Query("rows") int rows, @Query("score") Long score,
                                                              @Query("labelId") int labelId);

    /** The topics most talked about now, at most rows of them. */
    @GET("topics/hot")
    ApiObservable<BaseRsp<List<Topic>>> listHotTopics(@Query("rows") int rows);

    /** Users one may mention whose name holds keyword (empty: those mentioned lately and followed). */
    @GET("at/users")
    ApiObservable<BaseRsp<AtUserList>> getAtUsers(@Query("keyword") String keyword, @Query("offset") int offset,
                                                  @Query("rows") int rows);

    /** The users one has blocked, rows of them below score (-1: from the top). */
    @GET("black/list")
    ApiObservable<BaseRsp<List<BlackInfo>>> listBlackList(@Query("rows") int rows, @Query("score") long score);

    @FormUrlEncoded
    @POST("black/add")
    ApiObservable<BaseRsp<Boolean>> addToBlackList(@Field("userId") long userId);

    @FormUrlEncoded
    @POST("black/remove")
    ApiObservable<BaseRsp<Boolean>> removeFromBlackList(@Field("userId") long userId);

    /** What is blocked of one user. */
    @GET("black/type")
    ApiObservable<BaseRsp<BlockType>> getBlockType(@Query("userId") long userId);

    /** Sets what is blocked of one user: the type codes joined by commas ("0": none, which unblocks). */
    @FormUrlEncoded
    @POST("black/type/update")
    ApiObservable<BaseRsp<Boolean>> setBlockType(@Field("userId") long userId, @Field("types") String types);

    /** The community that the user's posts go to, with whether the user has joined it. */
    @GET("community/info")
    ApiObservable<BaseRsp<CommunityInfo>> getCommunityInfo();

    @FormUrlEncoded
    @POST("community/join")
    ApiObservable<BaseRsp<Boolean>> joinCommunity(@Field("communityId") int communityId);

    /** Uploads one picture of a post (part "imageFile"); answers the picture's id. */
    @Multipart
    @POST("picture/upload")
    ApiObservable<BaseRsp<Long>> uploadPicture(@Part MultipartBody.Part imageFile);

    /** Publishes a post (its pictures by id); answers the post as published. */
    @POST("post/upload")
    ApiObservable<BaseRsp<Post>> createPost(@Body PostRequest request, @Query("pageId") String pageId);

    /** Forwards a post (with its own words); answers the new post. */
    @POST("post/forward")
    ApiObservable<BaseRsp<Post>> forwardPost(@Body ForwardPostRequest request);

    /** The fans of a user, rows of them from offset on. */
    @GET("user/fans")
    ApiObservable<BaseRsp<List<FollowItem>>> listUserFans(@Query("userId") long userId, @Query("offset") long offset,
                                                          @Query("rows") int rows);

    /** The users that a user follows, rows of them from offset on. */
    @GET("user/follows")
    ApiObservable<BaseRsp<List<FollowItem>>> listUserFollows(@Query("userId") long userId, @Query("offset") long offset,
                                                             @Query("rows") int rows);

    /** The columns that a user follows, rows of them from offset on. */
    @GET("user/columns")
    ApiObservable<BaseRsp<List<Column>>> listUserColumns(@Query("userId") long userId, @Query("offset") long offset,
                                                         @Query("rows") int rows);

    /** The words that set off an effect (falling pictures or an animation) when a text holds them. */
    @GET("effect/words")
    ApiObservable<BaseRsp<List<EffectWord>>> fetchEffectWords();

    /** A user's home page: who they are, their counts, their relation to the viewer. */
    @GET("user/main_page")
    ApiObservable<BaseRsp<UserMainPageInfo>> getUserMainPage(@Query("userId") int userId);

    /** The communities one may post in, num of them, as of time. */
    @GET("community/list")
    ApiObservable<BaseRsp<List<CommunityInfo>>> getCommunities(@Query("num") int num, @Query("time") long time);

    /** A user's posts, num of them after the post of the given score (0: from the newest, pinned first). */
    @GET("user/posts")
    ApiObservable<BaseRsp<List<Post>>> getUserPosts(@Query("userId") long userId, @Query("score") long score,
                                                   @Query("num") int num);

    /** Pins one of the user's own posts to the top of their home page. */
    @FormUrlEncoded
    @POST("post/top")
    ApiObservable<BaseRsp<Boolean>> pinPost(@Field("postId") long postId);

    @FormUrlEncoded
    @POST("post/untop")
    ApiObservable<BaseRsp<Boolean>> unpinPost(@Field("postId") long postId);

    @FormUrlEncoded
    @POST("post/delete")
    ApiObservable<BaseRsp<Boolean>> deletePost(@Field("postId") long postId, @Field("reqId") long reqId,
                                               @Field("pageId") String pageId);

    /** Search results of one type (1 article, 3 post, 8 topic, ...), from an item offset. */
    @GET("search")
    ApiObservable<BaseRsp<List<RecommendInfo>>> search(@Query("keyword") String keyword, @Query("type") int type,
                                                       @Query("offset") int offset, @Query("rows") int rows,
                                                       @Query("pageId") String pageId);

    @GET("search/associations")
    ApiObservable<BaseRsp<List<SearchAssociation>>> getSearchAssociations(@Query("keyword") CharSequence keyword);

    @GET("search/init")
    ApiObservable<BaseRsp<SearchInitConst>> getSearchInitConst();

    /** The posts and articles of the users and columns one follows, rows of them below score (null: from the newest). */
    @GET("recommend/follow/list")
    ApiObservable<BaseRsp<List<RecommendInfo>>> listRecommends(@Query("rows") int rows, @Query("score") Long score);

    /** Users and columns offered to follow when one follows nothing yet. */
    @GET("recommend/follow/default")
    ApiObservable<DefaultFollowResp<List<DefaultFollowItemData>>> getDefaultFollows();

    /** Follows the chosen users and columns at once. */
    @POST("user/follow/batch")
    ApiObservable<BaseRsp<Boolean>> batchFollow(@Body BatchFollowReqData request);

    /**
     * A column's audio play list: num articles next to score (direction 1 below it, 2 above it; null:
     * from the top). Its one caller passes 0 for the offset and type.
     */
    @GET("column/article/play_list")
    ApiObservable<BaseRsp<ArticlePlayListBean>> listArticles(@Query("sourceId") long columnId, @Query("offset") int offset,
                                                             @Query("type") int type, @Query("num") int num,
                                                             @Query("score") Long score, @Query("direction") int direction);

    /**
     * The recommend feed of a tab (type): rows items; firstLoad when nothing is shown yet, reset 1
     * for a refresh (0: the next page), loadStatus how the load came about (2 refresh, 3 next page).
     */
    @GET("recommend/list")
    ApiObservable<BaseRsp<RecommendWrapper>> getRecommendPosts(@Query("firstLoad") boolean firstLoad, @Query("type") int type,
                                                               @Query("rows") int rows, @Query("loadStatus") int loadStatus,
                                                               @Query("reset") int reset, @Query("requestTime") long requestTime,
                                                               @Query("pageId") String pageId);

    /** The discovery page's unread counts (its notification entry, new fans, the tabs' red dots). */
    @GET("notification/count")
    ApiObservable<BaseRsp<NotificationCount>> getNotificationCount();
}
