/*
 * Supplies the analysis item list for a question. get() takes a QuestionAnalysis from the injected
 * provider and passes it to AnalysisModule.provideAnalysisItems through the static
 * getAnalysisItems, which callers can also use without a factory instance.
 */
package unnamed;

import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;

import java.util.List;

public final class AnalysisListFactory implements Provider<List<RenderableItem>> {
    public final DependencyProvider<QuestionAnalysis> provider;

    public AnalysisListFactory(DependencyProvider<QuestionAnalysis> provider) {
        this.provider = provider;
    }

    public static AnalysisListFactory create(DependencyProvider<QuestionAnalysis> provider) {
        return new AnalysisListFactory(provider);
    }

    /**
     * Preconditions2.checkNotNull guards the module result, so a null list from provideAnalysisItems is
     * caught here and never handed to callers.
     */
    public static List<RenderableItem> getAnalysisItems(QuestionAnalysis questionAnalysis) {
        List<RenderableItem> analysisItems = AnalysisModule.provideAnalysisItems(questionAnalysis);
        Preconditions2.checkNotNull(analysisItems);
        return analysisItems;
    }

    @Override
    public List<RenderableItem> get() {
        // Each call asks the provider again, so the list is built from whatever QuestionAnalysis
        // the provider returns at that moment.
        return getAnalysisItems(this.provider.get());
    }
}
