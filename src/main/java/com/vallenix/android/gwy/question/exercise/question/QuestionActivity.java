/*
 * Runs an exercise-answering screen. It resolves which exercise to open from a route id, an id
 * kept in saved state, or a creation form, and loads it through an activity-scoped view model.
 * Once the exercise exists, init builds the view, watches answer-sync errors and submit results,
 * starts the timer, binds the view to the bar and pager, and starts answer syncing. Submit results
 * lead to the report screen, a device-conflict dialog, a membership dialog or a toast, depending
 * on the HTTP code. finish asks sessionPolicy first, then returns the exercise id and form as
 * result data. SmartpenComponent turns pushed pen answers for choice questions into controller
 * answers.
 */
package com.vallenix.android.gwy.question.exercise.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.BaseExercise;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.question.view.PagerExerciseView;
import com.vallenix.android.gwy.question.exercise.question.view.SingleQuestionExerciseView;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.question.common.ExerciseFeature;
import com.vallenix.android.question.common.activity.NormalQuestionActivity;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

import unnamed.ViewModelProviderFactory;
import unnamed.PushManager;
import unnamed.PushSocket;
import unnamed.ConfirmDialog;
import unnamed.ReportQuestionIds;
import unnamed.RouteRequest;
import unnamed.BaseDialog;
import unnamed.LogTags;
import unnamed.SheetTypes;
import unnamed.Router;
import unnamed.SmartpenManager;
import unnamed.ExerciseView;
import unnamed.AppLog;
import unnamed.JsonUtils2;
import unnamed.ActivityManager2;
import unnamed.LocalBroadcastHelper;
import unnamed.QuestionTypeUtils;
import unnamed.ApiUrls;
import unnamed.QuestionApi;
import unnamed.DateUtils;
import unnamed.ExerciseController;
import unnamed.AutoSubmitCallback;
import unnamed.WindowUtils;
import unnamed.SubjectUtils;
import unnamed.ReportRouters;
import unnamed.ReportRouter;
import unnamed.ExerciseContext;
import unnamed.ExerciseTimerController;
import unnamed.QuestionDialogs;
import unnamed.ClockManager;

/**
 * The create pattern has no id, so exerciseId stays 0 and onCreateContent builds the exercise from
 * createForm, or from defaultForm when no form was passed.
 */
@Route({
        "/{tiCourse}/exercise/{exerciseId:\\d+}",
        "/{tiCourse}/exercise/create",
        "/{tiCourse}/exercise/{exerciseId:\\d+}/open",
})
public class QuestionActivity extends NormalQuestionActivity implements ExerciseContext {
    // Static, so every instance shares this form. The static initializer below fills it, and
    // onCreateContent uses it only when there is neither an id nor a form.
    public static BaseForm defaultForm = new BaseForm();
    @PathVariable
    public String tiCourse;
    // Starts at 0 on the create route. It is replaced by the saved-state id on recreation and by
    // the loaded exercise's id after a successful load.
    @PathVariable
    public long exerciseId;
    @RequestParam
    public BaseForm createForm;
    @RequestParam
    public String from;
    // Read only in createExerciseView, where it helps decide the last flag passed to
    // PagerExerciseView.
    @RequestParam
    public boolean downloadEnable;
    // Passed to each answer card fragment that the pager view creates.
    @RequestParam
    public boolean ocrAnswers;
    // Passed to the view model factory, so it applies for the whole life of the view model.
    @RequestParam
    public boolean supportAnn;
    @BindView(R.id.question_bar)
    public ExerciseBar questionBar;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    // 启动时的 exerciseId
    public long initialExerciseId;
    // Null until init runs. getCurrentIndex, setCurrentIndex and scrollPage call it directly, so
    // they need the exercise to be loaded first.
    public ExerciseView exerciseView;
    // Non-null while a conflict dialog or its lock request is in progress. showConflictDialog
    // returns early on non-null, so a second 423 cannot stack another dialog.
    public BaseDialog conflictDialog;

    // Configured in onCreateContent from the four request params below plus from. It then decides
    // exit confirmation, timed mode, pause permission and the timer itself.
    public final ExerciseTimerController sessionPolicy = new ExerciseTimerController();

    /** 外层传入*/
    @RequestParam
    public int forceCountDown;
    /** 外层传入，默认值 -1 */
    @RequestParam
    public int countDownElapsedSeconds = -1;
    /** 是否支持暂停*/
    @RequestParam
    public boolean enablePause = true;
    /** 是否禁止退出*/
    @RequestParam
    public boolean forbiddenQuit;
    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public ExerciseFeature getExerciseFeature() {
        return ExerciseContext.super.getExerciseFeature();
    }

    @Override
    public int getCurrentIndex() {
        // Depends on exerciseView, which init sets.
        return exerciseView.getCurrentIndex();
    }

    @Override
    public List<Long> getQuestionIds() {
        return exerciseController.getQuestionIds();
    }

    @Override
    public long getExerciseId() {
        return exerciseId;
    }

    // Payload type registered for TIKU_EXERCISE push messages. Only data.questionId and
    // data.answer are read here.
    public static class SmartpenUserAnswer extends BaseData {
        public UserAnswer data;
        public long userId;

        public static class UserAnswer extends BaseData {
            public long bookId;
            public long pageId;
            public long exerciseId;
            public long questionId;
            public String answer;
            public long createdTime;
            public String tikuCoursePrefix;
        }
    }

    // Built only from init, for sheets with smart-pen features. It links pen listening and the
    // push listener to the owner's lifecycle.
    public static class SmartpenComponent {
        public PushSocket.Listener answerListener;
        public SmartpenComponent(LifecycleOwner owner, ExerciseController exerciseController, ExerciseView exerciseView) {
            // Pen listening stops on pause and starts again on resume. The push listener is
            // removed on destroy, so it does not outlive the activity.
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    PushManager.getInstance().removeListener(answerListener);
                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    SmartpenManager.getInstance().stopListening();
                }

                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    SmartpenManager.getInstance().startListening();
                }
            });

            answerListener = new PushSocket.Listener() {
                @Override
                public void onMessage(String action, Object obj) {
                    if (!"TIKU_EXERCISE".equals(action)) {
                        return;
                    }
                    // The cast relies on the registration below, which maps this action to
                    // SmartpenUserAnswer.
                    SmartpenUserAnswer smartpenUserAnswer = (SmartpenUserAnswer) obj;
                    long questionId = smartpenUserAnswer.data.questionId;
                    // Drops answers for questions that are not in this exercise before the
                    // question is looked up.
                    if (!exerciseController.getQuestionIds().contains(questionId)) {
                        return;
                    }
                    // Only choice questions take pen input; the raw answer string is wrapped in a
                    // ChoiceAnswer.
                    boolean isChoiceQuestion = QuestionTypeUtils.isChoice(exerciseController.getQuestion(questionId).type);
                    if (!isChoiceQuestion) {
                        return;
                    }
                    exerciseController.setAnswer(smartpenUserAnswer.data.questionId, new ChoiceAnswer(smartpenUserAnswer.data.answer));
                }
            };
            // The message type is registered before the listener is added, so TIKU_EXERCISE
            // payloads can be parsed into SmartpenUserAnswer.
            PushManager.getInstance().getMessageRegistry().register("TIKU_EXERCISE", SmartpenUserAnswer.class);
            PushManager.getInstance().addListener(answerListener);

            // Restores the last viewed index, only for the pager view and only when the controller
            // has one.
            if (exerciseView instanceof PagerExerciseView && exerciseController.hasLastIndex()) {
                exerciseView.setCurrentIndex(exerciseController.getLastIndex());
            }
            // Starts listening at construction instead of waiting for the next onResume.
            SmartpenManager.getInstance().startListening();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity;
    }

    @Override
    public String getPageName() {
        return "practice";
    }

    public boolean isFullScreen() {
        return true;
    }

    @Override
    public ExerciseController getController() {
        return exerciseController;
    }

    static {
        // Sets defaultForm's params once per class load: keypointId 0 and type 3.
        defaultForm.addParam("keypointId", 0);
        defaultForm.addParam("type", 3);
    }

    @Override
    public void setupStatusBar() {
        // Makes the status bar transparent with color 0 and sets it to light mode, to suit the
        // immersive layout.
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());
    }

    @Override
    public void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        // Configured first, so finish and setupTimer see the request settings.
        sessionPolicy.configure(forceCountDown, countDownElapsedSeconds, enablePause, forbiddenQuit, from);

        // Kept before the saved-state id can overwrite it. finish uses it to tell whether the
        // activity started without an id.
        initialExerciseId = exerciseId;
        // Reads back the id stored by onSaveInstanceState, so after recreation a created exercise
        // is reopened by id.
        if (bundle != null && bundle.containsKey("key.exercise.id")) {
            exerciseId = bundle.getLong("key.exercise.id", 0);
        }
        // No id and no form means defaultForm is used, so the load below always has a way to get
        // an exercise.
        if (this.exerciseId == 0 && this.createForm == null) {
            this.createForm = defaultForm;
        }
        exerciseController = createViewModel(tiCourse, this.exerciseId, this.createForm);
        // On recreation the activity-scoped view model may already hold the exercise; init then
        // runs with no reload and no progress dialog.
        if (exerciseController.getExercise() != null) {
            init();
        } else {
            // The progress dialog is dismissed on both success and failure, but init runs only on
            // success.
            dialogManager.showProgress(this, "");
            exerciseController.getLoadResult().observe(this, booleanResult -> {
                if (booleanResult.isSuccess()) {
                    // Adopts the server id, which matters for the create route, so saved state,
                    // result data, scratch clearing and the submit broadcast all use the real id.
                    QuestionActivity.this.exerciseId = exerciseController.getExercise().getId();
                    init();
                }
                dialogManager.dismissProgress();
            });
            // A positive id (route or saved state) loads by id; otherwise a new exercise is
            // created from the form.
            if (exerciseId > 0) {
                ((ExerciseViewModel) exerciseController).loadExerciseById(exerciseId);
            } else {
                ((ExerciseViewModel) exerciseController).loadExercise(createForm);
            }
        }
    }

    @Override
    public void setCurrentIndex(int index) {
        exerciseView.setCurrentIndex(index);
    }

    @Override
    public void scrollPage(boolean direction, long delayMillis) {
        exerciseView.scrollPage(direction, delayMillis);
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    // Needs the exercise to be loaded; init calls it only after that.
    public boolean isSubmitted2() {
        return exerciseController.getExercise().isSubmitted();
    }

    @Override
    public void finish() {
        // With no controller or no exercise yet, there is nothing to save or confirm, so the
        // activity closes at once.
        if (exerciseController == null) {
            super.finish();
            return;
        }
        BaseExercise exercise = exerciseController.getExercise();
        if (exercise == null) {
            super.finish();
            return;
        }
        // When confirmExit returns true, it takes over the exit and this call stops here. The
        // lambda lets it submit the exercise.
        if (sessionPolicy.confirmExit(this, exercise.isSubmitted(), () -> {
            exerciseController.submit();
        })) {
            return;
        }
        // Carries the id, and the form as JSON, so the caller can find or recreate the same
        // exercise.
        Intent data = new Intent();
        data.putExtra("key.exercise.id", this.exerciseId);
        if (this.createForm != null) {
            data.putExtra("key.exercise.create.form", JsonUtils2.toJson(this.createForm));
        }
        // Submitted gives RESULT_OK. Unsubmitted gives result 202 only when the activity started
        // without an id (create route); otherwise no result is set here.
        if (exercise.isSubmitted()) {
            setResult(RESULT_OK, data);
        } else {
            if (initialExerciseId <= 0) {
                setResult(202, data);
            }
        }
        // For from equal to 13 with no submission, an extra confirmation runs. Only the positive
        // button closes, through QuestionActivity.super.finish, so this override and its checks
        // are not entered again.
        if (!exercise.isSubmitted() && TextUtils.equals(String.valueOf(13), from)) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
            builder.setDialogManager(getDialogManager());
            builder.setMessage("确定要退出练习？退出后未完成的练习会保存在练习历史中");
            builder.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onPositiveClick() {
                    QuestionActivity.super.finish();
                }
            });
            builder.build().show();
        } else {
            super.finish();
        }
    }

    // Needs exerciseController to hold a loaded exercise; onCreateContent calls it only then.
    public void init() {
        Exercise exercise = exerciseController.getExercise();
        // Created before the submitted check, so exerciseView is non-null on both paths.
        this.exerciseView = createExerciseView(exercise);
        if (isSubmitted2()) {
            showReportDialog();
            return;
        }
        // Only HTTP errors are handled: 409 opens the report dialog and 423 opens the conflict
        // dialog. Other codes and non-HTTP errors are ignored.
        exerciseController.getAnswerSyncer().getErrorFlow().observe(this, eResource -> {
            if (eResource.isFailed()) {
                Object throwable = eResource.getError();
                if (!(throwable instanceof HttpException)) {
                    return;
                }
                HttpException httpErr = (HttpException) throwable;

                switch (httpErr.code()) {
                    case 409:
                        showReportDialog();
                        break;
                    case 423:
                        showConflictDialog(httpErr);
                        break;
                }
            }
        });
        // State 0 is treated as in progress: the progress dialog is shown and nothing else
        // happens. Any other state dismisses it first.
        exerciseController.getSubmitResult().observe(this, booleanResult -> {
            if (booleanResult.getState() == 0) {
                getActivity();
                dialogManager.showProgress(QuestionActivity.this, "");
                return;
            }
            dialogManager.dismissProgress();
            boolean forceToReport = false;
            if (booleanResult.isSuccess()) {
                sessionPolicy.setExitConfirmEnabled(true);
                // Drops the scratch data stored under this exercise id, since it is no longer
                // needed after a submit.
                new Scratch(String.valueOf(QuestionActivity.this.exerciseId)).clear();

                Intent intent = new Intent("question.submit.succ");
                intent.putExtra("exercise.id.submit", QuestionActivity.this.exerciseId);
                LocalBroadcastHelper.getInstance(QuestionActivity.this).sendBroadcast(intent);
                navigateToReport(QuestionActivity.this.tiCourse, exerciseController.getExercise());
                // finish is posted 300 ms later instead of being called at once after navigating
                // to the report.
                ActivityManager2.getInstance().postDelayed(QuestionActivity.this::finish, 300L);
                // Called with false, so it may return null; the clock is cleared and flushed only
                // when it exists.
                ClockManager clockManager = exerciseController.getClockManager(false);
                if (clockManager != null) {
                    clockManager.clear();
                    clockManager.flush();
                }
            } else {
                // forceToReport is set by every handled code and by non-HTTP errors, so the
                // generic network toast shows only for other HTTP codes. For example, 500 shows
                // the toast, 412 shows only its own message, and an IOException shows nothing.
                if (booleanResult.getError() instanceof HttpException) {
                    switch (((HttpException) booleanResult.getError()).code()) {
                        case 412:
                            ToastUtils.showShort("请先在首页添加对应目标考试");
                            forceToReport = true;
                            break;
                        case 423:
                            showConflictDialog((Throwable) booleanResult.getError());
                            forceToReport = true;
                            break;
                        // 409 here means time has run out. It goes straight to the report and
                        // finishes without waiting.
                        case 409:
                            forceToReport = true;
                            ToastUtils.showShort("已到限定时间，系统为您自动交卷");
                            sessionPolicy.setExitConfirmEnabled(true);
                            navigateToReport(QuestionActivity.this.tiCourse, exerciseController.getExercise());
                            QuestionActivity.this.finish();
                            break;
                        case 402:// 没有会员权限，提示购买
                            forceToReport = true;
                            showBuyMembershipDialog();
                            break;
                    }
                } else {
                    forceToReport = true;
                }
                if (!forceToReport) {
                    ToastUtils.showShort("提交失败，请检查网络");
                }
            }
        });
        // The timer is set up and handed to the controller before the view is bound and syncing
        // starts. Page tracking starts from the pager's current item.
        setupTimer();
        exerciseView.bind(tiCourse, questionBar, viewPager, exerciseController);
        exerciseController.getAnswerSyncer().start();
        ExerciseEventUtils.trackExercisePager(this, viewPager, exerciseController, viewPager.getCurrentItem());

        // The null checks cover sheets without features. The pen component is added when pen
        // support is on or the preview flag is above 0.
        if (exercise.sheet != null && exercise.sheet.features != null && (exercise.sheet.features.isSupportSmartPen() || exercise.sheet.features.isSmartpenPreviewExercise > 0)) {
            new SmartpenComponent(this, exerciseController, exerciseView);
        }
    }

    // Combines the recorded elapsed time and the sheet's subjective flag. sessionPolicy turns them
    // into a timer, which is stored on the controller.
    public void setupTimer() {
        Exercise exercise = exerciseController.getExercise();
        int elapsedTime = calculateElapsedTime(exerciseController);
        boolean isSingle = SheetTypes.isSubjectiveType(exercise.sheet.type);
        IExerciseTimer timer = sessionPolicy.startTimer(this, exercise, elapsedTime, isSingle);
        exerciseController.setTimer(timer);

        // Only in timed mode: when the tick reaches 0 or less, the timer stops and a
        // non-cancelable dialog with no negative button hands off to AutoSubmitCallback. An
        // already submitted exercise only adds a warning log; the dialog still shows.
        if (sessionPolicy.isTimedMode(isSingle)) {
            timer.getTickFlow().observe(this, integer -> {
                if (integer <= 0) {
                    if (exercise.isSubmitted()) {
                        AppLog.logger.warn(LogTags.EXERCISE, "QuestionActivity countdown submit repeat");
                    }

                    timer.stop();
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
                    builder.setDialogManager(getDialogManager());
                    builder.setMessage("已到限定时间，系统为您自动交卷");
                    builder.setNegativeButton("");
                    builder.setCancelable(false);
                    builder.setCallback(new AutoSubmitCallback(this));
                    builder.build().show();
                }
            });
        }
        // Negative ticks are shown as zero; for example, -3 shows formatSeconds(0).
        timer.getTickFlow().observe(this, integer -> {
            if (integer <= 0) {
                integer = 0;
            }

            questionBar.setTimerText(DateUtils.formatSeconds(integer));
        });

        this.questionBar.showTimer();
        // The timer control stays active only while the exercise is unsubmitted.
        this.questionBar.setTimerEnabled(!exercise.isSubmitted());
        questionBar.setTimerClickListener(v -> {
            // The pause dialog opens only when sessionPolicy allows it; otherwise a toast says
            // pausing is not possible.
            if (sessionPolicy.isTimerEnabled()) {
                QuestionDialogs.showPauseDialog(QuestionActivity.this, QuestionActivity.this.dialogManager, QuestionActivity.this.exerciseController);
            } else {
                ToastUtils.showShort("当前练习不能暂停");
            }
        });
    }

    // Takes the larger of the summed answer times and the exercise's stored elapsed time. For
    // example, 120 from answers and 90 stored gives 120, so the timer never starts below either
    // source.
    public final int calculateElapsedTime(ExerciseController exerciseController) {
        return Math.max(Exercise.calculateAnswerTotalTime(exerciseController.getAnswerStore().getAnswers().values()), exerciseController.getExercise().getElapsedTime());
    }

    // A missing exercise or sheet gives sheet type 0. Special types get the single-question view.
    // Others get the pager view, whose last flag is false when from is 22 with course zhyynl, or
    // when downloads are off and the subject type is unsupported. For example, downloadEnable
    // false with an unsupported subject gives false.
    public ExerciseView createExerciseView(Exercise exercise) {
        int sheetType = 0;
        if (exercise != null && exercise.getSheet() != null) {
            sheetType = exercise.getSheet().getType();
        }

        if (SingleQuestionExerciseView.isSpecialType(sheetType)) {
            return new SingleQuestionExerciseView(this);
        }

        boolean showAnnotation = TextUtils.equals(from, String.valueOf(22)) && TextUtils.equals(tiCourse, "zhyynl");
        return new PagerExerciseView(this, answersFragment -> AnswerCardFragment.newInstanceWithFlags(answersFragment, ocrAnswers), !(showAnnotation || (!downloadEnable && !SubjectUtils.isSupportedSubjectType(tiCourse, sheetType))));
    }

    public ExerciseViewModel createViewModel(String tiCourse, long exerciseId, BaseForm createForm) {
        // The view model is scoped to this activity through the factory; the exerciseId and
        // createForm arguments are not passed to it, and loading happens later in onCreateContent.
        return new ViewModelProviderFactory(this, new ExerciseViewModel.ExerciseViewModelFactory(tiCourse, supportAnn))
                .get(ExerciseViewModel.class);
    }

    // The positive button uploads the local user answers to lockExercise. A non-200 code becomes
    // an HttpException and a false body becomes an ApiRspContentException. Otherwise the exercise
    // is fetched again, with work on the io scheduler and callbacks on the main thread.
    public void showConflictDialog(final Throwable tr) {
        if (conflictDialog != null) {
            return;
        }
        conflictDialog = ConfirmDialog.Factory.create(this, getDialogManager(), "当前有另外一台设备正在答题，如果选择继续答题，则保存当前作答和另一设备的其它作答内容；如果选择放弃作答，则退出当前答题，仅保存另一设备的作答进度", "", "继续作答", "放弃作答", false, new ConfirmDialog.Callback() {
            @Override
            public void onNegativeClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                Map<Long, UserAnswer> userAnswers = exerciseController.getAnswerSyncer().getUserAnswers();
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils2.toJson(userAnswers.values()));
                QuestionApi api = ApiUrls.getApi(tiCourse);
                api.lockExercise(exerciseId, body).flatMap(voidHttpResponse -> {
                    if (voidHttpResponse.code() != 200) {
                        throw new HttpException(voidHttpResponse);
                    }
                    boolean success = voidHttpResponse.body();
                    if (!success) {
                        throw new ApiRspContentException(0, "require exercise lock fail");
                    }
                    return api.getExercise(exerciseId);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserverNew<Exercise>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        // The guard is cleared before the retry, so showConflictDialog can reopen
                        // when the server still answers 423.
                        conflictDialog = null;
                        if (throwable instanceof HttpException) {
                            HttpException httpException = (HttpException) throwable;
                            if (httpException.code() == 423) {
                                showConflictDialog(throwable);
                                return;
                            }
                        }
                        super.onFailed(throwable);
                    }

                    @Override
                    public void onSuccess(Exercise exercises) {
                        // Rebuilds the answers keyed by questionId from the server copy, replaces
                        // the store with it, then destroys the current view and clears the guard.
                        Map<Long, UserAnswer> remoteAnswers = new HashMap<>();
                        for (UserAnswer answer : exercises.getUserAnswers().values()) {
                            remoteAnswers.put(answer.questionId, answer);
                        }
                        exerciseController.getAnswerStore().setAnswers(remoteAnswers);
                        exerciseView.destroy();
                        conflictDialog = null;
                    }
                });
            }

        });
        conflictDialog.show();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id may have been assigned after loading; saving it lets onCreateContent reopen the same
        // exercise instead of creating another one.
        outState.putLong("key.exercise.id", exerciseId);
    }

    // Choosing to view the report navigates to it. Any dismissal of the dialog calls finish.
    public void showReportDialog() {
        getActivity();
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setDialogManager(getDialogManager());
        builder.setMessage("试卷已提交，查看报告");
        builder.setCallback(new ConfirmDialog.Callback() {
            @Override
            public void onPositiveClick() {
                sessionPolicy.setExitConfirmEnabled(true);
                navigateToReport(tiCourse, exerciseController.getExercise());
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        builder.build().show();
    }

    // Saves the question ids, then builds the report route from this activity's own intent extras,
    // so the launch params carry over to the report.
    public void navigateToReport(String tiCourse, Exercise exercise) {
        ReportQuestionIds.save(exerciseController.getQuestionIds());
        Bundle reportBundle = getIntent().getExtras();
        ReportRouter reportParam = ReportRouters.from(reportBundle);
        getActivity();
        reportParam.open(this, tiCourse, exercise);
    }

    // Shown for a 402 submit error. Buying opens the member payment route; quitting finishes the
    // activity.
    public final void showBuyMembershipDialog() {
        getActivity();
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setDialogManager(getDialogManager());
        builder.setMessage("你需要购买会员，方可提交答案并批改");
        builder.setPositiveButton("去购买");
        builder.setNegativeButton("退出");
        builder.setCallback(new ConfirmDialog.Callback() {
            @Override
            public void onPositiveClick() {
                openMemberPay();
            }

            @Override
            public void onNegativeClick() {
                finish();
            }
        });
        builder.build().show();
    }

    // Opens the member payment path with the current tiCourse as its parameter.
    public final void openMemberPay() {
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        routeBuilder.path("/member/pay");
        routeBuilder.addParam("tiCourse", tiCourse);
        RouteRequest request = routeBuilder.build();
        Router.getInstance().open(this, request);
    }
}
