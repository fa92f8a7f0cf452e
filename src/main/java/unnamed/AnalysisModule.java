/*
 * Returns at most one item, and its view is built only when the list creates it:
 * SolutionRenderUtils fills a card list with the composition sections, and the cards are stacked
 * in a vertical layout. An empty list comes back when there is no composition analysis, or when
 * the analysis has neither analysed nor suggestion paragraphs.
 */
package unnamed;

import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.ExerciseAnalysis;
import com.vallenix.android.gwy.question.common.SolutionRenderUtils;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of a question's solution that come from its analysis in the report: a composition's
 * score analysis and suggestions, as SolutionRenderUtils.addCompositionSections makes them.
 */
public final class AnalysisModule {

    private AnalysisModule() {
    }

    public static List<RenderableItem> provideAnalysisItems(QuestionAnalysis analysis) {
        List<RenderableItem> items = new ArrayList<>();
        // The null checks go through analysis and then exerciseAnalysis; a null at either step
        // means there is no composition.
        ExerciseAnalysis.CompositionAnalysis composition = analysis != null && analysis.exerciseAnalysis != null
                ? analysis.exerciseAnalysis.compositionAnalysis : null;
        if (composition == null || (CollectionUtils.isEmpty(composition.analyseParagraphDetails)
                && CollectionUtils.isEmpty(composition.suggestionParagraphDetails))) {
            return items;
        }
        RenderableItem item = new RenderableItem(AnalysisModule.class.hashCode());
        item.viewCreator = group -> {
            List<ViewHolderItem> cards = new ArrayList<>();
            // The lambda holds a reference to the analysis, so the sections show it as it is when
            // the view is created, not as it was when the item was made.
            SolutionRenderUtils.addCompositionSections(group.getContext(), analysis, cards);
            LinearLayout layout = new LinearLayout(group.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            for (ViewHolderItem card : cards) {
                ViewUtils.addMatchWrapContent(layout, card.getView());
            }
            return ViewHolders.createHolder(layout);
        };
        item.setVisible(true);
        items.add(item);
        return items;
    }
}
