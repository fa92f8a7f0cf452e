package unnamed;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelStoreOwner;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.question.common.extra_service.QuestionCard;

import java.util.Arrays;
import java.util.List;

public class SolutionCardLoader {

    /**
     * Cards come from an AnswerViewModel held in the given store, so callers sharing a store
     * share one view model.
     */
    public static Cache2<Long, QuestionCard> buildSolutionCards(
            String solutionId,
            SolutionParams solutionParams,
            Exercise exercise,
            List<Long> ids,
            SolutionRepo solutionRepository,
            AnswerProvider answerRepository,
            ViewModelStoreOwner viewModelStoreProvider) {
        // The exercise type the cards are asked for: 5 when isTxy() holds, otherwise 1.
        int preload = solutionParams.isTxy() ? 5 : 1;
        AnswerViewModel viewModel = new ViewModelProviderFactory(viewModelStoreProvider).get(AnswerViewModel.class);
        viewModel.loadCards(solutionId, preload, Arrays.asList(1, 2),
                exercise,
                ids,
                id -> solutionRepository.getSolution(id).getValue(),
                answerRepository::getUserAnswer);
        // A card not kept yet is asked for as its live data is handed out.
        return questionId -> {
            if (viewModel.getCachedCard(questionId) == null) {
                viewModel.requestCard(questionId);
            }
            return viewModel.getCardData(questionId);
        };
    }

    @Nullable
    public static PointProvider<Integer> defaultCount() {
        // Never returns null, and always yields 3.
        return () -> 3;
    }
}
