package unnamed;

import android.graphics.Paint;

public class TextMeasureUtils {

    /**
     * The height of a line of the font, ascent to descent, rounded up.
     */
    public static int getFontHeight(Paint.FontMetrics fontMetrics) {
        return (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }
}
