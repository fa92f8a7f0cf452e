package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The solution screen's pager adapter, from its solutions, its answers, the per-question view
 * builder and the (nullable) factory of the page after the last question.
 */
public final class SolutionPresenterFactory {

    public static DependencyProvider<SolutionPresenter> create(DependencyProvider<SolutionRepo> solutionRepo,
                                                               DependencyProvider<AnswerProvider> answers,
                                                               DependencyProvider<SolutionViewComponentSpec.SolutionViewComponentBuilderSpec> viewBuilder,
                                                               DependencyProvider<AnswerLookup<ViewGroup, View>> viewFactory) {
        return () -> new SolutionPresenter(solutionRepo.get(), answers.get(), viewBuilder, viewFactory.get());
    }
}
