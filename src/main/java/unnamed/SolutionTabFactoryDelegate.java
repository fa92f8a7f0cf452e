package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.question.common.extra_service.QuestionCard;

/**
 * Makes the quick-ask binder of a solution screen for the view its entry floats over; the other
 * parts come from the graph.
 */
public final class SolutionTabFactoryDelegate {

    /**
     * The quick-ask entry follows every solution screen's pager, as it does on the browsing page
     * (QuestionQuickAskHelper) and the older solution pager; whether a question shows it is the
     * server's answer in its card.
     */
    public static final QuickAskPolicy ALWAYS = () -> true;

    public final DependencyProvider<String> tiCourse;
    public final DependencyProvider<Exercise> exercise;
    public final DependencyProvider<Cache2<Long, QuestionCard>> cards;
    public final DependencyProvider<PointProvider<Integer>> tikuType;
    public final DependencyProvider<BaseActivity> activity;

    public SolutionTabFactoryDelegate(DependencyProvider<String> tiCourse, DependencyProvider<Exercise> exercise,
                                      DependencyProvider<Cache2<Long, QuestionCard>> cards,
                                      DependencyProvider<PointProvider<Integer>> tikuType,
                                      DependencyProvider<BaseActivity> activity) {
        this.tiCourse = tiCourse;
        this.exercise = exercise;
        this.cards = cards;
        this.tikuType = tikuType;
        this.activity = activity;
    }

    /** The course's question API stands in the graph's slot of the policy; the binder reads none of it. */
    public static SolutionTabFactoryDelegate create(DependencyProvider<String> tiCourse, DependencyProvider<Exercise> exercise,
                                                    DependencyProvider<Cache2<Long, QuestionCard>> cards,
                                                    DependencyProvider<QuestionApi> solutionService,
                                                    DependencyProvider<PointProvider<Integer>> tikuType,
                                                    DependencyProvider<BaseActivity> activity) {
        return new SolutionTabFactoryDelegate(tiCourse, exercise, cards, tikuType, activity);
    }

    public QuickAskPageBinder get(ViewGroup anchorView) {
        return new QuickAskPageBinder(tiCourse.get(), exercise.get(), cards.get(), ALWAYS, tikuType.get(), anchorView, activity.get());
    }
}
