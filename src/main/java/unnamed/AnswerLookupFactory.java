package unnamed;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Solution;

import java.util.List;
import java.util.Map;

/**
 * Finds the question that a sub question belongs to (its stem is shown above the sub question's
 * own text), from the parent-to-sub question ids loaded with the solutions; null for a question
 * that belongs to none.
 */
public final class AnswerLookupFactory {

    public static DependencyProvider<AnswerLookup<Question, Question>> create(UniSolutionsProvider source) {
        return () -> question -> {
            Map<Long, List<Long>> subQuestionIds = source.uniSolutions.q2subQuestionIds;
            List<Solution> solutions = source.uniSolutions.solutions;
            if (subQuestionIds == null || solutions == null) {
                return null;
            }
            for (Map.Entry<Long, List<Long>> entry : subQuestionIds.entrySet()) {
                if (entry.getValue() != null && entry.getValue().contains(question.getId())) {
                    for (Solution solution : solutions) {
                        if (solution.getId() == entry.getKey()) {
                            return solution;
                        }
                    }
                }
            }
            return null;
        };
    }
}
