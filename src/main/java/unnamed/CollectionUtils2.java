/*
 * Each check treats null the same as an empty value, so callers can test collections, maps and
 * text with one call and no separate null check.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks for collections, maps and strings.
 */
public final class CollectionUtils2 {

    public static boolean isEmpty(Collection<?> collection) {
        // The null test comes first, so isEmpty is never called on null.
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** The number of items, 0 for null. */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
