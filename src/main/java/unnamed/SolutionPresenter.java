package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Solution;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a solution pager, one a question: a page shows the question's solution view, built
 * by the per-question view component once the question's solution has loaded. With a view factory
 * (the return page of a finished sheet) one more page follows the last question.
 */
public class SolutionPresenter extends PagerAdapter {

    public final SolutionRepo solutionRepo;
    public final AnswerProvider answers;
    public final DependencyProvider<SolutionViewComponentSpec.SolutionViewComponentBuilderSpec> viewBuilder;
    @Nullable
    public final AnswerLookup<ViewGroup, View> viewFactory;
    public List<Long> questionIds = new ArrayList<>();

    public SolutionPresenter(SolutionRepo solutionRepo, AnswerProvider answers,
                             DependencyProvider<SolutionViewComponentSpec.SolutionViewComponentBuilderSpec> viewBuilder,
                             @Nullable AnswerLookup<ViewGroup, View> viewFactory) {
        this.solutionRepo = solutionRepo;
        this.answers = answers;
        this.viewBuilder = viewBuilder;
        this.viewFactory = viewFactory;
    }

    /** Gives the pager one page a question (the ids the filter kept). */
    public void setup(ViewPager viewPager, List<Long> questionIds) {
        this.questionIds = questionIds;
        viewPager.setAdapter(this);
    }

    @Override
    public int getCount() {
        return questionIds.size() + (viewFactory == null ? 0 : 1);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page;
        if (position >= questionIds.size()) {
            page = viewFactory.apply(container);
        } else {
            page = createSolutionPage(container, questionIds.get(position));
        }
        container.addView(page);
        return page;
    }

    /**
     * The page holds the question's solution view as soon as the solution is there; a solution
     * still loading fills the page when it arrives.
     */
    public final View createSolutionPage(ViewGroup container, long questionId) {
        FrameLayout page = new FrameLayout(container.getContext());
        // The pager lives in the screen's activity, which owns the pages' lifecycle.
        MarkRenderer owner = (MarkRenderer) container.getContext();
        LiveData<Solution> solutionData = solutionRepo.getSolution(questionId);
        solutionData.observe(owner, new Observer<Solution>() {
            @Override
            public void onChanged(Solution solution) {
                if (solution == null) {
                    return;
                }
                solutionData.removeObserver(this);
                page.addView(viewBuilder.get()
                        .solution(solution)
                        .questionId(questionId)
                        .analytics(owner)
                        .module(new SolutionViewModule(answers.getReport()))
                        .build()
                        .createSolutionView()
                        .getView());
            }
        });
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
