/*
 * Provider that builds a SelectionTracker from three dependency providers through
 * SelectionTrackerFactory.newSelectionTracker. get fetches all three inputs on every call, so
 * nothing is cached here.
 */
package unnamed;

import java.util.List;

public final class SuiteRepositoryFactory implements Provider<SelectionTracker> {

    public final DependencyProvider<AnalysisData> inputProvider;
    public final DependencyProvider<SolutionHeader> fnProvider;
    public final DependencyProvider<List<RenderableItem>> listProvider;

    public SuiteRepositoryFactory(
            DependencyProvider<AnalysisData> inputProvider,
            DependencyProvider<SolutionHeader> fnProvider,
            DependencyProvider<List<RenderableItem>> listProvider) {
        this.inputProvider = inputProvider;
        this.fnProvider = fnProvider;
        this.listProvider = listProvider;
    }

    public static SelectionTracker provideSuite(
            AnalysisData data, SolutionHeader a, List<RenderableItem> b) {
        SelectionTracker c = SelectionTrackerFactory.newSelectionTracker(data, a, b);
        Preconditions2.checkNotNull(c);
        return c;
    }

    @Override
    public SelectionTracker get() {
        // Inputs are fetched in this order: analysis data, solution header, then item list.
        return provideSuite(
                inputProvider.get(),
                fnProvider.get(),
                listProvider.get());
    }

    /**
     * Static factory equivalent to the constructor; provideSuite builds a tracker directly from
     * values, without providers.
     */
    public static SuiteRepositoryFactory create(
            DependencyProvider<AnalysisData> inputProvider,
            DependencyProvider<SolutionHeader> fnProvider,
            DependencyProvider<List<RenderableItem>> listProvider) {
        return new SuiteRepositoryFactory(
                inputProvider,
                fnProvider,
                listProvider);
    }

}
