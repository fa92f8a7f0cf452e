package unnamed;

import java.util.Collection;

/**
 * Joins items into one string, e.g. join([3, 7], ",") is "3,7"; null or empty gives "".
 */
public final class JoinUtils {

    public static String join(Collection<?> items, String separator) {
        return StringUtils.join(items, separator);
    }
}
