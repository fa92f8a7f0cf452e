/*
 * Declares a Retrofit service whose getInstance asks ApiFactory for it on each call, rooted at the
 * login API prefix; reading and writing share one path and differ only by method.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.setting.base.recommend.RecommendConfig;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The user's personalised-recommendation switches: read them, and send the whole set back.
 */
public interface RecommendApi {

    static RecommendApi getInstance() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), RecommendApi.class);
    }

    @GET("/android/user_personal_config")
    ApiObservable<BaseRsp<RecommendConfig>> getConfig();

    /**
     * The whole config goes as the request body; the reply's Boolean comes wrapped in BaseRsp.
     */
    @POST("/android/user_personal_config")
    ApiObservable<BaseRsp<Boolean>> updateConfig(@Body RecommendConfig config);
}
