package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import com.vallenix.android.business.question.data.Exercise;

/**
 * The solutions of a solution screen, kept with the view models of its activity.
 */
public final class SolutionRepoFactory {

    public static DependencyProvider<SolutionRepo> create(DependencyProvider<String> tiCourse, DependencyProvider<Exercise> exercise, DependencyProvider<ViewModelStoreOwner> owner) {
        return () -> new SolutionLoader(tiCourse.get(), exercise.get(), owner.get());
    }
}
