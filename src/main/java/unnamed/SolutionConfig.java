package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The solutions of one course-set paper for its solution pages and answer card: the paper's sheet
 * and question ids, and each question's solution, read from the course set's server in one request
 * once a page first asks for one. A paper is browsed, not answered, so there are no user answers.
 * Load state 1 once read, 2 when the read failed.
 */
public class SolutionConfig implements SolutionProvider, SolutionDataSource {
    public int courseId;
    public List<Long> questionIds = new ArrayList<>();
    public final Exercise exercise = new Exercise();
    public final Map<Long, Solution> solutions = new HashMap<>();
    public final Map<Long, MutableLiveData<Solution>> solutionLiveData = new HashMap<>();
    public final MutableLiveData<Integer> loadState = new MutableLiveData<>();
    public boolean loadStarted;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }

    public void setSheet(Sheet sheet) {
        exercise.setSheet(sheet);
    }

    public final void load() {
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        StringBuilder ids = new StringBuilder();
        for (Long id : questionIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        CourseSetApiProvider.get().getPagerSolutions(courseId, ids.toString())
                .subscribe(new ApiObserver<BaseRsp<List<Solution>>>() {
                    @Override
                    public void onSuccess(BaseRsp<List<Solution>> rsp) {
                        if (rsp.getData() != null) {
                            for (Solution solution : rsp.getData()) {
                                solutions.put(solution.id, solution);
                            }
                        }
                        for (Map.Entry<Long, MutableLiveData<Solution>> entry : solutionLiveData.entrySet()) {
                            entry.getValue().setValue(solutions.get(entry.getKey()));
                        }
                        loadState.setValue(1);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        loadState.setValue(2);
                    }
                });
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
        return getSolution(questionId);
    }

    @Override
    public LiveData<Solution> getSolutionLiveData(long questionId) {
        if (!solutionLiveData.containsKey(questionId)) {
            solutionLiveData.put(questionId, new MutableLiveData<>());
        }
        load();
        return solutionLiveData.get(questionId);
    }

    @Override
    public UserAnswer getUserAnswer(long questionId) {
        return null;
    }

    @Override
    public UserAnswer getAnswer(long questionId) {
        return null;
    }

    @Override
    public Object getAnalysis(long questionId) {
        return null;
    }

    @Override
    public void onQuestionSelected(long questionId) {
    }

    @Override
    public Object getData() {
        return Integer.valueOf(1).equals(loadState.getValue()) ? solutions : null;
    }

    @Override
    public String getKey() {
        return "courseset_paper_" + exercise.getSheet().getPaperId();
    }
}
