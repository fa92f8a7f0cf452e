package unnamed;

import android.os.Bundle;

/** Reads what a screen was started with from its extras. */
public final class BundleUtils {

    /** The solution params among the extras (a caller may hand one in), or null. */
    public static ExerciseSolutionParams parseParams(Bundle extras) {
        if (extras == null) {
            return null;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof ExerciseSolutionParams) {
                return (ExerciseSolutionParams) value;
            }
        }
        return null;
    }
}
