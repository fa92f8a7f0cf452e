package unnamed;

import com.vallenix.android.module.account.login.tourist.TouristInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Tourist accounts: the server hands out a token that stands for a user without sign-up.
 */
public interface TouristApi {

    static TouristApi getInstance() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), TouristApi.class);
    }

    /** A new tourist account; the response is not wrapped in BaseRsp. */
    @POST("/android/tourist/register")
    ApiObservable<TouristInfo> getTouristInfo(@Query("deviceId") String deviceId);

    /** A fresh token for the tourist account that the old token stands for; not wrapped either. */
    @POST("/android/tourist/enter")
    ApiObservable<TouristInfo> enterTourist(@Query("touristToken") String touristToken);
}
