package unnamed;

import com.vallenix.android.moment.post.homepage.browsehistory.BrowseHistory;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's browse history on the community service: the posts (type 3) or articles (type 1)
 * that were read, newest first and paged by the score (read time) of the last one shown; deleting
 * one entry.
 */
public interface BrowseHistoryApi {

    static BrowseHistoryApi get() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + MomentApi.PATH + "/", BrowseHistoryApi.class);
    }

    @GET("browse/history/list")
    ApiObservable<BaseRsp<List<BrowseHistory>>> listHistory(@Query("type") int type, @Query("score") long score,
                                                           @Query("len") int len);

    @POST("browse/history/delete")
    ApiObservable<BaseRsp<Boolean>> deleteHistory(@Query("type") int type, @Query("id") long id);
}
