package unnamed;

import com.vallenix.android.business.vip.data.FreeTrialInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for the free trials (e.g. explanation videos) left to a non-member.
 */
public interface FreeTrialApi {

    static FreeTrialApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), FreeTrialApi.class);
    }

    @GET("/android/members/free_trial")
    ApiObservable<BaseRsp<FreeTrialInfo>> getFreeTrialInfo(@Query("member_type") int memberType);
}
