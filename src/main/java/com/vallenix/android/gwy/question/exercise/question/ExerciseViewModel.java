/*
 * Holds the state of one exercise session for the question screens. A load, either by id or by
 * form, stores the exercise and seeds the answer state from its saved user answers. The load also
 * builds the SheetNavigator and an ExerciseAnswerSync, then fetches the questions into questions
 * and questionMap. The inherited loadStatusLiveData reports the outcome of the load.
 * submitExercise first flushes pending answers, then posts the submission and reports it on
 * statusLiveData. Both need a finished load, since exercise and answerSync are only set during
 * loading. The nested factory picks this class or a subclass that always fetches annotated
 * questions by id.
 */
package com.vallenix.android.gwy.question.exercise.question;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.question.common.logic.IAnswerSync;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.ApiFactory;
import unnamed.ApiObservable;
import unnamed.ApiObservables;
import unnamed.ApiUrls;
import unnamed.AppSchedulers;
import unnamed.BaseExerciseViewModel;
import unnamed.BaseViewModel;
import unnamed.CollectionUtils;
import unnamed.ExerciseQuestionIds;
import unnamed.ExerciseRequest;
import unnamed.ExerciseStatus;
import unnamed.IdUtils;
import unnamed.LiveValue;
import unnamed.MainScheduler;
import unnamed.QuestionApi;
import unnamed.SheetNavigator;
import unnamed.UrlUtils;
import unnamed.ViewModelProviderFactory;

public class ExerciseViewModel extends BaseExerciseViewModel {
    /**
     * Tracks submission only; loading progress goes to the inherited loadStatusLiveData.
     */
    public LiveValue<ExerciseStatus> statusLiveData = new LiveValue<>();
    public String subjectType;
    public Exercise exercise;
    public IAnswerSync answerSync;
    /**
     * Sent as the last argument of submitAnswerType; it stays 0 unless a caller sets this public
     * field.
     */
    public int index = 0;

    public ExerciseViewModel(String subjectType) {
        super();
        this.subjectType = subjectType;
    }

    @Override
    public Exercise getExercise() {
        return exercise;
    }

    @Override
    public LiveValue<ExerciseStatus> getStatusLiveData() {
        return statusLiveData;
    }

    @Override
    public IExerciseTimer getExerciseTimer() {
        return timer;
    }

    @Override
    public IAnswerSync getAnswerSync() {
        return answerSync;
    }

    @Override
    public SheetNavigator getSheetNavigator() {
        return sheetNavigator;
    }

    /**
     * Flushes pending answers through syncAnswer first, so the submit request only goes out
     * once they are synced.
     */
    @Override
    public void submitExercise() {
        // LOADING is set synchronously, before the answer sync even starts.
        statusLiveData.setValue(ExerciseStatus.LOADING);
        answerSync
                .syncAnswer()
                .flatMap(input -> {
                    // For subjectType "shenlun" the request is submitPayRule(id, 1, 1). Every
                    // other subject uses submitAnswerType(id, 1, index).
                    if (TextUtils.equals(subjectType, "shenlun")) {
                        return ApiUrls.getQuestionApi(subjectType).submitPayRule(exercise.getId(), 1, 1);
                    }

                    return ApiUrls.getQuestionApi(subjectType).submitAnswerType(exercise.getId(), 1, index);
                })
                .subscribe(new ApiObserverNew<Response<Void>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            // For these four codes only the error status is posted and
                            // super.onError is skipped. For example, a 409 yields
                            // ExerciseStatus(2, message, e) and nothing else. Other errors get the
                            // base handling plus the same status.
                            if (code == 423 || code == 409 || code == 402 || code == 412) {
                                statusLiveData.setValue(new ExerciseStatus(2,
                                        e.getMessage(), e));
                                return;
                            }
                        }
                        super.onError(e);
                        statusLiveData.setValue(new ExerciseStatus(2, e.getMessage(), e));
                    }

                    @Override
                    public void onSuccess(Response<Void> voidResponse) {
                        // A Response can arrive here with a non-2xx code. That is turned into an
                        // error status whose message is "SC=" plus the code, e.g. "SC=500".
                        if (voidResponse.isSuccessful()) {
                            // Status 1 is written to the local exercise only after a successful
                            // response.
                            exercise.setStatus(1);
                            statusLiveData.setValue(ExerciseStatus.SUCCESS);
                        } else {
                            statusLiveData.setValue(new ExerciseStatus(2,
                                    "SC=" + voidResponse.code(), new HttpException(voidResponse)));
                        }
                    }
                });
        // This logging is not tied to the submit outcome; it runs on every call with the current
        // answers.
        ExerciseEventUtils.logFinishExercise(exercise, getAnswerState().getAnswers());
    }

    public void loadExerciseById(long id) {
        // The QuestionApi is built on the base URL for this subjectType.
        subscribeExercise(ApiFactory.getInstance()
                .create(ApiUrls.getBaseUrl(subjectType), QuestionApi.class)
                .getExercise(id));
    }

    public void loadExercise(BaseForm form) {
        subscribeExercise(requestExercise(form));
    }

    public void subscribeExercise(ApiObservable<Exercise> ao) {
        final QuestionApi questionApi = ApiFactory.getInstance()
                .create(ApiUrls.getBaseUrl(subjectType), QuestionApi.class);
        // The steps inside the flatMap run in order: store the exercise, seed the answers, build
        // the navigator and the answer sync, then request the questions. The questions request
        // reads the field just assigned.
        ao.flatMap(exercise -> {
            ExerciseViewModel.this.exercise = exercise;
            // Null or empty userAnswers leave the existing answer state untouched. The map is
            // keyed by questionId, so of two answers with the same question the later one wins.
            if (!CollectionUtils.isEmpty(exercise.userAnswers)) {
                Map<Long, UserAnswer> answerMap = new HashMap<>();
                for (UserAnswer userAnswer : exercise.userAnswers.values()) {
                    answerMap.put(userAnswer.questionId, userAnswer);
                }
                getAnswerState().setAnswers(answerMap);
            }
            ExerciseViewModel.this.sheetNavigator = new SheetNavigator(
                    exercise.sheet.chapters, exercise.sheet.questionIds);
            answerSync = new ExerciseAnswerSync(ExerciseViewModel.this, subjectType, exercise.getId());
            return requestQuestions(questionApi, ExerciseViewModel.this.exercise);
        })
                .map(baseQuestions -> {
                    // Questions are appended to the inherited list, not replacing it, and
                    // questionMap entries with the same id are overwritten.
                    for (Question question : baseQuestions) {
                        questions.add(question);
                        questionMap.put(question.id, question);
                    }
                    return questions;
                })
                .observeOn(MainScheduler.mainThread())
                .subscribeOn(AppSchedulers.io())
                .subscribe(new ApiObserver<List<Question>>() {
                    @Override
                    public void onSuccess(List<Question> questions) {
                        // Code 1 signals a loaded exercise; onApiError below posts code 2.
                        ExerciseViewModel.this.loadStatusLiveData.setValue(new ExerciseStatus(1));
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        // 网络错误的处理
                        ExerciseViewModel.this.loadStatusLiveData.setValue(
                                new ExerciseStatus(2));
                    }
                });
    }

    public ApiObservable<Exercise> requestExercise(BaseForm form) {
        return ApiObservables.create(() -> {
            // The URL is the subject's prefix followed by "/exercises".
            final String url = String.format("%s/exercises", UrlUtils.getUrlPrefix(subjectType));
            // The request runs synchronously inside the observable's creation callback, so it runs
            // on whatever thread subscribes.
            return new ExerciseRequest(this, url, form).execute(null);
        });
    }

    public ApiObservable<List<Question>> requestQuestions(QuestionApi questionApi,
                                                          Exercise exercise) {
        // A paperId above 0 fetches by paper. For example, a paperId of 0 falls to the else
        // branch, which joins the exercise's question ids into one request.
        if (exercise.sheet.getPaperId() > 0) {
            return toQuestions(ApiUrls.getQuestionApi(subjectType).getUniversalQuestionsByPaper(exercise.sheet.getPaperId()));
        } else {
            return toQuestions(ApiUrls.getQuestionApi(subjectType).getUniversalQuestions(IdUtils.join(ExerciseQuestionIds.from(exercise))));
        }
    }

    /** The questions of a universal-questions answer, in the order the server gave them. */
    public static ApiObservable<List<Question>> toQuestions(ApiObservable<MixQuestionWrapper> wrapper) {
        // A null question list becomes an empty list; otherwise the questions are copied into a
        // new ArrayList.
        return wrapper.map(data -> data.questions == null ? new ArrayList<>() : new ArrayList<>(data.questions));
    }

    @Override
    public boolean isAnswerSynced(long questionId) {
        // Returns false for every questionId.
        return false;
    }

    public static class ExerciseViewModelFactory implements ViewModelProviderFactory.ViewModelFactory {
        public final String subjectType;
        public final boolean useAlternate;

        public ExerciseViewModelFactory(String subjectType, boolean useAlternate) {
            this.subjectType = subjectType;
            this.useAlternate = useAlternate;
        }

        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored: useAlternate alone picks the subclass, and the result is an
            // unchecked cast to T.
            return useAlternate
                    ? (T) new AlternateExerciseViewModel(subjectType)
                    : (T) new ExerciseViewModel(subjectType);
        }
    }

    public static class AlternateExerciseViewModel extends ExerciseViewModel {
        public AlternateExerciseViewModel(String subjectType) {
            super(subjectType);
        }

        @Override
        public ApiObservable<List<Question>> requestQuestions(QuestionApi questionApi,
                                                              Exercise exercise) {
            // This uses the questionApi passed in and ignores paperId, always requesting annotated
            // questions by the joined question ids.
            return questionApi.getAnnotatedQuestions(IdUtils.join(ExerciseQuestionIds.from(exercise)));
        }
    }
}
