/*
 * Each check tests the empty case first and returns its message before the format check, so an
 * empty field gets the "enter" message, not the format one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.vallenix.android.common.util.RegUtils;

/**
 * Checks the login form's fields; each check gives the message to show, or null when the input
 * is fine.
 */
public class InputValidator {

    public static String validateAccount(Context context, RegUtils.AccountType type, String account) {
        if (TextUtils.isEmpty(account)) {
            return "请输入手机号或邮箱";
        }
        // The account's type is worked out by the caller; any type other than MOBILE or EMAIL
        // gives the format message.
        if (type != RegUtils.AccountType.MOBILE && type != RegUtils.AccountType.EMAIL) {
            return "手机号或邮箱格式不正确";
        }
        return null;
    }

    public static String validatePassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            return "请输入密码";
        }
        // Lengths 6 to 16 pass, both ends included: 5 characters fails and 16 passes.
        if (password.length() < 6 || password.length() > 16) {
            return "密码长度为6-16位";
        }
        return null;
    }

    public static String validateVerifyCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return "请输入验证码";
        }
        return null;
    }
}
