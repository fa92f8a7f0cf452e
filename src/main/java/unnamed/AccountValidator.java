package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Checks the account forms (password change, phone change); each check gives the message to show,
 * or null when the input is fine.
 */
public class AccountValidator {

    /** An old password that no password rule allows can't be the right one. */
    public static String validateOldPassword(String oldPassword, String emptyMessage, String wrongMessage) {
        if (TextUtils.isEmpty(oldPassword)) {
            return emptyMessage;
        }
        if (InputValidator.validatePassword(null, oldPassword) != null) {
            return wrongMessage;
        }
        return null;
    }

    public static String validateNewPassword(Context context, String password, String confirm,
                                             String emptyMessage, String confirmEmptyMessage, String mismatchMessage) {
        if (TextUtils.isEmpty(password)) {
            return emptyMessage;
        }
        String error = InputValidator.validatePassword(context, password);
        if (error != null) {
            return error;
        }
        if (TextUtils.isEmpty(confirm)) {
            return confirmEmptyMessage;
        }
        if (!password.equals(confirm)) {
            return mismatchMessage;
        }
        return null;
    }

    public static String validatePhone(Context context, String phone) {
        return Validator.validatePhone(context, phone);
    }

    public static String validateVeriCode(Context context, String code) {
        return InputValidator.validateVerifyCode(context, code);
    }
}
