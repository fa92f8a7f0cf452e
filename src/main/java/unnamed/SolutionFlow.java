package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * What the solution screen's graph hands its navigator besides the bar's own parts: the exercise
 * and the course's question API.
 */
public final class SolutionFlow {
    public final Exercise exercise;
    public final QuestionApi questionApi;

    public SolutionFlow(Exercise exercise, QuestionApi questionApi) {
        this.exercise = exercise;
        this.questionApi = questionApi;
    }
}
