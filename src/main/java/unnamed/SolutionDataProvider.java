/*
 * Holds a browsed list's solutions, answers and analyses, and loads the solutions at most once: on
 * the first request for the load state or for a question's live data. The loader's result fills
 * the solution map. Then each live data already handed out is posted its solution, and the load
 * state is posted 1. A failed load posts 2 and is not retried, because the started flag stays set.
 * Live data asked for after loading is seeded from the map when it is created.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The solutions of a browsed list of questions: read from the course's question bank in one
 * request (or through the screen's own loader) once a page first asks for one, with the user's
 * answer and analysis where the screen has them. Load state 1 once read, 2 when the read failed.
 */
public class SolutionDataProvider extends BaseViewModel implements SolutionDataSource {

    /** Reads the solutions of the questions. */
    public interface Loader {
        ApiObservable<List<Solution>> load(List<Long> questionIds);
    }

    public String tiCourse;
    public List<Long> questionIds = new ArrayList<>();
    /**
     * The default loader reads from the course's question API, so tiCourse must be set before the
     * first load.
     */
    public Loader loader = ids -> ApiUrls.getQuestionApi(tiCourse).getSolutionsByQuestionIds(IdUtils.join(ids))
            .map(wrapper -> new ArrayList<Solution>(wrapper.solutions));
    public final Exercise exercise = new Exercise();
    public final Map<Long, Solution> solutions = new HashMap<>();
    public final Map<Long, MutableLiveData<Solution>> solutionLiveData = new HashMap<>();
    public final Map<Long, UserAnswer> userAnswers = new HashMap<>();
    /**
     * Keyed by question id; setAnalysis stores QuestionAnalysis values, which are read back as
     * plain objects.
     */
    public final Map<Long, Object> analyses = new HashMap<>();
    public final MutableLiveData<Integer> loadState = new MutableLiveData<>();
    /**
     * Set on the first load call and never cleared, which is what makes load run only once.
     */
    public boolean loadStarted;

    public void setTiCourse(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setUserAnswer(UserAnswer userAnswer) {
        if (userAnswer != null) {
            userAnswers.put(userAnswer.getQuestionId(), userAnswer);
        }
    }

    public void setAnalysis(QuestionAnalysis analysis) {
        if (analysis != null) {
            analyses.put(analysis.questionId, analysis);
        }
    }

    public final void load() {
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        // Results go out with postValue, so observers hear them on the main thread whatever thread
        // the loader finishes on.
        loader.load(questionIds).subscribe(list -> {
            for (Solution solution : list) {
                solutions.put(solution.id, solution);
            }
            // A question missing from the result is posted null, so a page waiting on it sees a
            // null solution.
            for (Map.Entry<Long, MutableLiveData<Solution>> entry : solutionLiveData.entrySet()) {
                entry.getValue().postValue(solutions.get(entry.getKey()));
            }
            loadState.postValue(1);
        }, error -> loadState.postValue(2));
    }

    @Override
    public LiveData<Integer> getPageStateLiveData() {
        return getLoadState();
    }

    @Override
    public LiveData<Integer> getLoadState() {
        load();
        return loadState;
    }

    @Override
    public Exercise getExercise() {
        return exercise;
    }

    @Override
    public Exercise getSheetContainer() {
        return exercise;
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIds;
    }

    @Override
    public List<Long> getIds() {
        return questionIds;
    }

    @Override
    public Solution getSolution(long questionId) {
        return solutions.get(questionId);
    }

    @Override
    public Question getQuestion(long questionId) {
        // The solution found here is returned as the question itself.
        return getSolution(questionId);
    }

    @Override
    public synchronized LiveData<Solution> getSolutionLiveData(long questionId) {
        // Synchronized so two callers asking for the same id get one shared live data.
        if (!solutionLiveData.containsKey(questionId)) {
            MutableLiveData<Solution> liveData = new MutableLiveData<>();
            // If loading has already finished, the new live data is posted the stored solution
            // straight away.
            if (solutions.containsKey(questionId)) {
                liveData.postValue(solutions.get(questionId));
            }
            solutionLiveData.put(questionId, liveData);
        }
        load();
        return solutionLiveData.get(questionId);
    }

    @Override
    public UserAnswer getUserAnswer(long questionId) {
        return userAnswers.get(questionId);
    }

    @Override
    public UserAnswer getAnswer(long questionId) {
        return getUserAnswer(questionId);
    }

    @Override
    public Object getAnalysis(long questionId) {
        return analyses.get(questionId);
    }

    @Override
    public void onQuestionSelected(long questionId) {
    }

    @Override
    public Object getData() {
        // Hands out the solution map only after a successful load; while loading or after a
        // failure this returns null.
        return Integer.valueOf(1).equals(loadState.getValue()) ? solutions : null;
    }

    @Override
    public String getKey() {
        // For example, course "kj" with ids 1 and 2 gives "browse_kj_" followed by IdUtils' join
        // of [1, 2].
        return "browse_" + tiCourse + "_" + IdUtils.join(questionIds);
    }
}
