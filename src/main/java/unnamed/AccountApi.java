package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Query;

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

    /** The account check before a phone change: by password or by a code sent to the phone. */
    public interface Service {
        /** Answers the token that the phone change takes. */
        @POST("/android/users/verify/password")
        ApiCall<BaseRsp<String>> verifyPassword(@Query("account") String account, @Query("password") String password);

        @POST("/android/users/verify/code")
        ApiCall<BaseRsp<String>> verifyCode(@Query("account") String account, @Query("verification") String verification);

        @POST("/android/users/phone/verification")
        ApiCall<Response<Void>> sendCode(@Query("info") String info, @Query("type") String type);
    }

    private static Service verifyService;

    public static synchronized Service getService() {
        if (verifyService == null) {
            verifyService = ApiFactory.getInstance().create(LoginApi.getApiPrefix(), Service.class);
        }
        return verifyService;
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
