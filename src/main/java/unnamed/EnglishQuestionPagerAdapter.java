/*
 * Supplies the exercise pager with one fragment per page of the view model's suite source, plus
 * one answer-card page at the end. getCount and getItem both read the suite source, which
 * getSuiteSource builds only once the exercise's navigator and questions have loaded, so the pager
 * must not ask for pages before then. getItem tests the last position first, then read pages, then
 * picks the fragment by the type of the suite's first question.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishAnswerCardFragment;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishNormalFragment;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishWritingFragment;
import com.vallenix.android.question.common.fragment.ChapterFragment;

/**
 * The English exercise's pages: a chapter's read page, one page per question suite, and the
 * answer card as the end page.
 */
public class EnglishQuestionPagerAdapter extends FragmentPageAdapter {
    public final String tiCourse;
    public final EnglishQuestionViewModel viewModel;

    public EnglishQuestionPagerAdapter(FragmentManager fragmentManager, String tiCourse, EnglishQuestionViewModel viewModel) {
        super(fragmentManager);
        this.tiCourse = tiCourse;
        this.viewModel = viewModel;
    }

    @Override
    public int getCount() {
        // The extra page is the answer card: 4 source pages give a count of 5, with positions 0 to
        // 3 from the source and 4 for the card.
        return viewModel.getSuiteSource().getPageCount() + 1;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ExerciseSuiteSource source = viewModel.getSuiteSource();
        // Checked before the source is asked, since the last position lies past the source's own
        // pages.
        if (position == getCount() - 1) {
            return EnglishAnswerCardFragment.newInstance(tiCourse, true);
        }
        if (source.isReadPage(position)) {
            // A read page shows the chapter of the first question index on that page.
            return ChapterFragment.newInstance(source.navigator.getChapter(source.getFirstIndexOfPage(position)));
        }
        QuestionSuite suite = source.getSuite(position);
        // The first question's type chooses the fragment for the whole suite, so each suite
        // reached here needs at least one question.
        int type = suite.getQuestions().get(0).getType();
        if (QuestionTypes.isWriting(type)) {
            return EnglishWritingFragment.newInstance(tiCourse, position, false);
        }
        return EnglishNormalFragment.newInstance(tiCourse, position);
    }
}
