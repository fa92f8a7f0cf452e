package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.retrofit.data.BaseRsp;

import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The question search service: searching by picture or text, and subscribing to the solution of
 * a question that was recognised but not found; a searched shenlun paper or question is worked
 * on as an exercise that the service makes from it.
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

    @GET("search-item/shenlun/paper/{id}/exercise")
    ApiCall<Exercise> getPaperExercise(@Path("id") long searchPaperId);

    @GET("search-item/shenlun/question/{id}/exercise")
    ApiCall<Exercise> getQuestionExercise(@Path("id") long searchQuestionId);
}
