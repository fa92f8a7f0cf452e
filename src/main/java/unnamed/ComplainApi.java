package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for reporting a video or a comment: the reasons offered for a report type, and
 * the report itself (the picked reasons joined by commas).
 */
public interface ComplainApi {

    static ComplainApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), ComplainApi.class);
    }

    @GET("/android/v3/complain/reasons")
    ApiObservable<BaseRsp<List<String>>> getReasons(@Query("type") int type);

    @POST("/android/v3/complain")
    ApiObservable<BaseRsp<Boolean>> complain(@Query("type") int type, @Query("id") String id, @Query("reasons") String reasons);
}
