/*
 * ViewPager adapter showing one page per Solution. instantiateItem inflates a page, tunes its
 * RecyclerView, builds a renderer from the factory with the solution, its id, a page navigator,
 * the stored answer and the shared answer state, and renders into the list. The RecyclerView
 * itself is the page key: it is added to the container, matched by identity in isViewFromObject
 * and removed in destroyItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.gwy.question.databinding.SolutionPageViewBinding;

import java.util.List;

public class SolutionPagerAdapter2 extends PagerAdapterBase {
    public final SolutionRenderer.Factory solutionCallback;
    public final List<Solution> solutions;
    public final AnswerRepository sharedDataProvider;

    public SolutionPagerAdapter2(List<Solution> solutions, SolutionRenderer.Factory solutionCallback, AnswerRepository sharedDataProvider) {
        this.solutions = solutions;
        this.solutionCallback = solutionCallback;
        this.sharedDataProvider = sharedDataProvider;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return solutions.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Numbering is one-based: position 0 gives the fixed prefix followed by
        // NumberFormatUtils.format(1).
        return "\u95ee\u9898" + NumberFormatUtils.format(position + 1);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated without attaching, since the page view is added to the container by hand below.
        SolutionPageViewBinding binding = SolutionPageViewBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        RecyclerView recyclerView = binding.recyclerView;

        // Turns off item animations and keeps up to 20 off-screen rows ready for reuse.
        recyclerView.setItemAnimator(null);
        recyclerView.setItemViewCacheSize(20);
        new ListDecorator(container.getContext()).apply(recyclerView);

        final Solution solution = solutions.get(position);
        // The adapter works only inside a ViewPager; any other container fails this cast.
        final ViewPager viewPager = (ViewPager) container;
        // The answer is looked up by the solution's id, and the repository's shared state is
        // wrapped afresh for each page.
        solutionCallback.newBuilder(solution).solution(solution).questionId(solution.getId()).pageNavigator(new PageNavigator(recyclerView, viewPager, position)).answer(sharedDataProvider.getAnswer(solution.getId())).answerState(new AnswerStateWrapper(sharedDataProvider.getSharedState())).build().renderer().render(recyclerView);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
