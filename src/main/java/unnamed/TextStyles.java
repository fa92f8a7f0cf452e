package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Styled pieces of text to append to a TextView.
 */
public final class TextStyles {

    private TextStyles() {
    }

    /** The text in the given colour (an ARGB value, not a resource). */
    public static CharSequence createColoredText(Context context, String text, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
