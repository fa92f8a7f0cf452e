/*
 * Tells whether an array holds at least one element, treating null the same as an empty array.
 */
package unnamed;

/**
 * Null-safe emptiness checks for arrays.
 */
public final class ArrayChecks {

    private ArrayChecks() {
    }

    public static boolean hasElements(Object[] array) {
        return array != null && array.length > 0;
    }

    public static boolean hasElements(int[] array) {
        return array != null && array.length > 0;
    }

    /**
     * True for null as well, since hasElements is false then.
     */
    public static boolean isEmpty(Object[] array) {
        return !hasElements(array);
    }
}
