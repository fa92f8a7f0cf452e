package unnamed;

import androidx.annotation.Nullable;

/**
 * Reads the style of a picked word, so that its copy over the text is drawn the same way.
 */
public class WordStyleUtils {

    /** A word picked without a span is drawn plain. */
    public static boolean isBold(@Nullable WordSpan wordSpan) {
        return wordSpan != null && wordSpan.bold;
    }
}
