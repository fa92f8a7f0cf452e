/*
 * Declares Retrofit endpoints under the zhaokao path of the configured base URL, each returning an
 * ApiObservable of a BaseRsp wrapper. Reads use GET with query parameters. Writes and the filtered
 * lists use POST, some with a request object as the body and some with query parameters only.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.business.moment.bean.PositionInfo;
import com.vallenix.android.moment.home.feed.data.RecommendWrapper;
import com.vallenix.android.moment.home.zhaokao.data.ArticleNumInfo;
import com.vallenix.android.moment.home.zhaokao.data.CompareInfo;
import com.vallenix.android.moment.home.zhaokao.data.DeleteMyPositionRequest;
import com.vallenix.android.moment.home.zhaokao.data.DeleteUnInterestPositionRequest;
import com.vallenix.android.moment.home.zhaokao.data.EnrollCalendar;
import com.vallenix.android.moment.home.zhaokao.data.ExamTypeTab;
import com.vallenix.android.moment.home.zhaokao.data.MatchFeedbackRequest;
import com.vallenix.android.moment.home.zhaokao.data.Position;
import com.vallenix.android.moment.home.zhaokao.data.PositionDetail;
import com.vallenix.android.moment.home.zhaokao.data.PositionMatchRet;
import com.vallenix.android.moment.home.zhaokao.data.PositionRequest;
import com.vallenix.android.moment.home.zhaokao.data.ResumeInfo;
import com.vallenix.android.moment.home.zhaokao.data.ResumeRequest;
import com.vallenix.android.moment.home.zhaokao.data.ZhaokaoBannerTab;
import com.vallenix.android.moment.home.zhaokao.filter.FilterRequest;
import com.vallenix.android.moment.home.zhaokao.position.my.PositionItem;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The zhaokao (recruitment) service: notices and their calendar, the tags that filter them,
 * positions, the user's saved positions and resume.
 */
public interface CalendarApi {

    /**
     * Asks ApiFactory for the service on every call, and ApiConfig's base URL is read each time.
     */
    static CalendarApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + "/moment/android/zhaokao/", CalendarApi.class);
    }

    /** The service under the other name its callers use. */
    static CalendarApi instance() {
        return getInstance();
    }

    /**
     * The filter object goes as the body, and source goes as a query parameter beside it.
     */
    @POST("feeds")
    ApiObservable<BaseRsp<RecommendWrapper>> getFeeds(@Body FilterRequest request, @Query("source") String source);

    @POST("positions/recommend")
    ApiObservable<BaseRsp<RecommendWrapper>> listRecommends(@Body FilterRequest request);

    @GET("articles/num")
    ApiObservable<BaseRsp<ArticleNumInfo>> getArticleNum();

    @GET("banner/tabs")
    ApiObservable<BaseRsp<List<ZhaokaoBannerTab>>> getBannerTabs();

    @GET("calendar")
    ApiObservable<BaseRsp<List<EnrollCalendar>>> getEnrollCalendars(@Query("timestamp") long timestamp,
            @Query("followProvince") boolean followProvince);

    /**
     * prev is an Integer so it can be null; Retrofit then leaves it out of the query string.
     */
    @GET("calendar/articles")
    ApiObservable<BaseRsp<List<Article>>> getArticles(@Query("timestamp") long timestamp,
            @Query("followProvince") boolean followProvince, @Query("prev") Integer prev, @Query("size") int size);

    @GET("tags")
    ApiObservable<BaseRsp<List<ArticleTag>>> listTags(@Query("parentId") long parentId, @Query("type") int type);

    /**
     * The argument order differs from listTags: type comes first here and is a long, so calls must
     * follow each method's own order.
     */
    @GET("tags/sub")
    ApiObservable<BaseRsp<List<ArticleTag>>> listSubTags(@Query("type") long type, @Query("parentId") long parentId);

    /**
     * The matches come back as nested lists of tags, not one flat list.
     */
    @GET("tags/search")
    ApiObservable<BaseRsp<List<List<ArticleTag>>>> searchTags(@Query("parentId") long parentId,
            @Query("keyword") String keyword);

    /**
     * Shares its path with saveFilterTags; the two differ only by GET and POST, both keyed by
     * areaId.
     */
    @GET("tags/filter")
    ApiObservable<BaseRsp<List<List<ArticleTag>>>> getFilterTags(@Query("areaId") int areaId);

    /**
     * The chosen tag ids go as the body; areaId picks which area's filter is saved.
     */
    @POST("tags/filter")
    ApiObservable<BaseRsp<Boolean>> saveFilterTags(@Query("areaId") int areaId, @Body ArticleTagIds tagIds);

    @GET("schools/search")
    ApiObservable<BaseRsp<List<String>>> searchSchools(@Query("keyword") String keyword);

    /**
     * Tells only whether a résumé exists; getResume fetches its content.
     */
    @GET("resume/exists")
    ApiObservable<BaseRsp<Boolean>> hasResume();

    @GET("resume")
    ApiObservable<BaseRsp<ResumeInfo>> getResume();

    /** Whether the résumé is complete. */
    @GET("resume/status")
    ApiObservable<BaseRsp<Boolean>> getResumeStatus();

    @POST("resume/save")
    ApiObservable<BaseRsp<Boolean>> saveResume(@Body ResumeRequest request);

    @POST("resume/clear")
    ApiObservable<BaseRsp<Boolean>> clearResume();

    /**
     * Unlike searchPositions, the filters go in a request body rather than in query parameters.
     */
    @POST("positions")
    ApiObservable<BaseRsp<Position>> listPositions(@Body PositionRequest request);

    /**
     * Pages by an int cursor and a size, while getMyPositions takes a nullable Long cursor.
     */
    @GET("positions/search")
    ApiObservable<BaseRsp<Position>> searchPositions(@Query("keyword") String keyword,
            @Query("categoryId") long categoryId, @Query("cursor") int cursor, @Query("size") int size);

    @GET("positions/exam_types")
    ApiObservable<BaseRsp<List<ExamTypeTab>>> getExamTypeTabs();

    /**
     * A null cursor is left out of the query string.
     */
    @GET("positions/mine")
    ApiObservable<BaseRsp<List<PositionItem>>> getMyPositions(@Query("examType") int examType,
            @Query("cursor") Long cursor, @Query("size") int size);

    /**
     * The positions to delete go as a request body, so several can go in one call.
     */
    @POST("positions/mine/delete")
    ApiObservable<BaseRsp<Boolean>> deleteMyPositions(@Body DeleteMyPositionRequest request);

    /** Marks a recommended position as not of interest: it no longer shows in the list. */
    @POST("positions/norecommend")
    ApiObservable<BaseRsp<Boolean>> markNoRecommend(@Query("positionId") long positionId);

    /** The positions that the user marked as not of interest, after the one with id cursor (0: from the top). */
    @GET("positions/norecommend/list")
    ApiObservable<BaseRsp<List<PositionInfo>>> listNoRecommends(@Query("cursor") long cursor, @Query("size") int size);

    /** Takes positions off the not-of-interest list: they are recommended again. */
    @POST("positions/norecommend/delete")
    ApiObservable<BaseRsp<Boolean>> recoverNoRecommends(@Body DeleteUnInterestPositionRequest request);

    /** How the user's résumé matches a position's requirements. */
    @GET("positions/match")
    ApiObservable<BaseRsp<PositionMatchRet>> getPositionMatch(@Query("positionId") long positionId);

    @POST("positions/match/feedback")
    ApiObservable<BaseRsp<Boolean>> feedbackMatch(@Body MatchFeedbackRequest request);

    /**
     * The position id and exam type both go as query parameters; there is no body.
     */
    @POST("positions/mine/add")
    ApiObservable<BaseRsp<Boolean>> addMyPosition(@Query("positionId") long positionId, @Query("examType") int examType);

    @GET("positions/detail")
    ApiObservable<BaseRsp<PositionDetail>> positionDetail(@Query("positionId") long positionId);

    /**
     * positionIds is a single string, so the caller must join the ids into the form the service
     * expects.
     */
    @GET("positions/compare")
    ApiObservable<BaseRsp<CompareInfo>> comparePositions(@Query("positionIds") String positionIds);
}
