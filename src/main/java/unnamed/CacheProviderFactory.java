package unnamed;

import com.vallenix.android.question.common.data.Note;

/**
 * The notes of the page's questions, by question id.
 */
public final class CacheProviderFactory {

    public static DependencyProvider<Cache2<Long, Note>> create() {
        return ExerciseHelper2::getNoteCache;
    }
}
