package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rows of a scanned answer sheet and whether they are all answered. User answers are keyed by
 * the question's position in the sheet, as Exercise.putUserAnswers keeps them.
 */
public final class AnswerSheetUtils {

    private AnswerSheetUtils() {
    }

    /**
     * One slot per sheet question, in sheet order: count is the question type, status the number
     * of options (choice) or inputs (blank filling) from statusMap. A slot holds the exercise's own
     * answer object, created and stored when a choice or blank question has none, so what the rows
     * edit is what the submit uploads. Questions the card can't take, or that did not load, get an
     * answer that the row shows as unsupported and that is not stored.
     */
    public static List<AnswerSlot> buildSlots(Exercise exercise, Map<Long, Question> questionMap,
                                              Map<Long, Integer> statusMap) {
        List<AnswerSlot> slots = new ArrayList<>();
        long[] questionIds = exercise.getSheet().getQuestionIds();
        Map<Long, UserAnswer> userAnswers = exercise.getUserAnswers();
        for (int i = 0; i < questionIds.length; i++) {
            long questionId = questionIds[i];
            Question question = questionMap.get(questionId);
            int type = question == null ? 0 : question.getType();
            Integer status = statusMap.get(questionId);
            UserAnswer userAnswer = userAnswers.get((long) i);
            if (userAnswer == null || userAnswer.getAnswer() == null) {
                userAnswer = new UserAnswer(QuestionTypeChecker.getAnswerType(type), questionId, i);
                if (QuestionTypeChecker.getTypeCode(type) != 0) {
                    userAnswers.put((long) i, userAnswer);
                }
            }
            slots.add(new AnswerSlot(i, type, status == null ? 0 : status, userAnswer.getAnswer()));
        }
        return slots;
    }

    /**
     * True when every sheet question that the card can take (choice or blank filling) has a done
     * answer; questions that did not load or that the card can't take are not asked for.
     */
    public static boolean isAllAnswered(Sheet sheet, Map<Long, UserAnswer> userAnswers,
                                        Map<Long, Question> questionMap) {
        long[] questionIds = sheet.getQuestionIds();
        for (int i = 0; i < questionIds.length; i++) {
            Question question = questionMap.get(questionIds[i]);
            if (question == null || QuestionTypeChecker.getTypeCode(question.getType()) == 0) {
                continue;
            }
            UserAnswer userAnswer = userAnswers.get((long) i);
            Answer answer = userAnswer == null ? null : userAnswer.getAnswer();
            if (answer == null || !answer.isDone()) {
                return false;
            }
        }
        return true;
    }
}
