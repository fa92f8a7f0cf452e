package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;

import java.util.List;

/**
 * The solutions of an English exercise as its solution pages (one page a question suite) and its
 * answer card read them: besides the solutions, the suites, the load status (1 loaded, 2 failed)
 * and the exercise-wide index of the question shown. The callers name some members in more than
 * one way; the defaults lead those names to one member.
 */
public interface SolutionState extends SolutionDataSource {

    MutableLiveData<Integer> getStatus();

    /** The suite on a page; null until the solutions have loaded. */
    QuestionSuite getSuite(int position);

    MutableLiveData<Integer> getQuestionIndex();

    default MutableLiveData<Integer> getStatusLiveData() {
        return getStatus();
    }

    default MutableLiveData<Integer> getQuestionIndexLiveData() {
        return getQuestionIndex();
    }

    default MutableLiveData<Integer> getPositionLiveData() {
        return getQuestionIndex();
    }

    default Object getQuestionAnalysis(long questionId) {
        return getAnalysis(questionId);
    }

    /** What a solution view shows beside the solution: the question's analysis. */
    default Object getExtra(long questionId) {
        return getAnalysis(questionId);
    }

    default Object getAnswerObject(long questionId) {
        return getAnalysis(questionId);
    }

    @Override
    default androidx.lifecycle.LiveData<Integer> getPageStateLiveData() {
        return getStatus();
    }

    @Override
    default androidx.lifecycle.LiveData<Integer> getLoadState() {
        return getStatus();
    }

    @Override
    default Exercise getSheetContainer() {
        return getExercise();
    }

    @Override
    default List<Long> getIds() {
        return getQuestionIds();
    }

    @Override
    default UserAnswer getAnswer(long questionId) {
        return getUserAnswer(questionId);
    }

    @Override
    default Question getQuestion(long questionId) {
        return getSolution(questionId);
    }

    @Override
    default Object getData() {
        return Integer.valueOf(1).equals(getStatus().getValue()) ? getExercise() : null;
    }

    @Override
    default String getKey() {
        Exercise exercise = getExercise();
        return "solution_" + (exercise == null ? 0 : exercise.getId());
    }
}
