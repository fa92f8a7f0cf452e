package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * Tells, for a loaded exercise, how its solutions are shown.
 */
public interface ExerciseTypeResolver {
    SolutionMode resolve(Exercise exercise);
}
