/*
 * Classifies integer codes for answer types, question types and answer statuses by comparing them
 * with constants of Question and Answer. getTypeCode and getAnswerType use the same private choice
 * and blank groups and test them in that order, so a code in both groups would count as choice.
 * formatAnswer picks the text by the answer's runtime class and falls back to an empty string.
 */
package unnamed;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;

/**
 * Groups question type codes (Question.*), answer type codes (Answer.*_TYPE) and answer status
 * codes (Answer.STATUS_*), and turns answers into display text.
 */
public class QuestionTypeChecker {

    // Answer types.

    public static boolean isChoiceType(int answerType) {
        return answerType == Answer.CHOICE_TYPE;
    }

    public static boolean isRichTextType(int answerType) {
        return answerType == Answer.RICH_TEXT_TYPE;
    }

    public static boolean isWritingType(int answerType) {
        return answerType == Answer.WRITING_TYPE;
    }

    public static boolean isSubjectiveType(int answerType) {
        // Subjective here means an answer given as rich text or as writing; every other answer
        // type is not.
        return isRichTextType(answerType) || isWritingType(answerType);
    }

    // Question types.

    public static boolean isSingle(int questionType) {
        return questionType == Question.SINGLE_CHOICE;
    }

    public static boolean isMulti(int questionType) {
        // Uncertain-choice questions are grouped with multi choice, so isChoice is also true for
        // them.
        return questionType == Question.MULTI_CHOICE || questionType == Question.UNCERTAIN_CHOICE;
    }

    public static boolean isTrueFalse(int questionType) {
        return questionType == Question.TRUE_OR_FALSE;
    }

    public static boolean isChoice(int questionType) {
        // True-or-false is not counted as a choice here, although the private isChoiceQuestion
        // group includes it.
        return isSingle(questionType) || isMulti(questionType);
    }

    public static boolean isJudge(int questionType) {
        return isTrueFalse(questionType);
    }

    public static boolean isCloze(int questionType) {
        return questionType == Question.CLOZE;
    }

    public static boolean isBlankFilling(int questionType) {
        return isBlankQuestion(questionType);
    }

    private static boolean isChoiceQuestion(int questionType) {
        // This group is wider than isChoice: cloze, true-or-false and 5-in-7 reading also get
        // CHOICE_TYPE answers and type code 1.
        switch (questionType) {
            case Question.SINGLE_CHOICE:
            case Question.MULTI_CHOICE:
            case Question.UNCERTAIN_CHOICE:
            case Question.CLOZE:
            case Question.TRUE_OR_FALSE:
            case Question.READING_COMPREHENSION_5_IN_7:
                return true;
            default:
                return false;
        }
    }

    private static boolean isBlankQuestion(int questionType) {
        return questionType == Question.BLANK_FILLING || questionType == Question.MULTI_BLANK_FILLING
                || questionType == Question.BLANK_FILLING_SHENLUN;
    }

    /** 1 for choice questions, 2 for blank filling, 0 for those an answer card can't take. */
    public static int getTypeCode(int questionType) {
        if (isChoiceQuestion(questionType)) {
            return 1;
        }
        if (isBlankQuestion(questionType)) {
            return 2;
        }
        return 0;
    }

    /** The answer type that a question of this type takes. */
    public static int getAnswerType(int questionType) {
        if (isChoiceQuestion(questionType)) {
            return Answer.CHOICE_TYPE;
        }
        if (isBlankQuestion(questionType)) {
            return Answer.BLANK_FILLING_TYPE;
        }
        if (questionType == Question.ESSAY_WRITING || questionType == Question.WRITING_LONG
                || questionType == Question.WRITING_SHORT) {
            return Answer.WRITING_TYPE;
        }
        // This is a range test, so every code from PROOF to FREE_SUBJECTIVE inclusive counts. The
        // writing types have already returned by this point.
        if (questionType >= Question.PROOF && questionType <= Question.FREE_SUBJECTIVE) {
            return Answer.RICH_TEXT_TYPE;
        }
        // A code that no group matches gets UNKNOWN_TYPE rather than an exception.
        return Answer.UNKNOWN_TYPE;
    }

    // Answer statuses.

    public static boolean isRight(int status) {
        // Each status has a plain code and a _SUBJECT code, and both count, so callers need not
        // know which kind of question it was.
        return status == Answer.STATUS_CORRECT || status == Answer.STATUS_CORRECT_SUBJECT;
    }

    public static boolean isWrong(int status) {
        return status == Answer.STATUS_WRONG || status == Answer.STATUS_WRONG_SUBJECT;
    }

    public static boolean isPartial(int status) {
        return status == Answer.STATUS_PARTIAL || status == Answer.STATUS_PARTIAL_SUBJECT;
    }

    public static boolean isUnanswered(int status) {
        return status == Answer.STATUS_NO_ANSWER || status == Answer.STATUS_NO_ANSWER_SUBJECT;
    }

    // Display text.

    /** Option labels of a choice answer joined by the separator, e.g. "A,C". */
    public static String formatChoiceAnswer(int questionType, ChoiceAnswer answer, String separator) {
        // A missing answer is shown as empty text, not null.
        if (answer == null) {
            return "";
        }
        // ChoiceUtils turns the stored choice into option indexes, and each index becomes a label.
        // The separator goes only between labels, so a single choice gets none.
        int[] choices = ChoiceUtils.parseChoices(answer.getChoice());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < choices.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(ChoiceUtils.getOptionLabel(choices[i]));
        }
        return sb.toString();
    }

    public static String formatAnswer(int questionType, Answer answer, String separator) {
        if (answer instanceof ChoiceAnswer) {
            return formatChoiceAnswer(questionType, (ChoiceAnswer) answer, separator);
        }
        if (answer instanceof BlankFillingAnswer) {
            String[] blanks = ((BlankFillingAnswer) answer).getBlanks();
            // Blanks are joined in their stored order, and a null array gives empty text.
            return blanks == null ? "" : String.join(separator, blanks);
        }
        if (answer instanceof RichTextAnswer) {
            // Rich text and writing answers return their stored text unchanged.
            return ((RichTextAnswer) answer).getAnswer();
        }
        if (answer instanceof WritingAnswer) {
            return ((WritingAnswer) answer).getAnswer();
        }
        // A null answer fails every instanceof test and also ends here.
        return "";
    }

    public static String getAnswerText(int questionType, Answer answer, String separator) {
        return formatAnswer(questionType, answer, separator);
    }
}
