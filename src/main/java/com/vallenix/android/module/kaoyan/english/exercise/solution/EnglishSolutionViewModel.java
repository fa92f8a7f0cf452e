/*
 * Loads the review data for one finished exercise and serves it to the solution screens.
 * loadExercise fetches the exercise by id and token and records its sheet's question ids and the
 * user's answers. It then joins three sources into one map of solutions keyed by question id:
 * questions and solutions through loadSolutions, optional keypoints, and the exercise report. On
 * success that map replaces solutions, each LiveData already created by getSolutionLiveData gets
 * its solution posted, and status becomes 1; on failure status becomes 2. The getters read the
 * shared maps and lists this load fills, so they hold empty or null values until it has run.
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.data.PureSolution;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiFactory;
import unnamed.ApiObservable;
import unnamed.ApiUrls;
import unnamed.BaseViewModel;
import unnamed.IdUtils;
import unnamed.MutableLiveData;
import unnamed.QuestionApi;
import unnamed.QuestionRepository;
import unnamed.QuestionSuiteUtils;
import unnamed.Schedulers;
import unnamed.SolutionProvider;
import unnamed.SolutionState;
import unnamed.StringUtils;
import unnamed.SubjectUtils;
import unnamed.ViewModelProviderFactory;

public class EnglishSolutionViewModel extends BaseViewModel implements SolutionProvider, SolutionState {
    public String tikuPrefix;
    public long exerciseId;

    /**
     * Load state: null before loading and after reset, 1 after a successful load, 2 after a failed
     * one.
     */
    public MutableLiveData<Integer> status = new MutableLiveData<>();
    /**
     * One LiveData per question id, created on demand by getSolutionLiveData under this object's
     * monitor, which onSuccess also holds while posting values.
     */
    public Map<Long, MutableLiveData<Solution>> solutionLiveData = new HashMap<>();

    public Exercise exercise;
    public String token;
    public Map<Long, UserAnswer> userAnswers = new HashMap<>();
    public Map<Long, Solution> solutions = new HashMap<>();
    public List<Long> questionIds = new ArrayList<>();

    /**
     * Filled from the exercise report; getAnalysis checks this map before writingAnalyses.
     */
    public Map<Long, QuestionAnalysis> questionAnalyses = new HashMap<>();
    public Map<Long, WritingAnalysis> writingAnalyses = new HashMap<>();

    /**
     * Groups of questions built in loadSolutions from the fetched questions; getSuite reads it by
     * page position.
     */
    public List<QuestionSuite> suites = new ArrayList<>();

    public MutableLiveData<Integer> questionIndex = new MutableLiveData<>();


    public EnglishSolutionViewModel(String tikuPrefix, long exerciseId, String token) {
        this.tikuPrefix = tikuPrefix;
        this.exerciseId = exerciseId;
        this.token = token;
    }

    @Override
    public MutableLiveData<Integer> getStatus() {
        return status;
    }

    /**
     * Clears the loaded data and sets status and questionIndex to null; questionAnalyses and
     * writingAnalyses keep their values until the next loadExercise replaces them.
     */
    public void reset() {
        exercise = null;
        solutionLiveData.clear();
        solutions.clear();
        userAnswers.clear();
        questionIds.clear();
        suites.clear();
        status.setValue(null);
        questionIndex.setValue(null);
    }

    public List<QuestionSuite> getSuites() {
        return suites;
    }

    /**
     * Requests questions, pure solutions and keypoints for the same ids together and joins them in
     * questionIds order. A question is kept only if both its question and its solution came back,
     * so the result can be shorter than the ids. For example, ids [11, 12, 13] with no solution
     * returned for 12 give entries for 11 and 13 only. The combine step also replaces suites with
     * groups built from the fetched questions.
     */
    public ApiObservable<List<Solution>> loadSolutions(String tikuPrefix, List<Long> questionIds) {
        String ids = IdUtils.join(questionIds);
        QuestionApi api = ApiFactory.getInstance().create(ApiUrls.getBaseUrl(tikuPrefix), QuestionApi.class);
        return ApiObservable.zip(
                QuestionRepository.get(tikuPrefix).getQuestions(ids),
                QuestionRepository.get(tikuPrefix).getSolutions(ids),
                api.getSolutionKeypoints(ids),
                (questions, pureSolutions, keypoints) -> {
                    List<Solution> result = new ArrayList<>();

                    Map<Long, Question> questionMap = new HashMap<>();
                    for (Question question : questions) {
                        questionMap.put(question.getId(), question);
                    }

                    Map<Long, PureSolution> solutionMap = new HashMap<>();
                    for (PureSolution item : pureSolutions) {
                        solutionMap.put(item.id, item);
                    }

                    for (int i = 0; i < questionIds.size(); i++) {
                        long id = questionIds.get(i);
                        Question question = questionMap.get(id);
                        PureSolution solution = solutionMap.get(id);
                        // Keypoints are read by position, so the keypoint list must follow the
                        // order of questionIds with one entry per id; an entry StringUtils treats
                        // as empty leaves keypoints null.
                        IdName[] keypointArray = StringUtils.isEmpty(keypoints.get(i)) ? null : keypoints.get(i).toArray(new IdName[0]);
                        if (question != null && solution != null) {
                            Solution data = new Solution(question, solution);
                            data.keypoints = keypointArray;
                            result.add(data);
                        }
                    }

                    suites = QuestionSuiteUtils.createSuites(questions);
                    return result;
                }
        );
    }

    @Override
    public UserAnswer getUserAnswer(long questionsId) {
        return userAnswers.get(questionsId);
    }

    public void loadExercise() {
        QuestionApi api = ApiFactory.getInstance().create(ApiUrls.getBaseUrl(tikuPrefix), QuestionApi.class);
        api.getExerciseWithToken(exerciseId, token)
                .flatMap(exercise -> {
                    this.exercise = exercise;
                    Sheet sheet = exercise.sheet;
                    // With no question ids on the sheet the chain ends with an empty map, so
                    // onSuccess clears solutions and still sets status to 1.
                    if (sheet != null && !StringUtils.isEmptyArray(sheet.questionIds)) {
                        // Ids keep the sheet's order, which the positional keypoint lookups in
                        // both combine steps depend on.
                        for (long id : this.exercise.sheet.questionIds) {
                            questionIds.add(id);
                        }
                    } else {
                        return ApiObservable.<Map<Long, Solution>>just(new HashMap<>());
                    }

                    userAnswers.clear();
                    // Answers are re-keyed by their own question id, and null entries are skipped,
                    // whatever keys the exercise's map used.
                    HashMap<Long, UserAnswer> answerMap = this.exercise.userAnswers;
                    if (answerMap != null) {
                        for (UserAnswer answer : answerMap.values()) {
                            if (answer != null) {
                                userAnswers.put(answer.getQuestionId(), answer);
                            }
                        }
                    }

                    String ids = IdUtils.join(questionIds);

                    // The three sources load together. Keypoints are requested only when
                    // SubjectUtils.supportsKeypoints allows it; otherwise an empty list is used,
                    // which leaves the keypoints set by loadSolutions unchanged.
                    return ApiObservable.zip(
                            loadSolutions(tikuPrefix, questionIds),
                            SubjectUtils.supportsKeypoints(tikuPrefix) ? api.getSolutionKeypoints(ids) : ApiObservable.<List<List<IdName>>>just(new ArrayList<>()),
                            api.getExerciseReport(exerciseId)
                                    .onErrorReturn(throwable -> new MixReport())
                                    .map(report -> {
                                        // A failed report request has already been turned into an
                                        // empty MixReport, so a missing report leaves the analyses
                                        // empty instead of failing the whole load.
                                        Map<Long, QuestionAnalysis> analysisMap = new HashMap<>();
                                        if (report != null && report.getQuestionAnalyses() != null) {
                                            for (QuestionAnalysis analysis : report.getQuestionAnalyses()) {
                                                analysisMap.put(analysis.questionId, analysis);
                                            }
                                        }

                                        // Writing analyses are refreshed whether or not the report
                                        // has question analyses.
                                        writingAnalyses.clear();
                                        if (report != null && StringUtils.isNotEmpty(report.getAnalysis())) {
                                            for (WritingAnalysis item : report.getAnalysis()) {
                                                writingAnalyses.put(item.questionId, item);
                                            }
                                        }
                                        return analysisMap;
                                    }),
                            (solutionList, keypointList, analysisMap) -> {
                                Map<Long, Solution> result = new HashMap<>();
                                for (Solution item : solutionList) {
                                    result.put(item.getId(), item);
                                }

                                // Keypoints from this second request overwrite those set in
                                // loadSolutions, again matched by index into questionIds; the
                                // isNotEmpty check on keypointList keeps an empty list from being
                                // indexed.
                                for (int i = 0; i < questionIds.size(); i++) {
                                    long id = questionIds.get(i);
                                    Solution solution = result.get(id);
                                    if (solution != null && StringUtils.isNotEmpty(keypointList) && StringUtils.isNotEmpty(keypointList.get(i))) {
                                        solution.keypoints = keypointList.get(i).toArray(new IdName[0]);
                                    }
                                }
                                // Question analyses are swapped in only here, once all three
                                // sources have succeeded; writingAnalyses was already refilled
                                // while the report was mapped.
                                questionAnalyses.clear();
                                questionAnalyses.putAll(analysisMap);
                                return result;
                            });
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiObserverNew<Map<Long, Solution>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        e.printStackTrace();
                        // postValue is used because this callback is observed on Schedulers.io().
                        status.postValue(2);
                    }

                    @Override
                    public void onSuccess(Map<Long, Solution> map) {
                        solutions.clear();
                        solutions.putAll(map);
                        // Holding the same monitor as getSolutionLiveData keeps the key set from
                        // changing during iteration. A LiveData created after this loop gets no
                        // value from it, but getSolution still reads the map directly.
                        synchronized (EnglishSolutionViewModel.this) {
                            for (long questionId : solutionLiveData.keySet()) {
                                solutionLiveData.get(questionId).postValue(solutions.get(questionId));
                            }
                        }
                        // Posted last, so observers that react to status 1 find solutions already
                        // filled.
                        status.postValue(1);
                    }
                });
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIds;
    }


    @Override
    public Solution getSolution(long id) {
        return solutions.get(id);
    }

    @Override
    public Exercise getExercise() {
        return exercise;
    }

    @Override
    public QuestionSuite getSuite(int position) {
        // Returns null when suites is empty or the position is past its end.
        if (!StringUtils.isEmpty(suites) && position < suites.size()) {
            return suites.get(position);
        }
        return null;
    }

    @Override
    public Object getAnalysis(long questionId) {
        // A question analysis wins when both maps hold the same id; the return type is Object
        // because the two analysis types differ.
        if (questionAnalyses.containsKey(questionId)) {
            return questionAnalyses.get(questionId);
        } else if (writingAnalyses.containsKey(questionId)) {
            return writingAnalyses.get(questionId);
        } else {
            return null;
        }
    }

    @Override
    public void onQuestionSelected(long questionId) {
    }

    @Override
    public MutableLiveData<Integer> getQuestionIndex() {
        return questionIndex;
    }

    @Override
    public synchronized MutableLiveData<Solution> getSolutionLiveData(long id) {
        // Each id gets one LiveData that is reused on later calls; the synchronized modifier
        // shares a monitor with the posting block in onSuccess.
        if (solutionLiveData.get(id) == null) {
            solutionLiveData.put(id, new MutableLiveData<>());
        }
        return solutionLiveData.get(id);
    }


    /**
     * Carries the constructor arguments so the provider can build the view model.
     */
    public static class ViewModelFactory implements ViewModelProviderFactory.ViewModelFactory {
        public String tikuPrefix;
        public long exerciseId;
        public String token;

        public ViewModelFactory(String tikuPrefix, long exerciseId, String token) {
            this.tikuPrefix = tikuPrefix;
            this.exerciseId = exerciseId;
            this.token = token;
        }

        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not inspected; because the cast is unchecked, callers must ask for
            // EnglishSolutionViewModel or a type it extends.
            return (T) new EnglishSolutionViewModel(tikuPrefix, exerciseId, token);
        }
    }
}
