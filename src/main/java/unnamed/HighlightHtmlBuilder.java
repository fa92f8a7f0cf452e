package unnamed;

import com.vallenix.android.business.question.data.Question;

/**
 * Builds the UBB text that a suite's material view shows for a question's material or notes. The
 * colours (highlight, text, a note's background and text) are the view's to draw; the UBB view
 * here draws no colour tags, so the text goes to it as it stands.
 */
public class HighlightHtmlBuilder {

    public static String build(Question question, String content, int highlightColor, int textColor,
                               int noteBackgroundColor, int noteTextColor) {
        return content;
    }
}
