/*
 * Static helpers for arrays and lists: null-or-empty checks for lists and for float, int and
 * object arrays, plus a linear search whose result contains() turns into a boolean.
 */
package unnamed;

import java.util.List;

public class ArrayUtils
{
    public static final int[] EMPTY_INTS;
    
    public static boolean contains(final Object[] array, final Object o) {
        return indexOf(array, o) >= 0;
    }
    
    /**
     * Returns the first matching index, or -1 for a null or empty array or no match; e.g.
     * searching "b" in ["a","b","b"] gives 1.
     */
    public static int indexOf(final Object[] array, final Object o) {
        if (isEmptyArray(array)) {
            return -1;
        }
        for (int i = 0; i < array.length; ++i) {
            // A null target matches the first null slot; otherwise equals is called on the target,
            // so null elements are fine.
            if (o == null) {
                if (array[i] == null) {
                    return i;
                }
            }
            else if (o.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
    
    public static boolean isEmptyList(final List list) {
        return list == null || list.size() == 0;
    }
    
    public static boolean isEmptyFloats(final float[] array) {
        return array == null || array.length == 0;
    }
    
    public static boolean isEmptyInts(final int[] array) {
        return array == null || array.length == 0;
    }
    
    public static boolean isEmptyArray(final Object[] array) {
        return array == null || array.length == 0;
    }
    
    static {
        EMPTY_INTS = new int[0];
    }
}
