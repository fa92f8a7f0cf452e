/*
 * Supplies one question's writing analysis lazily: each time the provider is asked, the module
 * builds it from the current question id.
 */
package unnamed;

import com.vallenix.android.business.question.data.WritingAnalysis;

/**
 * The report's writing analysis of one question.
 */
public final class WritingAnalysisFactory {

    public static DependencyProvider<WritingAnalysis> create(SolutionViewModule module, DependencyProvider<Long> questionId) {
        return () -> module.provideWritingAnalysis(questionId.get());
    }
}
