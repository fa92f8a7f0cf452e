/*
 * Returns a provider that resolves all seven providers only when get is called, and hands their
 * values to SolutionCardLoader.buildSolutionCards.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.question.common.extra_service.QuestionCard;

import java.util.List;

/**
 * The extra-service cards (the quick-ask entry) of a solution screen's questions, asked from the
 * server as each question is shown.
 */
public final class QuestionCardCacheFactory {

    public static DependencyProvider<Cache2<Long, QuestionCard>> create(DependencyProvider<String> tiCourse,
                                                                        DependencyProvider<SolutionParams> solutionParams,
                                                                        DependencyProvider<Exercise> exercise,
                                                                        DependencyProvider<List<Long>> sheetIds,
                                                                        DependencyProvider<SolutionRepo> solutionRepo,
                                                                        DependencyProvider<AnswerProvider> answers,
                                                                        DependencyProvider<ViewModelStoreOwner> owner) {
        // Nothing is read while create runs. Each get resolves every provider anew and calls
        // buildSolutionCards again, so a caller that needs one shared cache must keep the first
        // result itself.
        return () -> SolutionCardLoader.buildSolutionCards(tiCourse.get(), solutionParams.get(), exercise.get(),
                sheetIds.get(), solutionRepo.get(), answers.get(), owner.get());
    }
}
