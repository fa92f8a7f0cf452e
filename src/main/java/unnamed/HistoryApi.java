package unnamed;

import com.vallenix.android.module.souti.search.history.data.History;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The search history service: one year's photo (type 1) or text (type 2) searches, newest first
 * and paged by the creation time of the last one shown; deleting some or all of them; subscribing
 * to the solution of a photo search that found none.
 */
public interface HistoryApi {

    static HistoryApi instance() {
        return ApiFactory.getInstance().create(AppServiceUrls.getBaseUrl(), HistoryApi.class);
    }

    @GET("search-item/history/{type}")
    ApiObservable<BaseRsp<List<History>>> listHistory(@Path("type") int type, @Query("year") String year,
                                                  @Query("cursor") long cursor, @Query("len") int len);

    /**
     * With all true the ids are ignored and the whole year of the type is deleted.
     */
    @POST("search-item/history/delete")
    ApiObservable<BaseRsp<Boolean>> deleteHistory(@Query("all") boolean all, @Query("ids") String ids,
                                               @Query("type") int type, @Query("year") String year);

    @POST("search-item/subscribe/{id}")
    ApiObservable<BaseRsp<Boolean>> subscribeHistory(@Path("id") long id, @Query("year") String year);
}
