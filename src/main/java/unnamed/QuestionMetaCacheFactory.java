package unnamed;

import com.vallenix.android.business.question.data.QuestionMeta;

public final class QuestionMetaCacheFactory implements Provider<Cache2<Long, QuestionMeta>> {
    public final DependencyProvider<SheetRepo> provider;

    public QuestionMetaCacheFactory(DependencyProvider<SheetRepo> provider) {
        this.provider = provider;
    }

    @Override
    public Cache2<Long, QuestionMeta> get() {
        // Each get reads the cache from the repository again; nothing is kept here.
        return provideQuestionMetaCache(provider.get());
    }

    public static QuestionMetaCacheFactory create(DependencyProvider<SheetRepo> provider) {
        return new QuestionMetaCacheFactory(provider);
    }

    public static Cache2<Long, QuestionMeta> provideQuestionMetaCache(SheetRepo provider) {
        Cache2<Long, QuestionMeta> cache = provider.metas;
        // A null from the repository is checked here before it reaches callers.
        Preconditions2.checkNotNull(cache);
        return cache;
    }
}
