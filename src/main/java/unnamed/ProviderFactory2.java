package unnamed;

public final class ProviderFactory2 implements Provider<WrappedDependency> {

    public final DependencyProvider<SourceDependency> sourceProvider;

    public ProviderFactory2(DependencyProvider<SourceDependency> dependencyProvider) {
        this.sourceProvider = dependencyProvider;
    }

    public static ProviderFactory2 create(DependencyProvider<SourceDependency> sourceProvider) {
        return new ProviderFactory2(sourceProvider);
    }

    public static WrappedDependency newInstance(SourceDependency source) {
        return new WrappedDependency(source);
    }

    /**
     * Every call builds a new WrappedDependency and asks sourceProvider for its source again.
     * Nothing is cached.
     */
    @Override
    public WrappedDependency get() {
        return newInstance(this.sourceProvider.get());
    }
}
