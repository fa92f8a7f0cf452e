package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The search service's calls on the app's main host: subscribing to the solution of a question
 * that was recognised but not found.
 */
public interface ServiceApi {

    @POST("souti/android/search-item/subscribe/{id}")
    ApiCall<BaseRsp<Boolean>> addSubscribe(@Path("id") int id, @Query("year") String year);
}
