/*
 * Supplies ResultData from ResultModule. get wraps the injected provider with LazyProviders.lazy,
 * so the module receives a LazyValue rather than a resolved value. The static provideResult runs
 * Checks.checkNotNull on whatever the module returns.
 */
package unnamed;

public final class ResultProviderFactory implements ValueFactory<ResultData> {
    public final ResultModule module;
    public final DependencyProvider<ResultData> provider;

    public ResultProviderFactory(ResultModule module, DependencyProvider<ResultData> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ResultProviderFactory create(ResultModule module, DependencyProvider<ResultData> provider) {
        return new ResultProviderFactory(module, provider);
    }

    public static ResultData provideResult(ResultModule module, LazyValue<ResultData> lazyResult) {
        ResultData provideResult = module.provideResult(lazyResult);
        Checks.checkNotNull(provideResult);
        return provideResult;
    }

    @Override
    public ResultData get() {
        return provideResult(this.module, LazyProviders.lazy(this.provider));
    }
}
