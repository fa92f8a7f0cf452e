package unnamed;

import com.vallenix.android.business.question.data.QuestionMeta;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;

/**
 * The answer summary under the question: the correct answer and the user's, the time spent and
 * the site's accuracy. It shows once the question's meta has loaded, when AnswerSummaryPresenter
 * has something to show for it.
 */
public class SolutionHeader extends RenderableItem {
    public SolutionHeader(String tiCourse, Solution solution, UserAnswer userAnswer, Cache2<Long, QuestionMeta> metas, Settings settings, MarkRenderer owner) {
        super(SolutionHeader.class.hashCode());
        changeCallback = item -> metas.get(solution.getId()).observe(owner, meta -> {
            if (!AnswerSummaryPresenter.shouldShowStatistics(solution, meta, userAnswer)) {
                setVisible(false);
                return;
            }
            viewCreator = group -> ViewHolders.createHolder(new PanelContainerView(group.getContext(),
                    new AnswerSummaryPresenter(group.getContext(), tiCourse, solution, userAnswer, settings.statisticsLabel, meta)));
            setVisible(true);
        });
    }

    /** How the summary is worded on this screen. */
    public static class Settings {
        /** The label of the site's accuracy. */
        public final String statisticsLabel;

        public Settings(String statisticsLabel) {
            this.statisticsLabel = statisticsLabel;
        }
    }
}
