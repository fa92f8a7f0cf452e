package unnamed;

import com.vallenix.android.question.common.data.Note;

public final class NoteCacheFactory implements Provider<Cache2<Long, Note>> {
    public final DependencyProvider<SheetRepo> provider;

    public NoteCacheFactory(DependencyProvider<SheetRepo> provider) {
        this.provider = provider;
    }

    public static NoteCacheFactory create(DependencyProvider<SheetRepo> provider) {
        return new NoteCacheFactory(provider);
    }

    public static Cache2<Long, Note> provideNoteCache(SheetRepo repository) {
        Cache2<Long, Note> cache = repository.notes;
        Preconditions2.checkNotNull(cache);
        return cache;
    }

    @Override
    public Cache2<Long, Note> get() {
        // Every call asks the provider for a repository and reads its note cache again; nothing
        // is kept in this factory.
        return provideNoteCache(this.provider.get());
    }
}
