package unnamed;

import android.graphics.Rect;

public class BaselineAlignedHelper {

    /**
     * Moves the element's rects vertically so its baseline lands on baselineY.
     */
    public static void applyBaseline(BaselineAligned element, int baselineY) {
        int dy = baselineY - element.getBaseline();
        if (dy == 0 || !(element instanceof UbbElement)) {
            return;
        }
        for (Rect rect : ((UbbElement) element).getRects()) {
            rect.offset(0, dy);
        }
    }
}
