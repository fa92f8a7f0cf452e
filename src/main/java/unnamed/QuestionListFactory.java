/*
 * Each get copies the current solutions into a new question list, which compiles because a
 * Solution is a Question; edits to the copy leave the solutions list untouched.
 */
package unnamed;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Solution;

import java.util.ArrayList;
import java.util.List;

/**
 * The exercise's questions: each loaded solution is its question.
 */
public final class QuestionListFactory {

    public static DependencyProvider<List<Question>> create(UniSolutionsProvider source, DependencyProvider<List<Solution>> solutions) {
        return () -> new ArrayList<>(solutions.get());
    }
}
