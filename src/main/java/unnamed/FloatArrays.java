/*
 * sort and reverse change the array they are given in place, while copy returns a new array of the
 * same length.
 */
package unnamed;

import java.util.Arrays;

/** Copying, sorting and reversing float arrays (the player's speed lists). */
public final class FloatArrays {

    private FloatArrays() {
    }

    public static float[] copy(float[] values) {
        return Arrays.copyOf(values, values.length);
    }

    public static void sort(float[] values) {
        Arrays.sort(values);
    }

    public static void reverse(float[] values) {
        // Swaps pairs from both ends toward the middle: for length 5, 0↔4 and 1↔3 swap and 2
        // stays.
        for (int i = 0, j = values.length - 1; i < j; i++, j--) {
            float value = values[i];
            values[i] = values[j];
            values[j] = value;
        }
    }
}
