package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.objective.solution.SolutionParams;

/**
 * The solution bar's navigator, over the screen's answer sheet (the graph's state), scratch
 * controller (its tracker) and favourite binder (its view model factory). The exercise's flow is
 * handed here too; the bar reads none of it.
 */
public final class SolutionNavigatorFactory {

    public static DependencyProvider<SolutionNavigator> create(DependencyProvider<Exercise> exercise,
                                                               DependencyProvider<SolutionParams> solutionParams,
                                                               DependencyProvider<SolutionFlow> solutionFlow,
                                                               DependencyProvider<BaseActivity> activity,
                                                               DependencyProvider<SolutionViewModelFactoryDelegate> solutionViewModel,
                                                               DependencyProvider<AnswerSheet> solutionState,
                                                               DependencyProvider<ScratchController> solutionTracker) {
        return () -> new SolutionNavigator(exercise.get(), activity.get(), solutionState.get(), solutionTracker.get(), solutionViewModel.get());
    }
}
