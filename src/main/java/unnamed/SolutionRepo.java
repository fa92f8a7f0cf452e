package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.Solution;

import java.util.List;

/**
 * The solutions of a solution screen's questions: loaded in one go (blocking, so off the main
 * thread), then each served as live data.
 */
public interface SolutionRepo {

    void loadSolutions(List<Long> questionIds);

    LiveData<Solution> getSolution(Long questionId);
}
