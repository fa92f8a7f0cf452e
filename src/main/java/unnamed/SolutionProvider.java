package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;

import java.util.List;

/**
 * What a solution screen serves to its pages: the exercise, its question ids in sheet order, each
 * question's solution (at once, or as live data that is filled once the load ends), the user's
 * answer and its analysis, and the load state (1 loaded, 2 failed).
 */
public interface SolutionProvider {

    LiveData<Integer> getPageStateLiveData();

    Exercise getExercise();

    List<Long> getQuestionIds();

    Solution getSolution(long questionId);

    LiveData<Solution> getSolutionLiveData(long questionId);

    UserAnswer getUserAnswer(long questionId);

    Object getAnalysis(long questionId);

    void onQuestionSelected(long questionId);
}
