/*
 * Reports an array as empty when it is null or has length zero, for object and int arrays alike.
 */
package unnamed;

/**
 * Null-safe emptiness check for arrays.
 */
public final class ArrayUtils2 {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }
}
