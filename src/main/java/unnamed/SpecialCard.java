package unnamed;

import android.content.Context;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;

/**
 * The special question types (QuestionTypeUtils2.isSpecialType: reading blanks, word choice,
 * figure filling) in a solution, drawn as TextCard draws them.
 */
public class SpecialCard extends TextCard {

    public SpecialCard(Context context, Question question, Answer answer) {
        super(context, question, answer);
    }

    public static boolean supports(int type) {
        return QuestionTypeUtils2.isSpecialType(type);
    }
}
