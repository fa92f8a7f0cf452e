package unnamed;

/**
 * The solution screen's factory of quick-ask binders, over the graph's delegate.
 */
public final class SolutionTabFactoryProvider {

    public static DependencyProvider<QuickAskPageBinder.PageBinderFactory> create(SolutionTabFactoryDelegate delegate) {
        return InstanceFactory.create(delegate::get);
    }
}
