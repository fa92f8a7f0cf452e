package unnamed;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.List;

/**
 * Fills a UBB text's blanks with the user's answers and marks each one in the style its index
 * gets.
 */
public final class BlankStyles {

    private BlankStyles() {
    }

    public interface StyleOf {
        BlankStyle styleOf(int blankIndex);
    }

    /** Blanks past the answers keep no text; every blank gets its style. */
    public static void applyBlankStyles(UbbView ubbView, String[] answers, StyleOf styleOf) {
        List<UbbQuestionElement> elements = ubbView.getElements(UbbQuestionElement.class);
        for (int i = 0; i < elements.size(); i++) {
            QuestionElementContent content = elements.get(i).getContent();
            if (answers != null && i < answers.length) {
                content.setText(answers[i]);
            } else {
                content.setText("");
            }
            content.setStyle(styleOf.styleOf(i));
        }
        ubbView.invalidate();
    }
}
