package unnamed;

/**
 * dp and sp to pixels with the display's metrics: DensityUtils, with the other names some callers use.
 */
public class DensityUtils2 extends DensityUtils {

    public static int toPixels(float dp) {
        return dp2px(dp);
    }

    public static int dpToPixelSize(float dp) {
        return dp2px(dp);
    }

    public static int sizeToPx(float dp) {
        return dp2px(dp);
    }

    public static float dpToFloatPx(float dp) {
        return dpToPxFloat(dp);
    }
}
