package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The solutions of an exercise's questions, read in one request of the course's question bank, for
 * the pages of a solution pager; the screen that holds the pager hands them to its pages.
 */
public class QuestionLoader implements SolutionPage {

    public final String tiCourse;
    public final BaseActivity activity;
    public final SolutionDataProvider dataSource = new SolutionDataProvider();
    public List<Long> questionIds = new ArrayList<>();
    public ViewPager viewPager;

    public QuestionLoader(String tiCourse, BaseActivity activity) {
        this.tiCourse = tiCourse;
        this.activity = activity;
        dataSource.setTiCourse(tiCourse);
    }

    /**
     * Reads the solutions of the questions; it blocks while the request runs, so call it off the
     * main thread.
     */
    public void loadQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
        dataSource.setQuestionIds(questionIds);
        dataSource.load();
    }

    @Override
    public SolutionProvider getViewModelProvider() {
        return dataSource;
    }

    @Override
    public SolutionDataSource getSolutionViewModel() {
        return dataSource;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public List<Long> getExerciseIds() {
        return questionIds;
    }

    @Override
    public int getPageCount() {
        return questionIds.size();
    }

    @Override
    public void setCurrentPage(int pageIndex) {
        if (viewPager != null && pageIndex >= 0 && pageIndex < questionIds.size()) {
            viewPager.setCurrentItem(pageIndex);
        }
    }

    @Override
    public void onFavoriteChanged(boolean favorite, long questionId) {
        ComponentLookup.adjustCount(activity, favorite, questionId);
    }
}
