package unnamed;

import java.util.List;

/**
 * Every get() builds a new tracker from fresh provider values; nothing is cached.
 */
public final class SuiteRepositoryFactory implements BindingFactory<SuiteSelectionTracker> {

    public final DependencyProvider<AnalysisData> inputProvider;
    public final DependencyProvider<FnInfo> fnProvider;
    public final DependencyProvider<List<RenderableItem>> listProvider;

    public SuiteRepositoryFactory(
            DependencyProvider<AnalysisData> inputProvider,
            DependencyProvider<FnInfo> fnProvider,
            DependencyProvider<List<RenderableItem>> listProvider) {
        this.inputProvider = inputProvider;
        this.fnProvider = fnProvider;
        this.listProvider = listProvider;
    }

    /**
     * Static so that callers holding plain values can build a tracker without providers.
     */
    public static SuiteSelectionTracker provideSuite(
            AnalysisData data, FnInfo a, List<RenderableItem> b) {
        SuiteSelectionTracker c = SelectionTrackerFactory.newSelectionTracker(data, a, b);
        Preconditions2.checkNotNull(c);
        return c;
    }

    @Override
    public SuiteSelectionTracker get() {
        return provideSuite(
                inputProvider.get(),
                fnProvider.get(),
                listProvider.get());
    }

    public static SuiteRepositoryFactory create(
            DependencyProvider<AnalysisData> inputProvider,
            DependencyProvider<FnInfo> fnProvider,
            DependencyProvider<List<RenderableItem>> listProvider) {
        return new SuiteRepositoryFactory(
                inputProvider,
                fnProvider,
                listProvider);
    }

}
