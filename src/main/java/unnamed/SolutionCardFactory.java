/*
 * Defers building the section: the solution and note editor are fetched only when the returned
 * provider is called, once per call.
 */
package unnamed;

import com.vallenix.android.business.question.data.Solution;

/** The 名师审题 section of a question. */
public final class SolutionCardFactory {

    public static DependencyProvider<SolutionCard> create(DependencyProvider<Solution> solution, DependencyProvider<NoteEditor> noteEditor) {
        return () -> new SolutionCard(solution.get(), noteEditor.get());
    }
}
