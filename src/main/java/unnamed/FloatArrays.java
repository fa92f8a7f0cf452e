package unnamed;

import java.util.Arrays;

/** Copying and sorting float arrays (the player's speed lists). */
public final class FloatArrays {

    private FloatArrays() {
    }

    public static float[] copy(float[] values) {
        return Arrays.copyOf(values, values.length);
    }

    public static void sort(float[] values) {
        Arrays.sort(values);
    }
}
