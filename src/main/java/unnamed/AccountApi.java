package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import retrofit2.Response;

/**
 * The account calls of the login screens: password and code login, codes, password reset.
 */
public class AccountApi {
    private static AccountApi instance;

    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    public static String getBaseUrl() {
        return LoginApi.getApiPrefix();
    }

    private com.vallenix.android.module.account.LoginApi service() {
        return LoginApi.getInstance().getService();
    }

    /** params: phone or email, the encrypted password, and maybe the captcha (LoginUtils.buildLoginParams). */
    public ApiCall<BaseRsp<User>> loginByPassword(Map<String, String> params) {
        return service().passwordLogin(params);
    }

    public ApiCall<BaseRsp<User>> loginByCode(String phone, String code, String token) {
        return service().quickLogin(phone, code, token);
    }

    public ApiCall<BaseRsp<User>> loginByCodeWithToken(String phone, String code, String token, String touristToken) {
        return service().touristBind(phone, code, token, touristToken);
    }

    /** type: "register" for login, "retrieve" for a password reset. */
    public ApiCall<Response<Void>> sendVerifyCode(String info, String type) {
        return service().sendVerification(info, type);
    }

    public ApiCall<Response<Void>> resetPassword(String phone, String password, String verification) {
        return service().resetPassword(phone, password, verification);
    }
}
