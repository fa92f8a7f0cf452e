package unnamed;

import com.vallenix.android.question.common.view.OptionButton;

/**
 * The option states kept for a question (selected, excluded), which EnglishQuestionView shows in
 * place of the ones it builds from the answer; null when none are kept.
 */
public interface StateProvider {

    OptionButton.QuestionState[] getStates(long questionId);
}
