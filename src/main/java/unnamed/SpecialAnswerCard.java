package unnamed;

import android.content.Context;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;

/**
 * The multi-stage questions (with or without a stem) in a solution, whose staged answer reads as
 * text: drawn as TextCard draws them.
 */
public class SpecialAnswerCard extends TextCard {

    public SpecialAnswerCard(Context context, Question question, Answer answer) {
        super(context, question, answer);
    }

    public static boolean supports(int type) {
        return type == Question.MULTI_STATE_NO_STEM || type == Question.MULTI_STATE_WITH_STEM;
    }
}
