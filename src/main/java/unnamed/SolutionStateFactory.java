package unnamed;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.objective.solution.SolutionParams;

/**
 * The solution screen's answer card: the answer sheet of its activity, a new one on each get().
 * The sheet picks among the pager's pages; it reads none of the other parts the graph hands here.
 */
public final class SolutionStateFactory {

    public static DependencyProvider<AnswerSheet> create(DependencyProvider<Exercise> exercise,
                                                         DependencyProvider<SolutionParams> solutionParams,
                                                         DependencyProvider<SolutionRepo> solutionRepo,
                                                         DependencyProvider<AnswerProvider> answers,
                                                         DependencyProvider<ViewModelProviderFactory> viewModels,
                                                         DependencyProvider<SolutionFilter> filter,
                                                         DependencyProvider<BaseActivity> activity,
                                                         DependencyProvider<DialogManager> dialogManager) {
        return () -> new AnswerSheet(activity.get(), new AnswerSheet.Options());
    }
}
