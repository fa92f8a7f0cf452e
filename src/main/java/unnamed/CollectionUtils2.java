package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks for collections, maps and strings.
 */
public final class CollectionUtils2 {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean e(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean g(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
