package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Topic names as the lists show them, with the parts that a search matched (highlights: start and
 * end offsets in the name) in the accent colour.
 */
public class TopicTextUtils {

    public static final int HIGHLIGHT_COLOR = Color.parseColor("#3C7CFC");

    /** "#name#", highlighted. */
    public static CharSequence formatTopic(String name, int[][] highlights) {
        String text = name == null ? "" : name;
        SpannableString title = new SpannableString("#" + text + "#");
        mark(title, text.length(), highlights, 1);
        return title;
    }

    /** The name alone, highlighted. */
    public static CharSequence highlight(String name, int[][] highlights) {
        String text = name == null ? "" : name;
        SpannableString title = new SpannableString(text);
        mark(title, text.length(), highlights, 0);
        return title;
    }

    public static void mark(SpannableString title, int length, int[][] highlights, int shift) {
        if (highlights == null) {
            return;
        }
        for (int[] range : highlights) {
            // A range outside the name (or reversed) is skipped rather than failing the row.
            if (range == null || range.length < 2 || range[0] < 0 || range[1] > length || range[0] >= range[1]) {
                continue;
            }
            title.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), range[0] + shift, range[1] + shift,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
