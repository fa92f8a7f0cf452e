/*
 * Dependency-injection factory that assembles a SubjectiveSubmitter from twelve separately
 * injected dependencies. The constructor, or the equivalent static create, only stores the
 * providers, and nothing is resolved until get() runs. get() asks every provider for its current
 * value in declaration order and hands the values to newSubjectiveSubmitter. That static method
 * forwards them by position to the SubjectiveSubmitter constructor, so the field order, the get()
 * argument order and the constructor's parameter order must stay aligned. Each get() call
 * constructs a new submitter from freshly fetched values.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.exercise.SubjectExerciseEvents;
import com.vallenix.android.exercise.sujective.ConflictHandler;
import com.vallenix.android.exercise.sujective.SubjectiveSubmitter;
import com.vallenix.android.exercise.sujective.UserAnswerStateImpl;
import com.vallenix.android.exercise.timer.TimerParam;

import java.util.List;

public final class SubjectiveSubmitterProvider implements Provider<SubjectiveSubmitter> {
    /**
     * The lone String dependency; its value is passed first.
     */
    public final DependencyProvider<String> stringProvider;
    public final DependencyProvider<Exercise> exerciseProvider;
    /**
     * Although named for an answer store, this yields a UserAnswerStateImpl, which is passed
     * third.
     */
    public final DependencyProvider<UserAnswerStateImpl> answerStoreProvider;
    public final DependencyProvider<List<Solution>> solutionsProvider;
    public final DependencyProvider<ExerciseNavigator> navigatorProvider;
    /**
     * Yields an IndexListener despite its name; it is passed sixth, right after the navigator.
     */
    public final DependencyProvider<IndexListener> exerciseStoreProvider;
    public final DependencyProvider<SubjectExerciseEvents> eventsProvider;
    /**
     * The timer and its TimerParam arrive through separate providers and are passed side by side,
     * eighth and ninth.
     */
    public final DependencyProvider<ExerciseTimer> timerProvider;
    public final DependencyProvider<TimerParam> timerParamProvider;
    public final DependencyProvider<DialogManager> dialogManagerProvider;
    public final DependencyProvider<ConflictHandler> conflictHandlerProvider;
    /**
     * The activity is passed last, matching the final constructor parameter.
     */
    public final DependencyProvider<BaseActivity> activityProvider;

    /**
     * Stores the providers without calling any of them, so construction does not touch the
     * dependency values.
     */
    public SubjectiveSubmitterProvider(final DependencyProvider<String> stringProvider, final DependencyProvider<Exercise> exerciseProvider, final DependencyProvider<UserAnswerStateImpl> answerStoreProvider, final DependencyProvider<List<Solution>> solutionsProvider, final DependencyProvider<ExerciseNavigator> navigatorProvider, final DependencyProvider<IndexListener> exerciseStoreProvider, final DependencyProvider<SubjectExerciseEvents> eventsProvider, final DependencyProvider<ExerciseTimer> timerProvider, final DependencyProvider<TimerParam> timerParamProvider, final DependencyProvider<DialogManager> dialogManagerProvider, final DependencyProvider<ConflictHandler> conflictHandlerProvider, final DependencyProvider<BaseActivity> activityProvider) {
        super();
        this.stringProvider = stringProvider;
        this.exerciseProvider = exerciseProvider;
        this.answerStoreProvider = answerStoreProvider;
        this.solutionsProvider = solutionsProvider;
        this.navigatorProvider = navigatorProvider;
        this.exerciseStoreProvider = exerciseStoreProvider;
        this.eventsProvider = eventsProvider;
        this.timerProvider = timerProvider;
        this.timerParamProvider = timerParamProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.conflictHandlerProvider = conflictHandlerProvider;
        this.activityProvider = activityProvider;
    }
    
    @Override
    public SubjectiveSubmitter get() {
        // Java evaluates these arguments left to right, so the providers are queried in field
        // order; if one throws, the rest are not queried and no submitter is built.
        return newSubjectiveSubmitter(this.stringProvider.get(), this.exerciseProvider.get(), this.answerStoreProvider.get(), this.solutionsProvider.get(), this.navigatorProvider.get(), this.exerciseStoreProvider.get(), this.eventsProvider.get(), this.timerProvider.get(), this.timerParamProvider.get(), this.dialogManagerProvider.get(), this.conflictHandlerProvider.get(), this.activityProvider.get());
    }
    
    /**
     * Static equivalent of the constructor, with the parameters in the same order.
     */
    public static SubjectiveSubmitterProvider create(final DependencyProvider<String> stringProvider, final DependencyProvider<Exercise> exerciseProvider, final DependencyProvider<UserAnswerStateImpl> answerStoreProvider, final DependencyProvider<List<Solution>> solutionsProvider, final DependencyProvider<ExerciseNavigator> navigatorProvider, final DependencyProvider<IndexListener> exerciseStoreProvider, final DependencyProvider<SubjectExerciseEvents> eventsProvider, final DependencyProvider<ExerciseTimer> timerProvider, final DependencyProvider<TimerParam> timerParamProvider, final DependencyProvider<DialogManager> dialogManagerProvider, final DependencyProvider<ConflictHandler> conflictHandlerProvider, final DependencyProvider<BaseActivity> activityProvider) {
        return new SubjectiveSubmitterProvider(stringProvider, exerciseProvider, answerStoreProvider, solutionsProvider, navigatorProvider, exerciseStoreProvider, eventsProvider, timerProvider, timerParamProvider, dialogManagerProvider, conflictHandlerProvider, activityProvider);
    }
    
    /**
     * Builds a submitter directly from resolved values, forwarding all twelve unchanged and in the
     * same positions to the SubjectiveSubmitter constructor.
     */
    public static SubjectiveSubmitter newSubjectiveSubmitter(final String s, final Exercise exercise, final UserAnswerStateImpl answerStore, final List<Solution> list, final ExerciseNavigator navigator, final IndexListener exerciseStore, final SubjectExerciseEvents subjectExerciseEvents, final ExerciseTimer timer, final TimerParam timerParam, final DialogManager dialogManager, final ConflictHandler conflictHandler, final BaseActivity baseActivity) {
        return new SubjectiveSubmitter(s, exercise, answerStore, list, navigator, exerciseStore, subjectExerciseEvents, timer, timerParam, dialogManager, conflictHandler, baseActivity);
    }
}
