package unnamed;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.view.OptionButton;

/**
 * An exercise whose pages answer its questions in place (the recite exercise): besides the
 * exercise itself, each question's solution and the option states the user left on it.
 */
public interface ExerciseDataSource extends ExerciseController, StateProvider {

    /** The question's solution; null until the exercise has loaded. */
    Question getSolution(long questionId);

    /** Keeps the option states (selected, excluded) of the question, for when its page is made again. */
    void saveStates(long questionId, OptionButton.QuestionState[] states);

    /** Keeps the answer and hands it to the answer sync, which posts it before the exercise is handed in. */
    default void saveAnswer(long questionId, Answer answer) {
        setAnswer(questionId, answer);
        getAnswerSyncer().saveAnswer(getAnswerState().getUserAnswer(questionId));
    }
}
