package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;

/**
 * A page that renders an exercise's solutions into the container of its screen.
 */
public interface ExerciseUI extends ExercisePage {

    void renderSolution(@NonNull ViewGroup container);

    @Override
    default void attach(@NonNull ViewGroup container) {
        renderSolution(container);
    }

    @Override
    @Deprecated
    default void attachToActivity(@NonNull BaseActivity activity) {
        renderSolution(activity.findViewById(android.R.id.content));
    }
}
