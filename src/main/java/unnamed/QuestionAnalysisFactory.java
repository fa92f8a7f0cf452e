/*
 * Defers the analysis lookup: each get reads the current question id and asks the module again.
 */
package unnamed;

import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;

/**
 * The report's analysis of one question.
 */
public final class QuestionAnalysisFactory {

    public static DependencyProvider<QuestionAnalysis> create(SolutionViewModule module, DependencyProvider<Long> questionId) {
        return () -> module.provideAnalysis(questionId.get());
    }
}
