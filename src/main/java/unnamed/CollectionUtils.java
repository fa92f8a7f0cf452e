/*
 * Most checks here are aliases that delegate to one of the isEmpty overloads, each of which treats
 * null as empty, so changing an overload changes every alias built on it. isBlank and
 * isNullOrEmpty do their own tests. The list helpers tolerate null inputs as described at each.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null-safe emptiness checks for collections, maps, arrays and text, and a few list helpers.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(long[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmpty(array);
    }

    public static boolean isNotEmpty(int[] array) {
        return !isEmpty(array);
    }

    public static boolean isNotEmpty(long[] array) {
        return !isEmpty(array);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isEmptyList(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isListEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isEmptyOrNull(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isNotEmptyList(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static boolean isNotEmptyMap(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isEmptyArray(Object[] array) {
        return isEmpty(array);
    }

    public static boolean isEmptyArray(int[] array) {
        return isEmpty(array);
    }

    public static boolean isArrayEmpty(Object[] array) {
        return isEmpty(array);
    }

    public static boolean isNotEmptyArray(Object[] array) {
        return !isEmpty(array);
    }

    public static boolean isIntArrayEmpty(int[] array) {
        return isEmpty(array);
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isTextEmpty(CharSequence text) {
        return isEmpty(text);
    }

    /**
     * Unlike isEmpty, this trims first: "  " is blank but not empty.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNotEmptyText(CharSequence text) {
        return !isEmpty(text);
    }

    /** True for null, an empty collection, map, array or text; false for any other object. */
    public static boolean isNullOrEmpty(Object value) {
        // Checks run in this order. Any object that is not a collection, map, text or array, a
        // number say, is never empty.
        if (value == null) {
            return true;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        // Reflection also covers primitive arrays such as int[0], which the Object[] overload
        // cannot take.
        if (value.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(value) == 0;
        }
        return false;
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /** An id given as text is valid when it is not empty. */
    public static boolean isValidId(CharSequence id) {
        // Only emptiness is checked, so "0" or " " count as valid ids.
        return !isEmpty(id);
    }

    /**
     * Linear scan; a null array holds nothing. ChoiceUtils.judge uses this to test each chosen
     * index.
     */
    public static boolean contains(int value, int[] array) {
        if (array == null) {
            return false;
        }
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /** A modifiable list of the array's items; empty for null. */
    @SafeVarargs
    public static <T> List<T> asList(T... array) {
        if (array == null) {
            return new ArrayList<>();
        }
        // Copied into an ArrayList so callers can add and remove; the list returned by
        // Arrays.asList alone is fixed-size.
        return new ArrayList<>(Arrays.asList(array));
    }

    public static int[] toIntArray(Collection<Integer> list) {
        if (list == null) {
            return new int[0];
        }
        int[] result = new int[list.size()];
        int i = 0;
        for (Integer value : list) {
            // A null element becomes 0 instead of failing on unboxing.
            result[i++] = value == null ? 0 : value;
        }
        return result;
    }

    /** Adds the items of {@code from} in [start, end) to {@code to}, clipped to its size. */
    public static <T> void copyRange(List<? extends T> from, List<T> to, int start, int end) {
        if (from == null || to == null) {
            return;
        }
        // Example: from has 5 items, start -2 and end 10 give the range 0..4, so all 5 are added.
        // A start at or past the clipped end adds nothing.
        int last = Math.min(end, from.size());
        for (int i = Math.max(0, start); i < last; i++) {
            to.add(from.get(i));
        }
    }

    /** The items by their keys, each as live data holding it; a key of no item gives empty live data. */
    public static <K, V> Cache2<K, V> toIdMap(List<V> items, AnswerLookup<V, K> keyOf) {
        Map<K, MutableLiveData<V>> byKey = new HashMap<>();
        for (V item : items) {
            // On duplicate keys the later item replaces the earlier one.
            byKey.put(keyOf.apply(item), new MutableLiveData<>(item));
        }
        // An unknown key gets a fresh, unstored empty MutableLiveData on every lookup, so two
        // lookups of the same missing key return different objects.
        return key -> byKey.containsKey(key) ? byKey.get(key) : new MutableLiveData<>();
    }

}
