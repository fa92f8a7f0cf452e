package unnamed;

import com.vallenix.android.business.question.data.QuestionMeta;

public final class QuestionMetaCacheFactory implements Provider<Cache2<Long, QuestionMeta>> {
    public final DependencyProvider<NoteRepository> provider;

    public QuestionMetaCacheFactory(DependencyProvider<NoteRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Cache2<Long, QuestionMeta> get() {
        // Each get builds the cache again through NoteModule; nothing is kept here.
        return provideQuestionMetaCache(provider.get());
    }

    public static QuestionMetaCacheFactory create(DependencyProvider<NoteRepository> provider) {
        return new QuestionMetaCacheFactory(provider);
    }

    public static Cache2<Long, QuestionMeta> provideQuestionMetaCache(NoteRepository provider) {
        Cache2<Long, QuestionMeta> cache = NoteModule.questionMetaCache(provider);
        // A null from the module is checked here before it reaches callers.
        Preconditions2.checkNotNull(cache);
        return cache;
    }
}
