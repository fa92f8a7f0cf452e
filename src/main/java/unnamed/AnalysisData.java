package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.gwy.question.common.SolutionRenderUtils;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;

import java.util.ArrayList;
import java.util.List;

/**
 * The question's own cards on its solution page: its text and options (or material, answer
 * areas…) with the user's answer marked, and the analysis of the answer that the report holds,
 * chosen by question type as SolutionRenderUtils.createCardsForQuestionType does. They scroll in
 * the page's list, which is handed in as view.
 */
public class AnalysisData {
    public final List<RenderableItem> items = new ArrayList<>();

    public AnalysisData(Solution solution, UserAnswer userAnswer, QuestionAnalysis analysis, PrimeManualUserAnswer primeAnswer, WritingAnalysis writingAnalysis, View view, NoteEditor helper, FragmentActivity activity) {
        // The report of the question: its analysis, else its hand-marked answer, else its writing
        // analysis; a hand-marked answer brings the analysis attached to it.
        Object report = analysis != null ? analysis : primeAnswer != null ? primeAnswer : writingAnalysis;
        QuestionAnalysis questionAnalysis = analysis;
        if (questionAnalysis == null && primeAnswer != null) {
            questionAnalysis = primeAnswer.attachedQuestionAnalysis;
        }
        List<ViewHolderItem> cards = SolutionRenderUtils.createCardsForQuestionType(activity, solution, null, userAnswer, report, questionAnalysis, (ViewGroup) view, helper);
        for (ViewHolderItem card : cards) {
            RenderableItem item = new RenderableItem(AnalysisData.class.hashCode());
            item.viewCreator = group -> {
                View cardView = card.getView();
                // A card with nothing to show keeps an empty row.
                return ViewHolders.createHolder(cardView != null ? cardView : new Space(group.getContext()));
            };
            item.setVisible(true);
            items.add(item);
        }
    }
}
