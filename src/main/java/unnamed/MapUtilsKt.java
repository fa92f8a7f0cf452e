/*
 * Strict map lookup. A MapWithDefault supplies its implicit default. Otherwise a non-null value is
 * returned, a key present with a null value yields null, and an absent key throws
 * NoSuchElementException.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

public class MapUtilsKt {
    public static final <K, V> V getValue(Map<K, ? extends V> map, K k) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        if (map instanceof MapWithDefault) {
            return (V) ((MapWithDefault) map).getOrImplicitDefault(k);
        }
        V v = map.get(k);
        if (v != null) {
            return v;
        }
        if (map.containsKey(k)) {
            return null;
        }
        throw new NoSuchElementException("Key " + k + " is missing in the map.");
    }
}
