/*
 * Retrofit interface that posts the user's consent to the privacy policy, built on the login API's
 * prefix.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Tells the server whether the user agreed to the privacy policy.
 */
public interface PrivacyApi {

    static PrivacyApi getInstance() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), PrivacyApi.class);
    }

    /**
     * Both methods post to the same path with the same agreed query, so they send identical
     * requests.
     */
    @POST("/android/privacy/agreement")
    ApiObservable<BaseRsp<Boolean>> submitPrivacy(@Query("agreed") boolean agreed);

    @POST("/android/privacy/agreement")
    ApiObservable<BaseRsp<Boolean>> reportAgreement(@Query("agreed") boolean agreed);
}
