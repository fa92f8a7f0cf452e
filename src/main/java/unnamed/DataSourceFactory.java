package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * Whether the course's exercise page offers the scratch pad.
 */
public final class DataSourceFactory {

    public static DependencyProvider<ScratchAvailability> create(DependencyProvider<String> tiCourse, DependencyProvider<Exercise> exercise) {
        return () -> new ScratchAvailability(tiCourse.get(), exercise.get());
    }
}
