package unnamed;

import android.app.Activity;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;

/**
 * An argument-analysis question in a solution: the user's and the correct answer of its steps, as
 * AnalysisArgumentView draws them.
 */
public class ArgumentAnalysisCard extends AnalysisArgumentView {

    public ArgumentAnalysisCard(Activity activity, Question question, ArgumentAnswer answer) {
        super(activity, question, answer);
    }

    public static boolean supports(int type) {
        return type == Question.ANALYSIS_ARGUMENT;
    }
}
