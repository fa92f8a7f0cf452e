package unnamed;

/**
 * Hands out the solution screen's one view-model factory delegate.
 */
public final class SolutionViewModelFactoryProvider {

    public static DependencyProvider<SolutionViewModelFactoryDelegate> create(SolutionViewModelFactoryDelegate delegate) {
        return InstanceFactory.create(delegate);
    }
}
