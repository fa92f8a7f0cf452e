package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;

/**
 * The sheet of the exercise on the page.
 */
public final class SheetProviderFactory {

    public static DependencyProvider<Sheet> create(DependencyProvider<Exercise> exercise) {
        return () -> exercise.get().getSheet();
    }
}
