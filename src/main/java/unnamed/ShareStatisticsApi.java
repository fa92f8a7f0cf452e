package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Reports what a user added to a share (picture and text counts) to the server.
 */
public interface ShareStatisticsApi {

    static ShareStatisticsApi getInstance() {
        return ApiFactory.getInstance().create(ShareApi.getHost(), ShareStatisticsApi.class);
    }

    @POST("/android/v3/share/graphic/report")
    ApiObservable<BaseRsp<Boolean>> reportShare(@Body Map<String, String> graphicInfo);
}
