/*
 * Loads one exercise with its solutions, user answers, keypoints and analyses, and serves them to
 * the solution screen through two data interfaces. loadExercise fetches the exercise and records
 * its question ids and answers. It then zips three requests: solutions, keypoints, and an analysis
 * source chosen by the parameters or the course. The merged result replaces the solution map,
 * pushes values into every per-question LiveData created so far and posts 1 to pageState; a
 * failure posts 2. The getters read the maps filled there, so they return null or empty values
 * before the load finishes.
 */
package com.vallenix.android.gwy.question.exercise.solution;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiFactory;
import unnamed.ApiObservable;
import unnamed.ApiUrls;
import unnamed.BaseViewModel;
import unnamed.ExerciseSolutionParams;
import unnamed.IdUtils;
import unnamed.MutableLiveData;
import unnamed.QuestionApi;
import unnamed.Schedulers;
import unnamed.ShenlunReportApi;
import unnamed.SolutionDataSource;
import unnamed.SolutionProvider;
import unnamed.StringUtils;
import unnamed.SubjectUtils;

public class ExerciseSolutionViewModel extends BaseViewModel implements SolutionProvider, SolutionDataSource {

    /**
     * pageState holds 1 after a successful load and 2 after a failure, and has no value until
     * then.
     */
    public MutableLiveData<Integer> pageState = new MutableLiveData<>();
    public Exercise exercise;
    /**
     * One LiveData per question id, created on demand by getSolutionLiveData and filled when the
     * load succeeds. Access is guarded by this object's lock.
     */
    public Map<Long, MutableLiveData<Solution>> solutionLiveData = new HashMap<>();
    public Map<Long, UserAnswer> userAnswers = new HashMap<>();
    public Map<Long, Solution> solutions = new HashMap<>();
    public List<Long> questionIds = new ArrayList<>();
    /**
     * 题目解析, QuestionAnalysis或者Object
     */
    public Map<Long, Object> analysisMap = new HashMap<>();
    /**
     * Writing analyses come only from the mixed report, and getAnalysis checks them after
     * analysisMap.
     */
    public Map<Long, WritingAnalysis> writingAnalysisMap = new HashMap<>();

    public ExerciseSolutionViewModel() {
        new HashMap<>();
    }

    @Override
    public MutableLiveData getPageStateLiveData() {
        return pageState;
    }

    public void loadExercise(String labelName, long exerciseId, String token, ExerciseSolutionParams params) {
        // The API base URL depends on the course label. The same questionApi is reused for
        // keypoints and for the mixed report.
        QuestionApi questionApi = ApiFactory.getInstance().create(ApiUrls.getBaseUrl(labelName), QuestionApi.class);
        questionApi.getExerciseWithToken(exerciseId, token)
                .observeOn(Schedulers.io())
                .flatMap(exercise -> {
                    ExerciseSolutionViewModel.this.exercise = exercise;
                    // Without a sheet, or with no question ids, the inner requests are skipped and
                    // an empty solution map is emitted, which still ends as a successful load.
                    if (exercise.sheet != null && !StringUtils.isEmptyObject(exercise.sheet.questionIds)) {
                        List<Long> tempQuestionIds = new ArrayList<>();
                        for (long questionId : exercise.sheet.questionIds) {
                            tempQuestionIds.add(questionId);
                        }
                        // Question ids keep sheet order, and the keypoint lists matched below rely
                        // on that order.
                        questionIds.addAll(tempQuestionIds);
                        // Answers are keyed by their own question id, and null entries are
                        // skipped.
                        userAnswers.clear();
                        if (exercise.userAnswers != null) {
                            for (UserAnswer userAnswer : exercise.userAnswers.values()) {
                                if (userAnswer != null) {
                                    userAnswers.put(userAnswer.getQuestionId(), userAnswer);
                                }
                            }
                        }

                        String questionIdsQueryStr = IdUtils.join(questionIds);

                        ApiObservable<List<List<IdName>>> keypointsObservable;
                        // Courses without keypoint support get an empty list, which the zip treats
                        // as no keypoints for any question.
                        if (SubjectUtils.supportsKeypoints(labelName)) {
                            keypointsObservable = questionApi.getSolutionKeypoints(questionIdsQueryStr);
                        } else {
                            keypointsObservable = ApiObservable.just(new ArrayList<>());
                        }
                        ApiObservable<Map<Long, Object>> tempAnalysisMap;
                        // The analysis source is, in order: the passed parameters, the shenlun
                        // report when the course label is shenlun in any letter case, otherwise
                        // the mixed exercise report.
                        if (params != null) {
                            tempAnalysisMap = ApiObservable.just(new HashMap<Long, Object>(params.loadData(labelName, ExerciseSolutionViewModel.this.exercise)));
                        } else if ("shenlun".equalsIgnoreCase(labelName)) {
                            // A failed report becomes an empty report, so the load still succeeds,
                            // just with no analyses.
                            tempAnalysisMap = ShenlunReportApi.create(labelName).getReport(exerciseId)
                                    .onErrorReturn(throwable -> new ShenlunExerciseReport())
                                    .map(shenlunExerciseReport -> {
                                        Map<Long, Object> map1 = new HashMap<>();
                                        if (shenlunExerciseReport != null &&
                                                shenlunExerciseReport.getAnalyses() != null) {
                                            for (QuestionAnalysis analysis : shenlunExerciseReport.getAnalyses()) {
                                                // A later analysis with the same question id
                                                // replaces the earlier one.
                                                map1.put(analysis.questionId, analysis);
                                            }
                                        }
                                        return map1;
                                    });
                        } else {
                            tempAnalysisMap = questionApi.getExerciseReport(exerciseId)
                                    .onErrorReturn(throwable -> new MixReport())
                                    .map(mixReport -> {
                                        Map<Long, Object> map1 = new HashMap<>();
                                        if (mixReport != null &&
                                                mixReport.getQuestionAnalyses() != null) {
                                            for (QuestionAnalysis analysis : mixReport.getQuestionAnalyses()) {
                                                map1.put(analysis.questionId, analysis);
                                            }
                                        }
                                        // Writing analyses are refreshed independently of
                                        // question analyses.
                                        writingAnalysisMap.clear();
                                        if (mixReport != null && StringUtils.isNotEmpty(mixReport.getAnalysis())) {
                                            for (WritingAnalysis analysis : mixReport.getAnalysis()) {
                                                writingAnalysisMap.put(analysis.questionId, analysis);
                                            }
                                        }
                                        return map1;
                                    });
                        }
                        // A positive paper id fetches the solutions of the whole paper; otherwise
                        // solutions are fetched for the joined question ids.
                        ApiObservable<List<BaseQuestion>> solutionApiEntities = (exercise.sheet != null && exercise.sheet.getPaperId() > 0)
                                ? ApiUrls.toSolutions(ApiUrls.getQuestionApi(labelName).getSolutionsByPaper(exercise.sheet.getPaperId()))
                                : ApiUrls.toSolutions(ApiUrls.getQuestionApi(labelName).getSolutionsByQuestionIds(questionIdsQueryStr));

                        // zip waits for all three results. An error from the solutions or
                        // keypoints request fails the whole load, because only the report requests
                        // have a fallback.
                        return ApiObservable.zip(solutionApiEntities, keypointsObservable, tempAnalysisMap,
                                (baseQuestions, keypointAns, analysisMap) -> {
                                    Map<Long, Solution> solutionMap = new HashMap<>();
                                    // Each returned question is cast to Solution and keyed by its
                                    // id.
                                    for (BaseQuestion baseQuestion : baseQuestions) {
                                        Solution temp = (Solution) baseQuestion;
                                        solutionMap.put(baseQuestion.getId(), temp);
                                    }
                                    for (int i = 0; i < questionIds.size(); i++) {
                                        Solution solution = solutionMap.get(questionIds.get(i));
                                        // Keypoint lists are matched by position: the i-th list
                                        // belongs to questionIds[i]. It is set only when that
                                        // question has a solution and the list is not empty.
                                        if (solution != null && StringUtils.isNotEmpty(keypointAns) && StringUtils.isNotEmpty(keypointAns.get(i))) {
                                            solution.keypoints = keypointAns.get(i).toArray(new IdName[0]);
                                        }

                                    }
                                    // analysisMap is replaced as a whole, so analyses from an
                                    // earlier load do not linger.
                                    ExerciseSolutionViewModel.this.analysisMap.clear();
                                    ExerciseSolutionViewModel.this.analysisMap.putAll(analysisMap);
                                    return solutionMap;
                                });
                    }
                    return ApiObservable.just(new HashMap<Long, Solution>());
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiObserverNew<Map<Long, Solution>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        e.printStackTrace();
                        pageState.postValue(2);
                    }

                    @Override
                    public void onSuccess(Map<Long, Solution> solutionMap) {
                        // This runs on an io thread, hence postValue. The lock matches
                        // getSolutionLiveData, so no LiveData is added while the map is being
                        // iterated.
                        solutions.clear();
                        solutions.putAll(solutionMap);
                        synchronized (ExerciseSolutionViewModel.this) {
                            for (Long questionId : solutionLiveData.keySet()) {
                                solutionLiveData.get(questionId).postValue(solutions.get(questionId));
                            }
                        }
                        pageState.postValue(1);
                    }
                });
    }

    /**
     * Linear search. An id not in the list returns questionIds.size(), for example 3 for a
     * three-question sheet.
     */
    public int indexOfQuestion(long questionId) {
        int i = 0;
        for (; i < questionIds.size(); ++i) {
            if (questionId == questionIds.get(i)) {
                break;
            }
        }
        return i;
    }

    @Override
    public UserAnswer getUserAnswer(long questionId) {
        return userAnswers.get(questionId);
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIds;
    }

    @Override
    public Solution getSolution(long questionId) {
        return solutions.get(questionId);
    }

    public int getQuestionCount() {
        return questionIds.size();
    }

    @Override
    public Exercise getExercise() {
        return exercise;
    }

    @Override
    public Object getAnalysis(long questionId) {
        // Question analyses take precedence over writing analyses for the same id; the result is
        // null when neither map has the id.
        if (analysisMap.containsKey(questionId)) {
            return analysisMap.get(questionId);
        }
        if (writingAnalysisMap.containsKey(questionId)) {
            return writingAnalysisMap.get(questionId);
        }
        return null;
    }

    @Override
    public synchronized MutableLiveData<Solution> getSolutionLiveData(long questionId) {
        if (solutionLiveData.get(questionId) == null) {
            solutionLiveData.put(questionId, new MutableLiveData<Solution>());
        }
        return solutionLiveData.get(questionId);
    }

    @Override
    public void onQuestionSelected(long questionId) {

    }

    /**
     * The methods from here down serve the other interface by returning the same exercise, ids,
     * answers and solutions.
     */
    @Override
    public Exercise getSheetContainer() {
        return exercise;
    }

    @Override
    public List<Long> getIds() {
        return questionIds;
    }

    @Override
    public UserAnswer getAnswer(long questionId) {
        return getUserAnswer(questionId);
    }

    @Override
    public Question getQuestion(long questionId) {
        return getSolution(questionId);
    }

    @Override
    public Object getData() {
        return exercise;
    }

    @Override
    public LiveData<Integer> getLoadState() {
        return pageState;
    }

    @Override
    public String getKey() {
        // Null until an exercise has loaded.
        return exercise == null ? null : String.valueOf(exercise.getId());
    }
}
