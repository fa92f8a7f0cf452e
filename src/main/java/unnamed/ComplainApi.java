package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for reporting a video or a comment: the reasons offered for a report type, and
 * the report itself (the picked reasons joined by commas); and the same two for a business type of
 * the share menu's report screen.
 */
public interface ComplainApi {

    static ComplainApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), ComplainApi.class);
    }

    @GET("/android/v3/complain/reasons")
    ApiObservable<BaseRsp<List<String>>> getReasons(@Query("type") int type);

    @POST("/android/v3/complain")
    ApiObservable<BaseRsp<Boolean>> complain(@Query("type") int type, @Query("id") String id, @Query("reasons") String reasons);

    @GET("/android/v3/complain/{bizType}/tags")
    ApiObservable<BaseRsp<List<String>>> getComplainTags(@Path("bizType") long bizType);

    @FormUrlEncoded
    @POST("/android/v3/complain/{bizType}")
    ApiObservable<BaseRsp<Boolean>> complain(@Path("bizType") long bizType, @Field("bizId") String bizId, @Field("tags") String tags, @Field("payload") String payload);
}
