package unnamed;

import com.vallenix.android.business.question.data.Question;

/**
 * Question types whose answer is written text: the objective ones have one right result (proof,
 * calculation, correction), the subjective ones are scored on their content (essays, shenlun,
 * writing).
 */
public class QuestionTypeChecks {

    public static boolean isObjective(int type) {
        return type == Question.PROOF || type == Question.CALCULATION || type == Question.CORRECTION;
    }

    public static boolean isSubjective(int type) {
        return type == Question.ESSAY || type == Question.ANALYSIS
                || (type >= Question.ESSAY_SUMMARIZE && type <= Question.FREE_SUBJECTIVE)
                || type == Question.KEY_WORD_WRITING || QuestionTypes.isWriting(type);
    }
}
