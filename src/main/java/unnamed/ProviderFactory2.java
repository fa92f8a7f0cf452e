package unnamed;

public final class ProviderFactory2 implements Provider<AnswerStateSource> {

    public final DependencyProvider<AnswerSource> sourceProvider;

    public ProviderFactory2(DependencyProvider<AnswerSource> dependencyProvider) {
        this.sourceProvider = dependencyProvider;
    }

    public static ProviderFactory2 create(DependencyProvider<AnswerSource> sourceProvider) {
        return new ProviderFactory2(sourceProvider);
    }

    public static AnswerStateSource newInstance(AnswerSource source) {
        return new AnswerStateSource(source);
    }

    /**
     * Every call builds a new AnswerStateSource and asks sourceProvider for its source again.
     * Nothing is cached.
     */
    @Override
    public AnswerStateSource get() {
        return newInstance(this.sourceProvider.get());
    }
}
