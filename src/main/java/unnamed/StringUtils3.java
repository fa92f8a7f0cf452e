/*
 * Null-safe string checks plus a join; blankness is tested char by char with
 * Character.isWhitespace.
 */
package unnamed;

import java.util.Collection;

/**
 * Null-safe string checks and joining.
 */
public class StringUtils3 {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * True for null, empty or whitespace only.
     */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        // Unlike a trim-based check, a control char such as U+0001 is not whitespace here, so text
        // holding it is not blank.
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    public static String join(Collection<?> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            // The separator comes only after text exists, so leading empty items drop out: ["",
            // "b"] joins to "b".
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
