/*
 * Wraps twelve providers in one that builds the solution screen's page. Nothing is resolved when
 * create is called, and every get() resolves each provider once and passes the results to a new
 * SolutionUI.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.objective.IndexManager;
import com.vallenix.android.exercise.objective.solution.SolutionUI;

import java.util.List;

/**
 * The solution screen's page, from the twelve parts of the graph in the order SolutionUI takes
 * them.
 */
public final class SolutionUiFactory {

    /**
     * The returned provider keeps no instance, so two get() calls give two pages; whether those
     * pages share parts depends on what each argument provider returns.
     */
    public static DependencyProvider<SolutionUI> create(DependencyProvider<Exercise> exercise,
                                                        DependencyProvider<SolutionRepo> solutionRepo,
                                                        DependencyProvider<AnswerProvider> answers,
                                                        DependencyProvider<List<Long>> sheetIds,
                                                        DependencyProvider<IndexManager> indexManager,
                                                        DependencyProvider<SolutionNavigator> navigator,
                                                        DependencyProvider<SolutionPresenter> presenter,
                                                        DependencyProvider<QuickAskPageBinder.PageBinderFactory> quickAsk,
                                                        DependencyProvider<FeatureFlags> featureFlags,
                                                        DependencyProvider<SolutionFilter> filter,
                                                        DependencyProvider<QuizWindow> footer,
                                                        DependencyProvider<BaseActivity> activity) {
        // Java reads the providers left to right in SolutionUI's argument order, so a provider
        // that throws stops the build before the later ones are read.
        return () -> new SolutionUI(exercise.get(), solutionRepo.get(), answers.get(), sheetIds.get(),
                indexManager.get(), navigator.get(), presenter.get(), quickAsk.get(), featureFlags.get(),
                filter.get(), footer.get(), activity.get());
    }
}
