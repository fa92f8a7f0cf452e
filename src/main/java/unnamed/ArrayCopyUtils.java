package unnamed;

import java.util.Arrays;

/** Array copies that keep null as null. */
public class ArrayCopyUtils {
    public static String[] copy(String[] array) {
        return array == null ? null : Arrays.copyOf(array, array.length);
    }
}
