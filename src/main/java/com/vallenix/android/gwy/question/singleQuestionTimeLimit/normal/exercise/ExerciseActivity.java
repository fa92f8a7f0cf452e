/*
 * Runs a timed exercise in which each question gets an equal share of the sheet's total time. The
 * user moves forward only when an answer upload reports back or the countdown reaches zero.
 * onCreate loads or creates the exercise through ExerciseViewModel, then init wires the scratch
 * pad, the more-menu, the pager, the submit observer and an AnswerSync that it installs on the
 * view model. startTimer restarts the CountdownTimer for each page. goToNextQuestion stops that
 * timer and either moves one page on or, on the last page, calls controller.submit, whose success
 * clears the scratch data, opens the report and finishes with RESULT_OK.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.ExerciseHelper;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.question.common.ExerciseFeature;
import com.vallenix.android.question.common.ExerciseLoginGuideHelper;
import com.vallenix.android.question.common.fragment.BaseUnSupportFragment;
import com.vallenix.android.question.common.logic.IAnswerSync;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import unnamed.ApiFactory;
import unnamed.ApiObservable;
import unnamed.ApiUrls;
import unnamed.AnswerSyncs;
import unnamed.AppLog;
import unnamed.ComponentLookup;
import unnamed.CountdownTimer;
import unnamed.DateUtils;
import unnamed.DensityUtils;
import unnamed.ExerciseController;
import unnamed.ExerciseHost;
import unnamed.ExerciseMorePopup;
import unnamed.ExerciseProgress;
import unnamed.FragmentPagerAdapterBase;
import unnamed.GlobalConfig;
import unnamed.JsonUtils2;
import unnamed.MainScheduler;
import unnamed.MessageDialog;
import unnamed.QuestionApi;
import unnamed.QuestionDialogs;
import unnamed.QuestionTypeChecker;
import unnamed.ScratchController;
import unnamed.SheetNavigator;
import unnamed.SubjectUtils;
import unnamed.ExerciseStatus;
import unnamed.WindowUtils;
import unnamed.ValueLiveData;

/**
 * There are two entry routes. The first carries a numeric exerciseId for an existing exercise. The
 * second has no id, so exerciseId keeps its default 0 and onCreate builds a new exercise from
 * createForm.
 */
@Route({"/{tiCourse}/exercise/normal/singleQuestionTimeLimit/{exerciseId:\\d+}",
        "/{tiCourse}/exercise/normal/singleQuestionTimeLimit/create"})
public class ExerciseActivity extends BaseActivity implements ExerciseHost {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long exerciseId;
    @RequestParam
    public BaseForm createForm;

    @BindView(R.id.question_bar_download)
    public View barDownload;
    @BindView(R.id.question_bar_scratch)
    public View barScratch;
    @BindView(R.id.question_bar_answercard)
    public View barAnswerCard;
    @BindView(R.id.question_bar)
    public ExerciseBar exerciseBar;
    @BindView(R.id.question_bar_more)
    public View barMore;
    @BindView(R.id.view_pager)
    public FbViewPager viewPager;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndexView;

    // No method of this class assigns this field; goToNextQuestion dismisses it and clears it when
    // it is set.
    public Dialog dialog;
    public QuestionPagerAdapter pagerAdapter;
    public ExerciseController controller;
    // Countdown for the current question only. Each startTimer call replaces it, and it stays null
    // until init first starts it, which is why onPause and onResume check for null.
    public CountdownTimer timer;
    // Seconds given to each question, computed once in init and reused by every startTimer call.
    public int perQuestionSeconds;
    public Scratch scratch;

    public static void openReportOf(ExerciseActivity activity) {
        activity.openReport();
    }

    // Maps the pager position to a question id through the controller's question order; the
    // scratch key and the more-menu both use it.
    public final long getCurrentQuestionId() {
        return controller.getQuestionOrder().getQuestionIdAt(getCurrentIndex());
    }

    @Override
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    // Scratch notes are stored per question, e.g. exercise 12 and question 345 give
    // "exercise_singleQuestionTimeLimit_12_345".
    public static String getScratchKey(long exerciseId, long questionId) {
        return String.format("exercise_singleQuestionTimeLimit_%s_%s", exerciseId, questionId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here keeps time spent off screen from counting against the current question;
        // onResume continues the same timer rather than starting a new one.
        if (timer != null) {
            timer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (timer != null) {
            timer.resume();
        }
    }

    @Override
    public void setDefaultStatusBar() {
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.setLightStatusBar(getWindow());
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The life_time extra is in milliseconds and is cut to whole seconds, then added to the
        // controller timer's elapsed time, e.g. 90000 ms with 30 s elapsed sets the total to 120.
        if (requestCode == 2003 && data != null) {
            int lifeTime = (int) (data.getLongExtra("life_time", 0L) / 1000L);
            controller.getTimer().setTotal(controller.getTimer().getElapsedSeconds() + lifeTime);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExerciseLoginGuideHelper.showLoginGuide(this);

        exerciseBar.setItemVisible(R.id.question_bar_mark, false);
        barDownload.setVisibility(View.GONE);
        barAnswerCard.setVisibility(View.GONE);

        // Swiping is off, so the page only changes through setCurrentItem calls from init and
        // goToNextQuestion.
        viewPager.setPagingEnabled(false);
        controller = new ExerciseViewModel(tiCourse);
        // If the view model already holds an exercise, init runs at once; otherwise init waits for
        // the load status below.
        if (controller.getExercise() != null) {
            init();
        } else {
            dialogManager.showProgress(this, "");
            controller.getLoadStatus().observe(this, result -> {
                if (result.isSuccess()) {
                    // On the create route exerciseId is still 0, so the new exercise's id is
                    // copied back before init uses it for the scratch key and AnswerSync.
                    exerciseId = controller.getExercise().getId();
                    init();
                } else {
                    ToastUtils.showShort(R.string.load_data_fail);
                    finish();
                }
                dialogManager.dismissProgress();
            });
            // A positive id loads an existing exercise; anything else creates one from createForm.
            if (exerciseId > 0) {
                ((ExerciseViewModel) controller).loadExerciseById(exerciseId);
            } else {
                ((ExerciseViewModel) controller).loadExercise(createForm);
            }
        }
    }

    @Override
    public long getExerciseId() {
        return exerciseId;
    }

    @Override
    public List<Long> getIds() {
        return null;
    }

    @Override
    public ExerciseController getExerciseController() {
        return controller;
    }

    @Override
    public ExerciseFeature getExerciseFeature() {
        return ExerciseFeature.create();
    }

    @Override
    public void adjustCount(boolean increase, long countId) {
        ComponentLookup.adjustCount(this, increase, countId);
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public void onQuestionPageChanged(int position) {
    }

    // Shared by the timer timeout and the answer-sync observer, so both paths advance the same
    // way. Neither one uploads answers here.
    public final void goToNextQuestion() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (timer != null) {
            timer.stop();
        }
        int index = getCurrentIndex();
        // On the last page there is nowhere to go, so the exercise is submitted and the submit
        // observer in init takes over.
        if (index == controller.getQuestionCount() - 1) {
            controller.submit();
        } else {
            // The pre-increment makes the page change and the index shown below use the new
            // position.
            viewPager.setCurrentItem(++index);
            QuestionDialogs.showIndex(questionIndexView, controller, index);
            startTimer();
        }
    }

    public final void init() {
        // An exercise that was already submitted skips all setup. Confirming opens the report, and
        // dismissing finishes with RESULT_OK.
        if (controller.getExercise().isSubmitted()) {
            //已经提交
            new MessageDialog.MessageDialogBuilder(getSelf())
                    .setManager(getDialogManager())
                    .setMessage("试卷已提交，查看报告")
                    .setListener(new MessageDialog.ButtonListener() {
                        @Override
                        public void onConfirm() {
                            openReport();
                        }

                        @Override
                        public void onDismiss() {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }).build().show();
            return;
        }

        // The Scratch store is keyed by exercise, while each scratch view opened from the bar uses
        // the per-question key of the page showing at that moment.
        String uniKey = String.valueOf(exerciseId);
        scratch = new Scratch(uniKey);
        new ScratchController(SubjectUtils.isNotZlsnSubject(tiCourse), scratch).bindToView(barScratch,
                host -> host.show(this, viewPager,
                        getScratchKey(exerciseId, getCurrentQuestionId())));

        barMore.setOnClickListener(v -> {
            PopupWindow popupWindow;
            // The more-menu offers question actions only on question pages and a simple menu on
            // any other page.
            if (controller.getQuestionOrder().isQuestionIndex(getCurrentIndex())) {
                // 题目页
                popupWindow = new ExerciseMorePopup.QuestionBuilder()
                        .buildForQuestion(getSelf(), tiCourse, getCurrentQuestionId());
            } else {
                //结束页
                popupWindow = new ExerciseMorePopup.SimpleBuilder().build(getSelf());
            }
            popupWindow.showAsDropDown(barMore, 0, DensityUtils.dp(6));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), controller);
        viewPager.setAdapter(pagerAdapter);

        // State 0 is shown as in progress. Any other state ends the progress dialog, and only
        // success leaves the screen.
        controller.getSubmitResult().observe(this, result -> {
            if (result.getState() == 0) {
                dialogManager.showProgress(getSelf(), "");
            } else {
                dialogManager.dismissProgress();
                if (result.isSuccess()) {
                    // Clearing the scratch store after a successful submit drops this exercise's
                    // notes before the report opens.
                    if (scratch != null) {
                        scratch.clear();
                    }
                    openReport();
                    setResult(Activity.RESULT_OK);
                    finish();

                } else {
                    ToastUtils.showShort("提交失败，请检查网络");
                }
            }
        });

        //以每题平均计算
        perQuestionSeconds = controller.getExercise().sheet.time / controller.getQuestionCount();
        // The division above is integer division, e.g. a sheet time of 95 over 10 questions gives
        // 9 seconds each. A sheet time smaller than the question count, such as 5 over 10, gives 0
        // and falls back to 10 seconds.
        if (perQuestionSeconds == 0) {
            perQuestionSeconds = 10;
        }
        // Negative results become -1 and values at or past count - 1 are capped at count - 2. The
        // pager then opens one page later: -1 opens page 0, 3 opens page 4, and the cap lands on
        // the last question.
        int startIndex = ExerciseProgress.getLastQuestionIndex(controller);
        startIndex = startIndex < 0 ? -1 : startIndex;
        if (startIndex >= controller.getQuestionCount() - 1) {
            startIndex = controller.getQuestionCount() - 2;
        }
        viewPager.setCurrentItem(++startIndex);
        // startIndex was incremented above, so the index view matches the page that was just
        // opened.
        QuestionDialogs.showIndex(questionIndexView, controller, startIndex);

        // The view model receives this AnswerSync, so answers saved on the fragments collect in
        // its map until flush uploads them.
        AnswerSync answerSync = new AnswerSync(tiCourse, exerciseId);
        ((ExerciseViewModel) controller).setAnswerSync(answerSync);
        answerSync.getErrorFlow().observe(this, status -> {
            // Both success and failure advance the question, so a failed upload still moves on and
            // only adds a toast; SYNCING updates are ignored.
            if (status.isSuccess() || status.isFailed()) {
                goToNextQuestion();
            }
            if (status.isFailed()) {
                ToastUtils.showShort("提交答案失败，请确认网络正常");
            }
        });
        // The timer starts last, after the pager is on its first page, so the first countdown
        // belongs to that page.
        startTimer();
    }

    public final void startTimer() {
        // Stopping the old timer first keeps two countdowns from ever running and both calling
        // goToNextQuestion.
        if (timer != null) {
            timer.stop();
        }
        timer = new CountdownTimer();
        timer.getTicks().observe(this, seconds -> {
            exerciseBar.setTimerVisible(true);
            exerciseBar.setTimerText(DateUtils.formatSeconds(seconds));
            // At zero the question times out and moves on even if no answer was uploaded.
            if (seconds <= 0) {
                timer.stop();
                goToNextQuestion();
            }
        });
        controller.bindTimer(timer);
        timer.start(perQuestionSeconds);
    }

    public final void openReport() {
        Exercise exercise = controller.getExercise();
        // The report is opened from the exercise's own id and sheet, so it also works after a
        // create route.
        ExerciseHelper.openReport(this, tiCourse, exercise.getId(), exercise.getSheet());
    }

    // Builds one page per entry of the controller's question order, choosing the fragment by
    // question type.
    public static final class QuestionPagerAdapter extends FragmentPagerAdapterBase {

        public ExerciseController controller;

        public QuestionPagerAdapter(FragmentManager fm, ExerciseController controller) {
            super(fm);
            this.controller = controller;
        }

        @Override
        public Fragment createFragment(int position) {
            SheetNavigator order = controller.getQuestionOrder();
            long questionId = order.getQuestionIdAt(position);
            String sheetName = controller.getExercise().sheet.name;
            // Choice questions get the manual-submit fragment with the unsure option turned off.
            // Every other type gets the unsupported placeholder.
            if (QuestionTypeChecker.isChoice(controller.getQuestion(questionId).type)) {
                return ManualSubmitChoiceFragment.newInstance(questionId, sheetName, false);
            } else {
                return BaseUnSupportFragment.newInstance(questionId, sheetName);
            }
        }

        @Override
        public int getPageCount() {
            return controller.getQuestionOrder().getCount();
        }
    }

    // Unsent answers are kept in memory, keyed by question id, so a later save for the same
    // question replaces the earlier one. startSync and pauseSync do nothing. Uploads only happen
    // through syncAnswer, e.g. via flush().
    public static final class AnswerSync implements IAnswerSync {

        /**
         * A ConcurrentHashMap lets syncAnswer iterate over it and remove entries without
         * ConcurrentModificationException if saves arrive in the meantime.
         */
        public Map<Long, UserAnswer> answers = new ConcurrentHashMap<>();
        public String tiCourse;
        public long exerciseId;
        /**
         * getErrorFlow returns this object, and the activity advances the question when it reports
         * SUCCESS or FAILED.
         */
        public ValueLiveData<ExerciseStatus> syncStatus = new ValueLiveData<>();

        public AnswerSync(String tiCourse, long exerciseId) {
            this.tiCourse = tiCourse;
            this.exerciseId = exerciseId;
        }

        @Override
        public void saveAnswers(@NonNull Set<UserAnswer> syncAnswers) {
            // When a question id already has an entry, the new answer replaces it, so the map
            // holds at most one pending answer per question.
            for (UserAnswer answer : syncAnswers) {
                answers.put(answer.questionId, answer);
            }
        }

        @Override
        public Map<Long, UserAnswer> getAnswers() {
            return answers;
        }


        @Override
        public void startSync() {
        }

        @Override
        public void pauseSync() {
        }

        @Override
        public synchronized ApiObservable<Response<Void>> syncAnswer() {
            // Nothing is pending, so it reports SUCCESS at once and returns an already successful
            // response. A submit button tap with no new answers therefore still advances.
            if (answers.size() == 0) {
                syncStatus.updateValue(ExerciseStatus.SUCCESS);
                return ApiObservable.just(Response.success(null));
            }
            syncStatus.updateValue(ExerciseStatus.SYNCING);
            // Answers are uploaded from clones, so the check after the upload can tell whether an
            // entry was replaced while the request was in flight.
            List<UserAnswer> as = new ArrayList<>();
            for (UserAnswer answer : answers.values()) {
                try {
                    as.add(answer.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            String json = JsonUtils2.toJson(as);
            AppLog.errorLogger.debug(ExternalMarker.create("question"), json);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
            // The request runs on the io scheduler and is delivered on the main scheduler. Nothing
            // is sent until the returned observable is subscribed.
            return ApiFactory.getInstance().createApi(ApiUrls.getBaseUrl(tiCourse), QuestionApi.class)
                    .incrementAsyncAnswer(exerciseId, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.getScheduler())
                    .doOnNext(responseBodyResponse -> {
                        // A non-200 reply leaves both the pending answers and the status as they
                        // are.
                        if (responseBodyResponse.code() != 200) {
                            return;
                        }
                        // An answer is removed only if the map still holds an equal answer, so an
                        // answer saved during the upload stays pending, e.g. a choice changed from
                        // A to B mid-request keeps B.
                        for (UserAnswer answer : as) {
                            if (answers.containsKey(answer.questionId) && answers.get(answer.questionId) != null) {
                                if (answers.get(answer.questionId).equals(answer)) {
                                    answers.remove(answer.questionId);
                                }
                            }
                        }
                        syncStatus.updateValue(ExerciseStatus.SUCCESS);
                    })
                    .doOnError(throwable -> {
                        ApiObserverNew.handleError(throwable, true);
                        syncStatus.updateValue(ExerciseStatus.FAILED);
                        AppLog.errorLogger.error(GlobalConfig.TAG, "genSaveAnswerObservable onError", throwable);
                    });
        }

        @Override
        public ValueLiveData<ExerciseStatus> getErrorFlow() {
            return syncStatus;
        }

        @Override
        public void saveAnswer(UserAnswer answer) {
            AnswerSyncs.syncAnswer(this, answer);
        }

        @Override
        public void flush() {
            // The empty onData is enough here because results reach the activity through
            // syncStatus, not through this subscriber.
            syncAnswer().subscribe(new ApiObserverNew<Response<Void>>() {
                @Override
                public void onData(Response<Void> listInnerResponse) {
                }
            });
        }
    }
}
