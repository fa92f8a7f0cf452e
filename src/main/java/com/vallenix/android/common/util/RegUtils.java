package com.vallenix.android.common.util;

import java.util.regex.Pattern;

/**
 * Tells what kind of account a login name is: a mainland mobile number or an email address.
 */
public class RegUtils {

    public enum AccountType {
        MOBILE, EMAIL, UNKNOWN
    }

    public static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    public static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** Whether the text is a mobile number. */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static AccountType getAccountType(String account) {
        if (isMobile(account)) {
            return AccountType.MOBILE;
        } else if (isEmail(account)) {
            return AccountType.EMAIL;
        }
        return AccountType.UNKNOWN;
    }
}
