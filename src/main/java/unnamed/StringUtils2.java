/*
 * Null-tolerant string helpers for comparing, checking emptiness and blankness, and formatting
 * text or app string resources. A failed format falls back to the unformatted text, and a missing
 * resource falls back to the resource id.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.IllegalFormatException;

public final class StringUtils2 {
    public static boolean contentEquals(CharSequence s, CharSequence s2) {
        // The same reference, including two nulls, counts as equal, while a single null does not.
        // Sequences with different lengths fail early. Two Strings use equals, and mixed or
        // non-String types are compared character by character.
        if (s == s2) {
            return true;
        } else if (s != null && s2 != null) {
            int length = s.length();
            if (length != s2.length()) {
                return false;
            } else if (!(s instanceof String) || !(s2 instanceof String)) {
                for (int i = 0; i < length; i++) {
                    if (s.charAt(i) != s2.charAt(i)) {
                        return false;
                    }
                }
                return true;
            } else {
                return s.equals(s2);
            }
        }

        return false;
    }

    public static String formatIfArgs(@Nullable String base, Object... args) {
        // A null base or an empty or null args array returns base unchanged. A format error prints
        // a stack trace and also returns base unchanged.
        if (base != null && args != null && args.length > 0) {
            try {
                base = String.format(base, args);
            } catch (IllegalFormatException e) {
                e.printStackTrace();
            }
        }

        return base;
    }

    public static String getString2(@StringRes int res) {
        // The null array skips formatting, so any '%' in the resource text is returned as it is.
        return getStringFormatted(res, (Object[]) null);
    }

    public static String getStringFormatted(@StringRes int res, Object... args) {
        try {
            String base = AppContext.getInstance().getString(res);

            return formatIfArgs(base, args);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            // When the resource is missing, the result is the decimal resource id, not text.
            return String.valueOf(res);
        }
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }

        for (int i = 0, len = str.length(); i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isBlankOrNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEqual(String s, String s2) {
        return contentEquals(s, s2);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}
