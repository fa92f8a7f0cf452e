package unnamed;

import com.vallenix.android.business.question.data.Question;

/**
 * Groups of question type codes (as QuestionTypeUtils2 draws them).
 */
public class QuestionTypes {

    public static boolean isChoice(int type) {
        return QuestionTypeUtils2.isChoiceType(type);
    }

    public static boolean isSingleChoice(int type) {
        return QuestionTypeUtils2.isSingleChoiceType(type);
    }

    public static boolean isMultiChoice(int type) {
        return QuestionTypeUtils2.isMultipleChoiceType(type);
    }

    public static boolean isTrueOrFalse(int type) {
        return type == Question.TRUE_OR_FALSE;
    }

    public static boolean isWriting(int type) {
        return type == Question.WRITING_LONG || type == Question.WRITING_SHORT || type == Question.WRITING_PDPG;
    }

    /** Types answered with several choices, which wait for a submit instead of taking each change. */
    public static boolean needsSubmit(int type) {
        return QuestionTypeUtils2.isMultipleChoiceType(type);
    }
}
