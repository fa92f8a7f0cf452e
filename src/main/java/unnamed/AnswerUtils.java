package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ImagesAnswer;

/** Answers of questions as solutions show them. */
public class AnswerUtils {

    /** Whether the question has a correct answer that its solution can show. */
    public static Boolean getCorrectAnswer(Question question) {
        return question != null && question.correctAnswer != null;
    }

    /**
     * The answer of a subjective question as it stands: the one given so far, else an empty one
     * of its kind (answer photos on a hand-marked sheet, else the question type's answer).
     */
    public static Answer createAnswer(Exercise exercise, Solution solution, @Nullable Answer oldAnswer) {
        if (oldAnswer != null) {
            return oldAnswer;
        }
        if (exercise.getSheet() != null && SheetTypes.isGroup130(exercise.getSheet().getType())) {
            return new ImagesAnswer();
        }
        return new UserAnswer(QuestionTypeChecker.getAnswerType(solution.getType()), solution.getId(), 0).getAnswer();
    }

    /**
     * The user answer of the question at index with the given answer; the time spent so far and
     * the flags of the old one are kept.
     */
    public static UserAnswer buildUserAnswer(long questionId, int index, String tiCourse,
                                             @Nullable UserAnswer oldAnswer, Answer answer) {
        UserAnswer userAnswer = new UserAnswer();
        if (oldAnswer != null) {
            userAnswer.setTime(oldAnswer.getTime());
            userAnswer.flag = oldAnswer.flag;
        }
        userAnswer.setQuestionId(questionId);
        userAnswer.setQuestionIndex(index);
        userAnswer.setAnswer(answer);
        return userAnswer;
    }
}
