/*
 * Parses a color string, giving 0 instead of throwing when parsing fails.
 */
package unnamed;

import android.graphics.Color;

public class ColorUtils {
    public static int parseColorSafely(String str) {
        try {
            return Color.parseColor(str);
        } catch (Exception e) {
            return 0;
        }
    }
}
