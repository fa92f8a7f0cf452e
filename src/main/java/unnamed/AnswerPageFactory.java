package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.exercise.objective.solution.SolutionParams;

/**
 * The filter of a solution screen's questions by the user's answers: with the params' only-error
 * flag it keeps the questions answered and not right, else every question.
 */
public final class AnswerPageFactory implements Provider<SolutionFilter> {
    public final DependencyProvider<SolutionParams> params;
    public final DependencyProvider<AnswerProvider> answers;

    public AnswerPageFactory(DependencyProvider<SolutionParams> params, DependencyProvider<AnswerProvider> answers) {
        this.params = params;
        this.answers = answers;
    }

    public static AnswerPageFactory create(ExerciseModule module, DependencyProvider<SolutionParams> params, DependencyProvider<AnswerProvider> answers, DependencyProvider<BaseActivity> activity) {
        return new AnswerPageFactory(params, answers);
    }

    @Override
    public SolutionFilter get() {
        boolean onlyError = params.get().onlyError;
        AnswerProvider answerProvider = answers.get();
        return new SolutionFilter() {
            @Override
            public boolean accept(long questionId) {
                // Wrong or half right (-1, 0): answered and not right, as the legacy solution page keeps them.
                int score = answerProvider.getScore(questionId);
                return !onlyError || score == -1 || score == 0;
            }

            @Override
            public boolean isActive() {
                return onlyError;
            }
        };
    }
}
