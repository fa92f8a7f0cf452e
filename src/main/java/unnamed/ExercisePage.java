package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;

/**
 * A page that runs an exercise inside a screen: it attaches its views to a container, and the
 * answer card floating over it reads the exercise from its controller.
 */
public interface ExercisePage {

    void attach(@NonNull ViewGroup container);

    @Deprecated
    void attachToActivity(@NonNull BaseActivity activity);

    /** The controller of the exercise shown; null for a page that only hands over to another screen. */
    default ExerciseController getExerciseController() {
        return null;
    }
}
