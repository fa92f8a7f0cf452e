package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.InputQuestionFragment;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.OptionQuestionFragment;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;

import java.util.Collections;
import java.util.List;

/**
 * The pages of the timed math exercise, one question each: a choice question gets the option
 * page, any other the input page, both in the adapter's mode (0 the question, 1 the solution).
 */
public class QuestionPagerAdapter extends BaseFragmentPagerAdapter {

    public final int mode;
    public Report report;

    public QuestionPagerAdapter(@NonNull FragmentManager fm, int mode) {
        super(fm);
        this.mode = mode;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    public List<Report.QuestionsBean> getQuestions() {
        return report == null ? Collections.emptyList() : report.questions;
    }

    @Override
    public int getCount() {
        return report == null ? 0 : report.getQuestionCount();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Report.QuestionsBean question = report.questions.get(position);
        if (question.isChoice()) {
            return OptionQuestionFragment.newInstance(mode, question.id);
        }
        return InputQuestionFragment.newInstance(mode, question.id);
    }

    /**
     * The page the pager shows, null before the pager has made it.
     */
    public Fragment getCurrentFragment(ViewPager viewPager) {
        return findFragment(viewPager.getCurrentItem());
    }
}
