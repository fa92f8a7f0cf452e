/*
 * Builds note sections from providers for the course, question, note cache and owner.
 */
package unnamed;

import com.vallenix.android.question.common.data.Note;

/** The note section of a question. */
public final class NoteSectionFactory {

    public static DependencyProvider<NoteSection> create(DependencyProvider<String> tiCourse, DependencyProvider<Long> questionId, DependencyProvider<QuestionApi> questionApi, DependencyProvider<Cache2<Long, Note>> notes, DependencyProvider<MarkRenderer> owner, DependencyProvider<ResultLauncher> session) {
        // The providers are read on each get, so every call builds a new section from their
        // current values.
        return () -> new NoteSection(tiCourse.get(), questionId.get(), notes.get(), owner.get());
    }
}
