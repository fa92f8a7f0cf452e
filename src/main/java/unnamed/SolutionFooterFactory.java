/*
 * Supplies a provider that builds a new SolutionFooter from the current solution and note editor
 * on each get().
 */
package unnamed;

import com.vallenix.android.business.question.data.Solution;

/** The 参考译文 section of a question. */
public final class SolutionFooterFactory {

    public static DependencyProvider<SolutionFooter> create(DependencyProvider<Solution> solution, DependencyProvider<NoteEditor> noteEditor) {
        return () -> new SolutionFooter(solution.get(), noteEditor.get());
    }
}
