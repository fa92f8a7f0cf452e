/*
 * Hands a view model provider the answer card's model, built from the key and question ids fixed
 * when this factory is made.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/** Creates a screen's AnswerCardViewModel for the card's key and questions. */
public class AnswerCardViewModelFactory {

    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final String key;
        public final List<Long> questionIds;

        public Factory(String key, List<Long> questionIds) {
            this.key = key;
            this.questionIds = questionIds;
        }

        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            // Each call builds a new model; cast throws ClassCastException unless the requested
            // class accepts an AnswerCardViewModel.
            return modelClass.cast(new AnswerCardViewModel(key, questionIds));
        }
    }
}
