package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.question.common.extra_service.QuestionCard;

import java.util.Arrays;
import java.util.List;

public class SolutionCardLoader {

    /**
     * Cards come from a SolutionViewModel held in the given store, so callers sharing a store
     * share one view model.
     */
    public static Cache2<Long, QuestionCard> buildSolutionCards(
            String solutionId,
            SolutionParams solutionParams,
            Exercise exercise,
            List<Long> ids,
            SolutionRepository solutionRepository,
            AnswerRepository answerRepository,
            ViewModelStoreProvider viewModelStoreProvider) {
        // Preload count passed to loadCards: 5 when isTxy() holds, otherwise 1.
        int preload = solutionParams.isTxy() ? 5 : 1;
        SolutionViewModel viewModel = new ViewModelProviderFactory(viewModelStoreProvider).get(SolutionViewModel.class);
        viewModel.loadCards(solutionId, preload, Arrays.asList(1, 2),
                exercise,
                ids,
                id -> solutionRepository.loadQuestion(id).get(),
                answerRepository::getAnswer);
        return DataSourcesKt.fromViewPagerModel(viewModel);
    }

    @Nullable
    public static PointProvider<Integer> defaultCount() {
        // Never returns null, and always yields 3.
        return () -> 3;
    }
}
