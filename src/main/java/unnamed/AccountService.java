package unnamed;

import com.vallenix.android.module.account.user.data.EditPassword;

import retrofit2.Response;

/**
 * The account calls of the signed-in user's screens: whether a password is set, a new password,
 * a new phone number and its code. Each answers only through the HTTP status code.
 */
public class AccountService {
    private static AccountService instance;

    public static synchronized AccountService getInstance() {
        if (instance == null) {
            instance = new AccountService();
        }
        return instance;
    }

    private com.vallenix.android.module.account.LoginApi service() {
        return LoginApi.getInstance().getService();
    }

    /** 2xx when the user has a password, 404 when none is set. */
    public ApiCall<Response<Void>> checkPasswordSet() {
        return service().checkPasswordExists();
    }

    public ApiCall<Response<Void>> submitNewPassword(EditPassword editPassword) {
        return service().editPassword(editPassword);
    }

    /** 204 when an account has the phone already, 404 when it is free. */
    public ApiCall<Response<Void>> checkPhoneExists(String phone) {
        return service().checkUser(phone);
    }

    /** info: the encrypted "phone:millis"; type: the code's scene. */
    public ApiCall<Response<Void>> sendRegisterCode(String info, String type) {
        return service().sendVerification(info, type);
    }

    /** The token of the account check is not sent: the phone reset call takes the phone and code. */
    public ApiCall<Response<Void>> changePhone(String phone, String verification, String token) {
        return service().resetPhone(phone, verification);
    }
}
