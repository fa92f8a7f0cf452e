/*
 * Clamps a float into min..max, e.g. clamp(5, 0, 3) gives 3; NaN passes through.
 */
package unnamed;

public class ViewClampUtils {
    public static float clamp(float value, float min, float max) {
        if (value < min) value = min;
        else if (value > max) value = max;
        return value;
    }
}
