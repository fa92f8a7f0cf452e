/*
 * Null-safe checks and joins over text, collections, maps and arrays; most methods are alternative
 * names that forward to the isEmpty and isNotEmpty overloads, so the overload picked by the
 * argument's static type decides the check. The two joins differ in how they treat empty items,
 * and isNullOrEmpty dispatches on the runtime type instead.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks for text, collections, maps and arrays.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /** True for null and for an empty string, array, collection or map (see EmptyUtils). */
    public static boolean isEmptyObject(Object object) {
        return EmptyUtils.isEmpty(object);
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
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

    /**
     * trim strips every char at or below U+0020, so text made only of spaces, tabs or line breaks
     * is blank.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean hasText(CharSequence text) {
        return !isBlank(text);
    }

    /**
     * Compares contents via toString, so a String and a StringBuilder holding the same chars are
     * equal; one null and one non-null gives false.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        return a != null && b != null && a.toString().equals(b.toString());
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /** Null, or an empty text, collection, map or array. */
    public static boolean isNullOrEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return isEmpty((CharSequence) object);
        }
        if (object instanceof Collection) {
            return isEmpty((Collection<?>) object);
        }
        if (object instanceof Map) {
            return isEmpty((Map<?, ?>) object);
        }
        // Primitive arrays such as long[] are not Object[], so they fall through to false even
        // when empty; any other type is never empty here.
        if (object instanceof Object[]) {
            return isEmpty((Object[]) object);
        }
        return false;
    }

    /**
     * The separator is added only once the builder already holds text, so leading empty items get
     * no separator: ["", "a"] with "," gives "a". A null item appends "null", and a null Iterable
     * gives an empty string.
     */
    public static String join(CharSequence separator, Iterable<?> items) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    // Items first; the separator goes between every two items, empty ones too
    public static String join(Iterable<?> items, CharSequence separator) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            // The flag, not the builder's length, decides, so ["", "a"] with "," gives ",a".
            boolean first = true;
            for (Object item : items) {
                if (!first) {
                    sb.append(separator);
                }
                first = false;
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /**
     * The char becomes a one-char string and goes to the flag-based join, so empty items keep
     * their separators.
     */
    public static String join(Iterable<?> items, char separator) {
        return join(items, String.valueOf(separator));
    }

    public static boolean isTextEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNotEmptyText(CharSequence text) {
        return isNotEmpty(text);
    }

    public static boolean isArrayEmpty(Object[] array) {
        return isEmpty(array);
    }

    public static boolean isEmptyArray(long[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmptyArray(Object[] array) {
        return isEmpty(array);
    }

    public static boolean isNotEmptyArray(Object[] array) {
        return isNotEmpty(array);
    }

    public static boolean isEmptyList(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isNotEmptyList(Collection<?> collection) {
        return isNotEmpty(collection);
    }

    public static boolean notEmpty(Collection<?> collection) {
        return isNotEmpty(collection);
    }
}
