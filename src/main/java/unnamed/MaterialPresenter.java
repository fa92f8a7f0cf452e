/*
 * Shows a list of solutions in a ViewPager, one page per solution in list order. bind hooks the
 * adapter into a subjective-view binding and keeps the question index view in step with the
 * selected page. Each page's view comes from a question component built on demand, fed the
 * solution, that solution's answer live data from the answer state, and the hosting context as
 * options. The pager's add and remove callbacks put these page views into the container and take
 * them out again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.exercise.sujective.UserAnswerStateImpl;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.databinding.ExerciseSubjectiveViewBinding;
import com.vallenix.android.question.common.view.QuestionIndexView;

import java.util.List;

/**
 * The questions' pager of the subjective page: one page a question, in the exercise's order, each
 * built by the question's own component from the question and its answer in the answer state. The
 * index above it shows which question is on.
 */
public class MaterialPresenter extends PagerAdapter {
    public final List<Solution> solutions;
    /**
     * Kept as a provider rather than a builder: get() is called on every page instantiation, so
     * each page builds its own component.
     */
    public final DependencyProvider<QuestionComponent.Builder> componentBuilder;
    public final UserAnswerStateImpl answerState;

    public MaterialPresenter(List<Solution> solutions, DependencyProvider<QuestionComponent.Builder> componentBuilder, UserAnswerStateImpl answerState) {
        this.solutions = solutions;
        this.componentBuilder = componentBuilder;
        this.answerState = answerState;
    }

    public void bind(ExerciseSubjectiveViewBinding binding) {
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setAdapter(this);
        // ViewPager does not call onPageSelected for the page shown first, so the index for
        // position 0 is set here by hand; with an empty list it shows 0 of 0.
        showIndex(binding.questionIndex, 0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(binding.questionIndex, position);
            }
        });
    }

    public final void showIndex(QuestionIndexView indexView, int index) {
        // The count is always the whole solution list's size, and the index is the pager position
        // passed through unchanged.
        indexView.setIndex(indexView.getResources().getString(R.string.subjective_question_index_title), solutions.size(), index, QuestionIndexView.Mode.QUESTION);
    }

    @Override
    public int getCount() {
        return solutions.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Solution solution = solutions.get(position);
        // The pager lives in the screen's activity, which owns the pages' lifecycle.
        MarkRenderer owner = (MarkRenderer) container.getContext();
        // The component's presenter inflates the page into the container; the live data is looked
        // up by the solution's id, so two solutions with the same id share one answer.
        View page = componentBuilder.get()
                .setQuestion(solution)
                .setUserAnswer(answerState.getAnswerLiveData(solution.getId()))
                .setOptions(owner)
                .build()
                .getPresenter()
                .getView(container);
        // The page view itself is the key object: isViewFromObject compares it by identity, and
        // destroyItem casts it back to a View to remove it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
