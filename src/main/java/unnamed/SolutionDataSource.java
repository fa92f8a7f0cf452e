package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;

import java.util.List;

/**
 * What a solution screen's answer card reads: the exercise whose sheet it lays out, the question
 * ids in sheet order, each question with the user's answer and its analysis, and the load state
 * (1 once the data is there). It serves the pages as their solution provider too.
 */
public interface SolutionDataSource extends SolutionProvider {

    /** The exercise that holds the sheet. */
    Exercise getSheetContainer();

    List<Long> getIds();

    UserAnswer getAnswer(long questionId);

    Question getQuestion(long questionId);

    Object getAnalysis(long questionId);

    /** The loaded data; null until it is loaded. */
    Object getData();

    LiveData<Integer> getLoadState();

    /** The key the screen's data is kept under. */
    String getKey();
}
