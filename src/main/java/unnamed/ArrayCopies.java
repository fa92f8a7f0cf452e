/*
 * Makes element-by-element copies of int and String arrays and returns null for a null source. The
 * String copy is shallow: both arrays refer to the same String objects.
 */
package unnamed;

public class ArrayCopies {
    public static int[] copyIntArray(int[] source) {
        if (source == null) {
            return null;
        } else {
            // An empty source still yields a new, separate empty array.
            int[] result = new int[source.length];
            for (int i = 0; i < source.length; i++) {
                result[i] = source[i];
            }
            return result;
        }
    }

    public static String[] copyStringArray(String[] source) {
        if (source == null) {
            return source;
        } else {
            String[] result = new String[source.length];
            for (int i = 0; i < source.length; i++) {
                result[i] = source[i];
            }
            return result;
        }
    }
}
