package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;

/**
 * The sheet of a solution screen's exercise.
 */
public final class SheetFactory {

    public static DependencyProvider<Sheet> create(DependencyProvider<Exercise> exercise) {
        return () -> exercise.get().getSheet();
    }
}
