/*
 * Builds page listeners that tie a ViewPager to the question loader. attach() hands the pager to
 * the loader, routes the answer card button to the answer sheet and reports the current page.
 * After that, each page change names its question to the data source.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Exercise;

import java.util.List;

/**
 * Joins a solution pager to its data: the question shown is told to the data source, and the
 * answer card button opens the answer sheet of the pager.
 */
public class SolutionPagerFactory {

    public final List<Long> questionIds;
    public final QuestionLoader questionLoader;
    public final AnswerSheet answerSheet;
    public final View answerCardView;

    public SolutionPagerFactory(Exercise exercise, List<Long> questionIds, List<Long> allQuestionIds,
                                QuestionLoader questionLoader, AnswerSheet answerSheet, View answerCardView) {
        this.questionIds = questionIds;
        this.questionLoader = questionLoader;
        this.answerSheet = answerSheet;
        this.answerCardView = answerCardView;
    }

    public PageListener create() {
        return new PageListener();
    }

    public class PageListener extends ViewPager.SimpleOnPageChangeListener {

        public void attach(ViewPager viewPager) {
            questionLoader.viewPager = viewPager;
            viewPager.addOnPageChangeListener(this);
            answerCardView.setOnClickListener(v -> answerSheet.show(viewPager));
            // Reports the page already showing at attach time, since the listener fires only on
            // later changes.
            onPageSelected(viewPager.getCurrentItem());
        }

        @Override
        public void onPageSelected(int position) {
            // Positions past the question list, such as a trailing return page, are ignored.
            if (position < questionIds.size()) {
                questionLoader.dataSource.onQuestionSelected(questionIds.get(position));
            }
        }
    }
}
