/*
 * Produces SubjectExerciseViewModel objects for a provider-based dependency graph. The constructor
 * stores seven DependencyProviders. Each get() then asks every provider for one value and hands
 * all seven, in parameter order, to newViewModel, which calls the view model's constructor. The
 * static create and newViewModel mirror the constructor and get(), so a factory or a view model
 * can be built without another instance.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.SubjectExerciseEvents;
import com.vallenix.android.exercise.sujective.SubjectExerciseActionBarUI;

public final class SubjectExerciseViewModelFactory implements Provider<SubjectExerciseViewModel> {

    /**
     * Like the other six fields, this holds a provider rather than a value, so an Exercise is
     * requested again on every get().
     */
    public final DependencyProvider<Exercise> exerciseProvider;

    public final DependencyProvider<SubjectExerciseActionBarUI> actionBarUiProvider;

    public final DependencyProvider<InputProcessor> inputHelperProvider;

    /**
     * Its value becomes the markHelper argument of newViewModel, the fourth of seven.
     */
    public final DependencyProvider<MaterialPresenter> markHelperProvider;

    public final DependencyProvider<PagerBinder> pagerBinderProvider;

    public final DependencyProvider<SubjectExerciseEvents> eventsProvider;

    /**
     * Read last in get(), after the six other providers.
     */
    public final DependencyProvider<BaseActivity> activityProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until get() runs, and a
     * null provider only fails then, with a NullPointerException.
     */
    public SubjectExerciseViewModelFactory(
            final DependencyProvider<Exercise> exerciseProvider,
            final DependencyProvider<SubjectExerciseActionBarUI> actionBarUiProvider,
            final DependencyProvider<InputProcessor> inputHelperProvider,
            final DependencyProvider<MaterialPresenter> markHelperProvider,
            final DependencyProvider<PagerBinder> pagerBinderProvider,
            final DependencyProvider<SubjectExerciseEvents> eventsProvider,
            final DependencyProvider<BaseActivity> activityProvider
    ) {
        this.exerciseProvider = exerciseProvider;
        this.actionBarUiProvider = actionBarUiProvider;
        this.inputHelperProvider = inputHelperProvider;
        this.markHelperProvider = markHelperProvider;
        this.pagerBinderProvider = pagerBinderProvider;
        this.eventsProvider = eventsProvider;
        this.activityProvider = activityProvider;
    }


    /**
     * Gives the same result as calling the constructor, with no caching or checks added.
     */
    public static SubjectExerciseViewModelFactory create(
            final DependencyProvider<Exercise> exerciseProvider,
            final DependencyProvider<SubjectExerciseActionBarUI> actionBarUiProvider,
            final DependencyProvider<InputProcessor> inputHelperProvider,
            final DependencyProvider<MaterialPresenter> markHelperProvider,
            final DependencyProvider<PagerBinder> pagerBinderProvider,
            final DependencyProvider<SubjectExerciseEvents> eventsProvider,
            final DependencyProvider<BaseActivity> activityProvider) {
        return new SubjectExerciseViewModelFactory(exerciseProvider, actionBarUiProvider,
                inputHelperProvider,
                markHelperProvider,
                pagerBinderProvider,
                eventsProvider,
                activityProvider);
    }

    /**
     * Passes its arguments straight through without null checks, so the parameter order here must
     * match the view model constructor's.
     */
    public static SubjectExerciseViewModel newViewModel(Exercise exercise,
                                                        SubjectExerciseActionBarUI actionBarUI,
                                                        InputProcessor inputHelper,
                                                        MaterialPresenter markHelper,
                                                        PagerBinder pagerBinder,
                                                        SubjectExerciseEvents events,
                                                        BaseActivity activity) {
        return new SubjectExerciseViewModel(exercise,
                actionBarUI,
                inputHelper,
                markHelper,
                pagerBinder,
                events,
                activity);
    }
                                                      

    @Override
    public SubjectExerciseViewModel get() {
        // Each call queries all seven providers again, exercise first and activity last; whether
        // instances are shared between calls depends on those providers.
        return newViewModel(
                exerciseProvider.get(),
                actionBarUiProvider.get(),
                inputHelperProvider.get(),
                markHelperProvider.get(),
                pagerBinderProvider.get(),
                eventsProvider.get(),
                activityProvider.get()
        );
    }
}
