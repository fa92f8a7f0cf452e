package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.vallenix.android.common.util.RegUtils;

/**
 * Checks the code-login form; each check gives the message to show, or null when the input is
 * fine.
 */
public class Validator {

    public static String validatePhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "请输入手机号";
        }
        if (!RegUtils.isMobile(phone)) {
            return "手机号格式不正确";
        }
        return null;
    }

    public static String validateVerifyCode(Context context, String code) {
        return InputValidator.validateVerifyCode(context, code);
    }
}
