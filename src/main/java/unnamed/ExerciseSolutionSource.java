/*
 * Adapts the two lookups into a SolutionDataSource. The paired getters return the same values: the
 * sheet container, exercise and data; both id lists; both answers; and the question and solution.
 * Nothing is cached, and each call applies its lookup again.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;

import java.util.List;

/**
 * The solutions of an exercise that is being answered, as its screen already holds them: the
 * exercise, its question ids, and each question's solution and the user's answer read through the
 * given lookups. It is loaded from the start and has no analyses (the exercise isn't marked yet).
 */
public class ExerciseSolutionSource implements SolutionDataSource {
    public final Exercise exercise;
    public final List<Long> questionIds;
    public final AnswerLookup<Long, Solution> solutions;
    public final AnswerLookup<Long, UserAnswer> answers;
    /**
     * Starts at 1 and is never set here, so observers see the loaded state at once; the same
     * LiveData serves as both load state and page state.
     */
    public final MutableLiveData<Integer> loadState = new MutableLiveData<>(1);

    public ExerciseSolutionSource(Exercise exercise, List<Long> questionIds,
                                  AnswerLookup<Long, Solution> solutions, AnswerLookup<Long, UserAnswer> answers) {
        this.exercise = exercise;
        this.questionIds = questionIds;
        this.solutions = solutions;
        this.answers = answers;
    }

    @Override
    public Exercise getSheetContainer() {
        return exercise;
    }

    @Override
    public Exercise getExercise() {
        return exercise;
    }

    @Override
    public List<Long> getIds() {
        return questionIds;
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIds;
    }

    @Override
    public UserAnswer getAnswer(long questionId) {
        return answers.apply(questionId);
    }

    @Override
    public UserAnswer getUserAnswer(long questionId) {
        return answers.apply(questionId);
    }

    @Override
    public Question getQuestion(long questionId) {
        // The question is the solution itself from the lookup, not a separate load.
        return solutions.apply(questionId);
    }

    @Override
    public Solution getSolution(long questionId) {
        return solutions.apply(questionId);
    }

    @Override
    public LiveData<Solution> getSolutionLiveData(long questionId) {
        // A new LiveData each call, holding the solution at call time; it will not emit later
        // changes in the lookup.
        return new MutableLiveData<>(solutions.apply(questionId));
    }

    @Override
    public Object getAnalysis(long questionId) {
        return null;
    }

    @Override
    public Object getData() {
        return exercise;
    }

    @Override
    public LiveData<Integer> getLoadState() {
        return loadState;
    }

    @Override
    public LiveData<Integer> getPageStateLiveData() {
        return loadState;
    }

    @Override
    public void onQuestionSelected(long questionId) {
    }

    @Override
    public String getKey() {
        // The key is the exercise id as text, for example 1234 gives "1234"; it needs a non-null
        // exercise.
        return String.valueOf(exercise.getId());
    }
}
