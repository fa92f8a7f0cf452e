package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.retrofit.data.BaseRsp;

/**
 * The login calls of the account service (module.account.LoginApi), by the names the login screens
 * use.
 */
public class LoginApi {
    private static LoginApi instance;
    private final com.vallenix.android.module.account.LoginApi service;

    private LoginApi() {
        service = ApiFactory.getInstance().create(getApiPrefix(), com.vallenix.android.module.account.LoginApi.class);
    }

    public static synchronized LoginApi getInstance() {
        if (instance == null) {
            instance = new LoginApi();
        }
        return instance;
    }

    /** Scheme and host of the account service; the endpoints' paths start at /android. */
    public static String getApiPrefix() {
        return ApiConfig.getUrlPrefix() + (FbAppConfig.getInstance().isDevServer() ? "dev-api.example" : "api.example");
    }

    public com.vallenix.android.module.account.LoginApi getService() {
        return service;
    }

    /** Login with the carrier's token (or a phone and code). */
    public ApiCall<BaseRsp<User>> quickLogin(String phone, String verification, String token) {
        return service.quickLogin(phone, verification, token);
    }

    /** The same login for a tourist: the tourist's data go over to the account. */
    public ApiCall<BaseRsp<User>> quickLoginWithPassword(String phone, String verification, String token, String touristToken) {
        return service.touristBind(phone, verification, token, touristToken);
    }
}
