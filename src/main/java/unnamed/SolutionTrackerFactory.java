package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * The solution bar's scratch controller for the course and exercise, a new one on each get().
 */
public final class SolutionTrackerFactory {

    public static DependencyProvider<ScratchController> create(DependencyProvider<String> tiCourse,
                                                               DependencyProvider<Exercise> exercise) {
        return () -> new ScratchController(tiCourse.get(), exercise.get());
    }
}
