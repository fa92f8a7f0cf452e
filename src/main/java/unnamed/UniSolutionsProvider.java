package unnamed;

import com.vallenix.android.business.question.data.UniSolutions;

/**
 * The solutions that the subjective exercise page is given, as they were loaded with the exercise.
 */
public class UniSolutionsProvider {
    public final UniSolutions uniSolutions;

    public UniSolutionsProvider(UniSolutions uniSolutions) {
        this.uniSolutions = uniSolutions;
    }
}
