package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Appends text to a builder with the parts that a search matched (highlights: start and end
 * offsets in text, shifted by offset) in the given colour.
 */
public class HighlightHelper {

    public static void appendHighlight(int[][] highlights, int color, SpannableStringBuilder builder, int offset, String text) {
        int start = builder.length();
        String value = text == null ? "" : text;
        builder.append(value);
        if (highlights == null) {
            return;
        }
        for (int[] range : highlights) {
            // A range outside the text (or reversed) is skipped rather than failing the row.
            if (range == null || range.length < 2) {
                continue;
            }
            int from = range[0] - offset;
            int to = range[1] - offset;
            if (from < 0 || to > value.length() || from >= to) {
                continue;
            }
            builder.setSpan(new ForegroundColorSpan(color), start + from, start + to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
