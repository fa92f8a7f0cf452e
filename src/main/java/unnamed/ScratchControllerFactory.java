package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * The scratch pad button of the page's bar.
 */
public final class ScratchControllerFactory {

    public static DependencyProvider<ScratchController> create(DependencyProvider<Exercise> exercise, DependencyProvider<ScratchAvailability> availability) {
        return () -> new ScratchController(exercise.get(), availability.get());
    }
}
