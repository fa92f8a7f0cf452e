/*
 * Null-safe emptiness checks for collections, where null counts as empty.
 */
package unnamed;

import java.util.Collection;

public final class CollectionHelper {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
