/*
 * Gives a provider that builds a new SolutionSectionItem2 on each get(), using whatever the
 * solution and note-editor providers return then.
 */
package unnamed;

import com.vallenix.android.business.question.data.Solution;

/**
 * The 解析 section of a question's solution.
 */
public final class TipViewFactory {

    public static DependencyProvider<SolutionSectionItem2> create(DependencyProvider<Solution> solution, DependencyProvider<NoteEditor> noteEditor) {
        return () -> new SolutionSectionItem2(solution.get(), noteEditor.get());
    }
}
