/*
 * Dependency-injection factory for the exercise navigator. get() pulls a string, an exercise and
 * an activity from their providers at call time and passes them to provide. provide builds the
 * navigator through ReportNavigator.createReportLauncher and passes the result through
 * Preconditions2.checkNotNull before returning it.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;

public final class SubjectiveHelperProvider implements Provider<ExerciseNavigator> {
    public final DependencyProvider<String> stringProvider;
    public final DependencyProvider<Exercise> exerciseProvider;
    public final DependencyProvider<BaseActivity> activityProvider;
    
    public SubjectiveHelperProvider(final DependencyProvider<String> stringProvider, final DependencyProvider<Exercise> exerciseProvider, final DependencyProvider<BaseActivity> activityProvider) {
        super();
        this.stringProvider = stringProvider;
        this.exerciseProvider = exerciseProvider;
        this.activityProvider = activityProvider;
    }
    
    @Override
    public ExerciseNavigator get() {
        // Each call fetches fresh values from all three providers; nothing is cached in this
        // class.
        return provide(this.stringProvider.get(), this.exerciseProvider.get(), this.activityProvider.get());
    }
    
    /**
     * Static equivalent of the constructor, with the same parameter order.
     */
    public static SubjectiveHelperProvider create(final DependencyProvider<String> stringProvider, final DependencyProvider<Exercise> exerciseProvider, final DependencyProvider<BaseActivity> activityProvider) {
        return new SubjectiveHelperProvider(stringProvider, exerciseProvider, activityProvider);
    }
    
    public static ExerciseNavigator provide(final String s, final Exercise exercise, final BaseActivity baseActivity) {
        final ExerciseNavigator navigator = ReportNavigator.createReportLauncher(s, exercise, baseActivity);
        Preconditions2.checkNotNull(navigator);
        return navigator;
    }
}
