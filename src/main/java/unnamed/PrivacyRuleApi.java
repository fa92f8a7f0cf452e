package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Confirms that the user has seen a privacy rule change.
 */
public interface PrivacyRuleApi {

    static PrivacyRuleApi getInstance() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), PrivacyRuleApi.class);
    }

    @POST("/android/privacy/rule/confirm")
    ApiObservable<BaseRsp<Boolean>> confirmRule(@Query("ruleId") long ruleId, @Query("type") int type);
}
