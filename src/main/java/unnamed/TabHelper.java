/*
 * Keeps a question index view in step with a solution pager and points the action bar at the
 * question on screen. attach gives the index a page count equal to the id list's size, the same
 * heading for every page, and a per-page mode worked out from that question's solution, the user's
 * answer and its analysis, all read from the loader's data source. It then binds the actions to
 * the ids and passes them the selected id on every page change, and once for the page already
 * showing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.question.exercise.solution.view.PagerExerciseSolutionView;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.QuestionIndexView;

import java.util.List;

/**
 * The index over a solution pager: the heading, the number of the question shown and whether it
 * was answered right, kept with the page; the bar's actions follow the question shown.
 */
public class TabHelper {

    public final SolutionHeaderHelper headerHelper;
    public final SolutionActionHelper actionHelper;
    public final QuestionLoader questionLoader;

    public TabHelper(SolutionHeaderHelper headerHelper, SolutionActionHelper actionHelper, QuestionLoader questionLoader) {
        this.headerHelper = headerHelper;
        this.actionHelper = actionHelper;
        this.questionLoader = questionLoader;
    }

    public void attach(QuestionIndexView indexView, ViewPager viewPager, List<Long> questionIds) {
        SolutionDataSource dataSource = questionLoader.dataSource;
        new PagerExerciseSolutionView.PageIndexSynchronizer(
                indexView,
                questionIds.size(),
                position -> headerHelper.getTitle(),
                null,
                position -> {
                    // Pages and ids share positions, so the pager must hold exactly one page per
                    // id, in list order.
                    long questionId = questionIds.get(position);
                    Solution solution = dataSource.getSolution(questionId);
                    // With no recorded answer, the mode is resolved from a null answer.
                    UserAnswer userAnswer = dataSource.getUserAnswer(questionId);
                    return QuestionIndexModes.resolveQuestionMode(
                            solution,
                            userAnswer != null ? userAnswer.answer : null,
                            dataSource.getAnalysis(questionId));
                }
        ).attach(viewPager);
        actionHelper.bind(questionIds);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                actionHelper.onQuestionSelected(questionIds.get(position));
            }
        });
        // ViewPager reports no selection for the page it already shows, so the first id is handed
        // over here by hand.
        actionHelper.onQuestionSelected(questionIds.get(viewPager.getCurrentItem()));
    }
}
