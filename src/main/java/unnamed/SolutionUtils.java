package unnamed;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.question.common.data.Solution;

/** Solutions of questions as the English solution pages show them. */
public class SolutionUtils {

    /** Whether the question's solution has a description (a solution text) to show. */
    public static Boolean getSolutionDesc(Question question) {
        return question instanceof Solution && !Solution.isEmptyUbb(((Solution) question).solution);
    }
}
