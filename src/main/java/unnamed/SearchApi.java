package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The question search service: searching by picture or text, and subscribing to the solution of
 * a question that was recognised but not found.
 */
public interface SearchApi {

    static SearchApi getInstance() {
        return ApiFactory.getInstance().create(AppServiceUrls.getBaseUrl(), SearchApi.class);
    }

    /**
     * The picture is the raw request body; a text search sends the text as a parameter and an
     * empty body.
     */
    @POST("search-item/search")
    ApiCall<BaseRsp<SearchQuestionRsp>> search(@Query("format") String format, @Query("searchType") int searchType,
                                               @Query("text") String text, @Body RequestBody picture);

    @POST("search-item/subscribe/{id}")
    ApiCall<BaseRsp<Boolean>> subscribeQuestion(@Path("id") int id, @Query("year") String year);
}
