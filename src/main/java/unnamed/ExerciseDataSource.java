package unnamed;

import com.vallenix.android.business.question.data.Question;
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
}
