package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.OptionButton.QuestionState;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The solutions of a practice screen's questions, read in one request for all of its ids, with
 * the answers given on the screen and each page's option states.
 */
public class SolutionViewModel extends BaseQuestionViewModel {
    public final Map<Long, Solution> solutions = new ConcurrentHashMap<>();
    public final Map<Long, MutableLiveData<Solution>> solutionData = new ConcurrentHashMap<>();
    public final Map<Long, UserAnswer> userAnswers = new ConcurrentHashMap<>();
    public final Map<Long, QuestionState[]> optionStates = new ConcurrentHashMap<>();
    public volatile boolean loading;

    public Solution getSolution(long questionId) {
        return solutions.get(questionId);
    }

    public synchronized LiveData<Solution> getSolutionData(long questionId) {
        MutableLiveData<Solution> data = solutionData.get(questionId);
        if (data == null) {
            data = new MutableLiveData<>();
            solutionData.put(questionId, data);
        }
        return data;
    }

    /** Reads the solutions of all the screen's questions once; each page's live data gets its own. */
    public synchronized void loadSolution(long questionId) {
        Solution loaded = solutions.get(questionId);
        if (loaded != null) {
            ((MutableLiveData<Solution>) getSolutionData(questionId)).postValue(loaded);
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        ApiUrls.toSolutions(ApiUrls.getQuestionApi(tiCourse).getSolutionsByQuestionIds(IdUtils.join(questionIds)))
                .subscribeOn(AppSchedulers.io())
                .subscribe(list -> {
                    for (BaseQuestion question : list) {
                        solutions.put(question.getId(), (Solution) question);
                        ((MutableLiveData<Solution>) getSolutionData(question.getId())).postValue((Solution) question);
                    }
                    loading = false;
                }, e -> {
                    loading = false;
                    ApiObserverNew.handleError(e, true);
                });
    }

    public UserAnswer getUserAnswer(long questionId) {
        return userAnswers.get(questionId);
    }

    public void saveUserAnswer(long questionId, UserAnswer userAnswer) {
        userAnswers.put(questionId, userAnswer);
    }

    public QuestionState[] getOptionStates(long questionId) {
        return optionStates.get(questionId);
    }

    public void saveOptionStates(long questionId, QuestionState[] states) {
        optionStates.put(questionId, states);
    }

    /** The question's analysis, which decides its index mode beside its answer; practice has none. */
    public Object getQuestionStatus(long questionId) {
        return null;
    }

    /** Drops the answers and option states, so that the questions are answered afresh. */
    public void reset() {
        userAnswers.clear();
        optionStates.clear();
    }

    public void removeQuestion(long questionId) {
        solutions.remove(questionId);
        userAnswers.remove(questionId);
        optionStates.remove(questionId);
    }
}
