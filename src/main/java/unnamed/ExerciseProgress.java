package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;

/**
 * Where the user left an exercise: the sheet position of the last question answered, so that a
 * screen can reopen on the page after it.
 */
public final class ExerciseProgress {

    private ExerciseProgress() {
    }

    /** The highest sheet index among the answered questions, -1 when none is answered. */
    public static int getLastQuestionIndex(ExerciseController controller) {
        int last = -1;
        for (UserAnswer userAnswer : controller.getAnswerState().getAnswers().values()) {
            if (userAnswer.getAnswer() != null && userAnswer.getAnswer().isAnswered()) {
                last = Math.max(last, controller.getQuestionIndex(userAnswer.questionId));
            }
        }
        return last;
    }
}
