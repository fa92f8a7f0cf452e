package unnamed;

import com.vallenix.android.question.common.data.Note;

public final class NoteCacheFactory implements Provider<Cache2<Long, Note>> {
    public final DependencyProvider<NoteRepository> provider;

    public NoteCacheFactory(DependencyProvider<NoteRepository> provider) {
        this.provider = provider;
    }

    public static NoteCacheFactory create(DependencyProvider<NoteRepository> provider) {
        return new NoteCacheFactory(provider);
    }

    public static Cache2<Long, Note> provideNoteCache(NoteRepository repository) {
        Cache2<Long, Note> cache = NoteModule.INSTANCE.provideNoteCache(repository);
        Preconditions2.checkNotNull(cache);
        return (Cache2<Long, Note>) cache;
    }

    @Override
    public Cache2<Long, Note> get() {
        // Every call asks the provider for a repository and goes through NoteModule again; nothing
        // is kept in this factory.
        return provideNoteCache(this.provider.get());
    }
}
