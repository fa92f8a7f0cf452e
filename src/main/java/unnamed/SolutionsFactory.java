package unnamed;

import com.vallenix.android.business.question.data.Solution;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of the subjective exercise with their solutions, as loaded with the exercise.
 */
public final class SolutionsFactory {

    public static DependencyProvider<List<Solution>> create(UniSolutionsProvider source) {
        return () -> {
            List<Solution> solutions = source.uniSolutions.solutions;
            return solutions == null ? new ArrayList<>() : solutions;
        };
    }
}
