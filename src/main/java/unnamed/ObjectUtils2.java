/*
 * Each overload treats null the same as empty, so callers can test a map, collection or character
 * sequence in one call without a separate null check.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks that take null as empty.
 */
public class ObjectUtils2 {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
