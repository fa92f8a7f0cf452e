/*
 * Runs an English exam exercise as a ViewPager of question-suite pages followed by a final page,
 * with an EnglishQuestionViewModel serving as both the view model and the exercise controller.
 * onCreateContent either reuses an exercise the controller already holds, or loads one by id or by
 * a creation form and calls init once the load succeeds. init may redirect or show the submitted
 * dialog first; otherwise it wires the answer-sync and submit observers, the timer, the pager, the
 * bar and the starting position. Page selection and the view model's current question index both
 * feed updateBars and the index header, which keeps them in step. finish guards forbidden-quit
 * exercises and reports the exercise id and form back to the caller.
 */
package com.vallenix.android.module.kaoyan.english.exercise.question;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.BaseExercise;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.gwy.question.exercise.ExerciseHelper;
import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.english.exercise.base.BaseQuestionSuiteFragment;
import com.vallenix.android.module.kaoyan.english.exercise.base.ModuleDescViewModel;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.question.common.ExerciseFeature;
import com.vallenix.android.question.common.activity.NormalQuestionActivity;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

import unnamed.QuestionDialogs;
import unnamed.ViewModelProviderFactory;
import unnamed.ConfirmDialog;
import unnamed.DialogCallbacks;
import unnamed.ExerciseMorePopup;
import unnamed.BaseDialog;
import unnamed.ErrorReporter;
import unnamed.LogUtils;
import unnamed.SheetTypes;
import unnamed.ViewPagerPageListener;
import unnamed.JsonUtils2;
import unnamed.FragmentResultUtils;
import unnamed.ActivityManager2;
import unnamed.ExerciseNavigator;
import unnamed.ExerciseSuiteSource;
import unnamed.EnglishExerciseHelper;
import unnamed.EnglishQuestionViewModel;
import unnamed.EnglishQuestionPagerAdapter;
import unnamed.ViewUtils;
import unnamed.PdfDownloadHelper;
import unnamed.ExerciseProgress;
import unnamed.ExerciseHost;
import unnamed.ExerciseContext;
import unnamed.IEnglishQuestionOwner;
import unnamed.QuestionOwner;
import unnamed.DateUtils;
import unnamed.ExerciseController;
import unnamed.DensityUtils2;
import unnamed.WindowUtils;
import unnamed.SubjectUtils;
import unnamed.CountdownTimer;
import unnamed.CountUpTimer;

/**
 * The course segment must match the kyyy-plus-digits pattern and the exercise id must be numeric;
 * the create and quick routes carry no id, so exerciseId stays 0 for them.
 */
@Route(priority = 0, value = {"/{tiCourse:kyyy\\d+}/exercise/{exerciseId:\\d+}",
        "/{tiCourse:kyyy\\d+}/exercise/create",
        "/{tiCourse:kyyy\\d+}/exercise/quick",
        "/{tiCourse:kyyy\\d+}/exercise/{exerciseId:\\d+}/open"}
)
public class EnglishQuestionActivity extends NormalQuestionActivity implements
        ExerciseHost, ExerciseContext, IEnglishQuestionOwner {

    // Course path segment; it is passed to the view model factory, routing, reports, descriptions
    // and popups.
    @PathVariable
    public String tiCourse;
    // Stays 0 on the create and quick routes until a loaded exercise or the saved state replaces
    // it.
    @PathVariable
    public long exerciseId;
    // 1 forces a countdown, -1 forces a count-up, and any other value lets the sheet type decide
    // in initTimer.
    @RequestParam
    public int forceCountDown;
    // When true, the download button shows even if the subject check in initBar fails.
    @RequestParam
    public boolean downloadEnable;
    // When false, the pause button only shows a toast instead of the pause dialog.
    @RequestParam
    public boolean enablePause = true;
    // Used to create an exercise when there is no id; finish serializes it to JSON in the result.
    @RequestParam
    public BaseForm createForm;
    @RequestParam
    public boolean supportAnn;
    // While the exercise is unsubmitted, finish asks for confirmation and submits instead of
    // leaving.
    @RequestParam
    public boolean forbiddenQuit;

    @BindView(R.id.question_bar_download)
    public View barDownload;
    @BindView(R.id.question_bar_scratch)
    public View barScratch;
    @BindView(R.id.question_bar_answercard)
    public View barAnswerCard;
    @BindView(R.id.question_bar)
    public ExerciseBar questionBar;
    @BindView(R.id.question_bar_more)
    public View barMore;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    // Set in init, so updateBars, scrollToQuestion and the locked-dialog callback all need init to
    // have run first.
    public EnglishQuestionPagerAdapter pagerAdapter;
    // Created in initBar, so the submit observer checks it for null.
    public Scratch scratch;
    // Non-null while the locked dialog is up; showLockedDialog returns early so only one is ever
    // shown.
    public BaseDialog errorDialog;
    public boolean countDownEnabled = false;
    public EnglishQuestionViewModel questionSuiteViewModel;
    // The id from the route, captured before restore or load replaces it; finish sets result 202
    // only when this is not positive.
    public long initialExerciseId;

    // Shared by every launch that gets neither an id nor a form.
    public static BaseForm defaultForm;

    static {
        defaultForm = new BaseForm();
        defaultForm.addParam("keypointId", 0);
        defaultForm.addParam("type", 3);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Captured before the saved-state restore, so it reflects only the route.
        initialExerciseId = exerciseId;
        // Restores the id saved by onSaveInstanceState, so a recreated activity loads by id
        // instead of creating a new exercise.
        if (savedInstanceState != null && savedInstanceState.containsKey("key.exercise.id")) {
            exerciseId = savedInstanceState.getLong("key.exercise.id", 0);
        }
        if (exerciseId == 0 && createForm == null) {
            createForm = defaultForm;
        }
        exerciseController = getViewModel();
        // If the controller already holds an exercise, init runs at once without a reload or
        // progress dialog.
        if (exerciseController.getExercise() != null) {
            init();
        } else {
            dialogManager.showProgress(this, "");
            // On success the id is taken from the loaded exercise, which gives create routes their
            // real id before init and page tracking run; progress is dismissed on every result.
            exerciseController.getLoadState().observe(this, apiResult -> {
                if (apiResult.isSuccess()) {
                    exerciseId = exerciseController.getExercise().getId();
                    init();
                    Map<String, Object> props = new HashMap();
                    props.put("course", tiCourse);
                    props.put("exercise_id", exerciseId);
                    LogUtils.setPageProperties(EnglishQuestionActivity.this, props);
                    LogUtils.getInstance().trackPage(EnglishQuestionActivity.this);
                }
                dialogManager.dismissProgress();
            });
            // A positive id loads that exercise; otherwise the create form, possibly defaultForm,
            // builds one.
            if (exerciseId > 0) {
                ((ExerciseViewModel) exerciseController).loadExerciseById(exerciseId);
            } else {
                ((ExerciseViewModel) exerciseController).loadExercise(createForm);
            }
        }
        // Descriptions load whether or not the exercise is ready yet.
        loadModuleDesc();
    }

    public void loadModuleDesc() {
        new ViewModelProviderFactory(this).get(ModuleDescViewModel.class).loadDescriptions(tiCourse);
    }

    @Override
    public int getLayoutId() {
        return R.layout.kaoyan_english_exercise_question_activity;
    }

    // Requires the controller to hold a loaded exercise.
    public boolean isSubmitted() {
        return exerciseController.getExercise().isSubmitted();
    }

    // Broadcasts the submission, opens the report, then finishes 300 ms later rather than at once.
    public void onSubmitSuccess(String tiCourse, Exercise exercise) {
        ActivityManager2.getInstance().sendBroadcast("question.submit.succ");
        openReport(tiCourse, exercise);
        ActivityManager2.getInstance().postDelayed(() -> EnglishQuestionActivity.this.finish(), 300);
    }

    // The last page disables scratch, answer card, mark and more; a read page disables scratch and
    // mark but keeps answer card and more. For example, with 5 pages, position 4 disables all
    // four, while a read page at 1 leaves two enabled.
    public final void updateBars(int pagePos) {
        boolean isLastPage = pagePos == pagerAdapter.getCount() - 1;
        boolean isReadPage = false;
        if (!isLastPage) {
            // The suite source is asked about read pages only for non-last pages.
            isReadPage = getViewModel().getSuiteSource().isReadPage(pagePos);
        }
        barScratch.setEnabled(!isLastPage && !isReadPage);
        barAnswerCard.setEnabled(!isLastPage);

        boolean showEnableBar = !isLastPage && !isReadPage;

        questionBar.setItemEnabled(R.id.question_bar_scratch, showEnableBar);
        questionBar.setItemEnabled(R.id.question_bar_answercard, !isLastPage);
        questionBar.setItemEnabled(R.id.question_bar_mark, showEnableBar);
        questionBar.setItemEnabled(R.id.question_bar_more, !isLastPage);

        View mark = questionBar.findViewById(R.id.question_bar_mark);
        if (showEnableBar) {
            // An unset index falls back to 0, and it must be within getQuestionIds.
            int index = getViewModel().getCurrentQuestionIndex().getValue() == null
                    ? 0 : getViewModel().getCurrentQuestionIndex().getValue();
            long questionId = getQuestionIds().get(index);
            mark.setSelected(exerciseController.isMarked(questionId));
            // The listener closes over this questionId, so updateBars runs again whenever the
            // index changes (through the index observer in init) to rebind it.
            questionBar.setItemClickListener(R.id.question_bar_mark, view -> {
                boolean mark1 = exerciseController.isMarked(questionId);
                exerciseController.setMarked(questionId, !mark1);
                mark.setSelected(!mark1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public final void updateQuestionIndex(Exercise exercise, List<Long> questionIdList, int currentQuestionIndex) {
        QuestionIndexView indexView = findViewById(R.id.question_index);
        // Shows no sheet name when the exercise has no sheet; the total is the id list size.
        indexView.setIndex(exercise.getSheet() == null ? null : exercise.getSheet().getName(),
                questionIdList.size(),
                currentQuestionIndex,
                QuestionIndexView.Mode.QUESTION);
    }

    /**
     * 返回是否结束页面
     */
    public boolean redirectIfNeeded(String tiCourse, Exercise exercise) {
        // Passes the route flags to the navigator; init finishes the activity when this returns
        // true.
        return ExerciseNavigator.openKaoyanExercise(this, tiCourse, exercise, forceCountDown, supportAnn, downloadEnable,
                forbiddenQuit);
    }

    // Any dismissal finishes the activity, so the page closes whichever button is pressed; the
    // positive button opens the report first.
    public void showSubmittedDialog() {
        getActivity();
        final ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setDialogManager(getDialogManager());
        builder.setMessage("试卷已提交，查看报告");
        builder.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onNegativeClick() {
                DialogCallbacks.onNegativeClick(this);
            }

            @Override
            public void onPositiveClick() {
                openReport(tiCourse, exerciseController.getExercise());
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        builder.build().show();
    }

    // Maps a global question index to a (page, index within page) pair, shows that page, and lets
    // a suite fragment select the inner question; other fragments only get the page. For example,
    // a pair (2, 3) shows page 2 and selects item 3.
    public final void scrollToQuestion(int position) {
        Pair<Integer, Integer> p = getViewModel().getSuiteSource().getPagePosition(position);
        viewPager.setCurrentItem(p.first);
        Fragment fragment = pagerAdapter.getFragmentAt(p.first);
        if (fragment instanceof BaseQuestionSuiteFragment) {
            BaseQuestionSuiteFragment suiteFragment = (BaseQuestionSuiteFragment) fragment;
            suiteFragment.onQuestionSelected(p.second);
        }
    }

    public void openReport(String tiCourse, Exercise exercise) {
        getActivity();
        ExerciseHelper.openReport(this, tiCourse, exercise.getId(),
                exercise.getSheet());
    }

    @Override
    public void setupStatusBar() {
        WindowUtils.setStatusBarColor(getWindow(), getResources().getColor(R.color.kaoyan_wordbase_panel_bg));
        WindowUtils.setLightStatusBar(getWindow());
    }

    // The last page reports the suite's end index, and a read page reports the first index of that
    // page. Otherwise the view model's current question index, or 0 when it is unset, goes through
    // mapQuestionIndex, which gives the index space used by setCurrentIndex and
    // getCurrentQuestionId.
    @Override
    public int getCurrentIndex() {
        ExerciseSuiteSource exerciseSuiteSource = getViewModel().getSuiteSource();
        if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
            return exerciseSuiteSource.getEndIndex();
        } else if (exerciseSuiteSource.isReadPage(viewPager.getCurrentItem())) {
            return exerciseSuiteSource.getFirstIndexOfPage(viewPager.getCurrentItem());
        }
        return exerciseSuiteSource.mapQuestionIndex(getViewModel().getCurrentQuestionIndex().getValue() == null
                ? 0 : getViewModel().getCurrentQuestionIndex().getValue());
    }

    @Override
    public List<Long> getQuestionIds() {
        return exerciseController.getQuestionIds();
    }

    @Override
    public void setCurrentIndex(int position) {
        // A position that is not a question page only advances the pager one page from where it is
        // now, not to that position.
        if (!getViewModel().getQuestionLocator().isQuestionPage(position)) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            scrollToQuestion(getViewModel().getQuestionLocator().toQuestionIndex(position));
        }
    }

    public final void showLockedDialog(Throwable t) {
        if (errorDialog != null) {
            return;
        }
        // The view callback swaps in the submitted dialog; the close callback clears errorDialog
        // so a later lock can show again, and refreshes the pager when it reports true.
        errorDialog = EnglishExerciseHelper.createLockedDialog(this, tiCourse, exerciseId, t, exerciseController,
                view -> showSubmittedDialog(), dialog -> {
                    errorDialog = null;
                    if (dialog) {
                        pagerAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public long getExerciseId() {
        return exerciseId;
    }

    // This and the next three getters serve different interfaces with the same controller and ids.
    @Override
    public ExerciseController getExerciseController() {
        return exerciseController;
    }

    @Override
    public ExerciseController getController() {
        return exerciseController;
    }

    @Override
    public List<Long> getIds() {
        return getQuestionIds();
    }

    @Override
    public QuestionOwner getQuestionOwner() {
        return getViewModel();
    }

    /** Turns one page back or on after the delay (an answered choice moves on by itself). */
    @Override
    public void scrollPage(boolean reverse, long delayMillis) {
        // The step is taken from whatever page is current when the delayed post runs, not from the
        // page current at call time.
        viewPager.postDelayed(() -> viewPager.setCurrentItem(viewPager.getCurrentItem() + (reverse ? -1 : 1)), delayMillis);
    }

    public AnswerCardFragment createAnswerCardFragment() {
        return EnglishAnswerCardFragment.newInstance(tiCourse, false);
    }

    @Override
    public void finish() {
        // The null check covers finish running before onCreateContent has assigned the controller.
        if (forbiddenQuit && exerciseController != null) {
            if (exerciseController.getExercise() != null && !exerciseController.getExercise().isSubmitted()) {
                final ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
                builder.setDialogManager(dialogManager);
                builder.setMessage("只有一次挑战机会，退出则自动交卷");
                builder.setPositiveText("确认退出");
                builder.setNegativeText("继续做题");
                builder.setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onNegativeClick() {
                        DialogCallbacks.onNegativeClick(this);
                    }

                    @Override
                    public void onPositiveClick() {
                        // Submitting leads through the submit observer to onSubmitSuccess, which
                        // finishes the activity; returning here keeps it open meanwhile.
                        exerciseController.submit();
                    }

                    @Override
                    public void onDismiss() {
                        DialogCallbacks.onDismiss(this);
                    }
                });
                builder.build().show();
                return;
            }
        }
        // The result carries the current id, which may come from a load rather than the route.
        // Submitted exercises return RESULT_OK, unsubmitted ones that started without an id return
        // 202, and any other case sets no result.
        if (exerciseController != null) {
            BaseExercise exercise = exerciseController.getExercise();
            if (exercise != null) {
                Intent result = new Intent();
                result.putExtra("key.exercise.id", exerciseId);
                if (createForm != null) {
                    result.putExtra("key.exercise.create.form", JsonUtils2.toJson(createForm));
                }
                if (exercise.isSubmitted()) {
                    setResult(RESULT_OK, result);
                } else if (initialExerciseId <= 0) {
                    setResult(202, result);
                }
            }
        }
        super.finish();
    }

    // Builds a new adapter on every call; init calls it once. The cast holds because the
    // controller is the view model.
    public EnglishQuestionPagerAdapter getAdapter() {
        return new EnglishQuestionPagerAdapter(getSupportFragmentManager(), tiCourse,
                (EnglishQuestionViewModel) exerciseController);
    }

    @Override
    public ExerciseFeature getExerciseFeature() {
        return ExerciseHost.super.getExerciseFeature();
    }

    public boolean keepScreenOn() {
        return true;
    }

    public boolean isFullScreen() {
        return true;
    }

    // Converts the current locator index into a question id; scratch keys and the more popup use
    // it.
    public long getCurrentQuestionId() {
        return exerciseController.getQuestionLocator().getQuestionId(getCurrentIndex());
    }

    public void init() {
        // Redirecting finishes this activity, and a submitted exercise shows only the dialog;
        // neither path wires the timer or pager.
        if (redirectIfNeeded(tiCourse, exerciseController.getExercise())) {
            finish();
            return;
        }
        if (isSubmitted()) {
            showSubmittedDialog();
            return;
        }
        // Only HTTP failures from answer syncing matter: 423 shows the locked dialog, 409 the
        // submitted dialog, and other codes are ignored.
        exerciseController.getAnswerSyncer().getErrorFlow().observe(EnglishQuestionActivity.this, apiResult -> {
            if (!apiResult.isFailed()) {
                return;
            }
            Object t = apiResult.getError();
            if (!(t instanceof HttpException)) {
                return;
            }
            HttpException httpException = (HttpException) t;
            final int respCode = httpException.code();
            if (respCode == 423) {
                EnglishQuestionActivity.this.showLockedDialog(httpException);
            } else if (respCode == 409) {
                EnglishQuestionActivity.this.showSubmittedDialog();
            }
        });
        exerciseController.getSubmitState().observe(this, apiResult -> {
            // State 0 shows progress and returns; every other state dismisses it before the result
            // is handled.
            if (apiResult.getState() == 0) {
                getActivity();
                dialogManager.showProgress(this, "");
                return;
            }
            dialogManager.dismissProgress();
            if (apiResult.isSuccess()) {
                // Scratch is null until initBar runs.
                if (scratch != null) {
                    scratch.clear();
                }
                onSubmitSuccess(tiCourse, exerciseController.getExercise());
            } else {
                boolean processed = false;
                Object t = apiResult.getError();
                // 412 and the same 423 and 409 cases as syncing are handled; any other failure,
                // including a non-HTTP one, gets the generic network toast.
                if (t instanceof HttpException) {
                    final int respCode = ((HttpException) t).code();
                    if (respCode == 412) {
                        ToastUtils.showShort("请先在首页添加对应目标考试");
                        processed = true;
                    } else if (respCode == 423) {
                        showLockedDialog((Throwable) t);
                        processed = true;
                    } else if (respCode == 409) {
                        showSubmittedDialog();
                        processed = true;
                    }
                }
                if (!processed) {
                    ToastUtils.showShort("提交失败，请检查网络");
                }
            }
        });
        // The timer is set up before the pager and bar, and the bar reads the submitted state only
        // after this.
        initTimer();
        pagerAdapter = (getAdapter());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                EnglishQuestionActivity.this.updateBars(position);
                // A suite page posts its start index into the current question index, which
                // reaches the index observer asynchronously and refreshes the bars and header.
                if (getViewModel().getSuiteSource().isSuitePage(position)) {
                    QuestionSuite questionSuite = getViewModel().getSuiteSource().getSuite(position);
                    getViewModel().getCurrentQuestionIndex().postValue(questionSuite.getStartIndexOfTotal());
                }
            }
        });
        initBar();

        // Removing this owner's observers first keeps one index observer even if init runs again.
        getViewModel().getCurrentQuestionIndex().removeObservers(this);
        getViewModel().getCurrentQuestionIndex().observe(this, index -> {
            updateBars(viewPager.getCurrentItem());
            updateQuestionIndex(exerciseController.getExercise(), getQuestionIds(), index);
        });

        // Draws page 0 and index 0 at once; the restored position below is applied later through
        // posted calls.
        updateBars(0);
        updateQuestionIndex(exerciseController.getExercise(), getQuestionIds(), 0);

        // An existing view-model index wins and is scrolled to after layout. Otherwise a negative
        // saved index means the first page, and a saved one is turned into a page index plus one
        // for setCurrentIndex. For example, if getPageIndex returns 5, setCurrentIndex(6) runs and
        // tracking starts at 6.
        int startQuestionIndex = 0;
        if (getViewModel().getCurrentQuestionIndex().getValue() != null) {
            startQuestionIndex = getViewModel().getCurrentQuestionIndex().getValue();
            viewPager.post(() -> EnglishQuestionActivity.this.scrollToQuestion(
                    getViewModel().getCurrentQuestionIndex().getValue()));
        } else {
            int index = ExerciseProgress.getLastQuestionIndex(exerciseController);
            if (index < 0) {
                viewPager.setCurrentItem(0);
            } else {
                int resultId = exerciseController.getQuestionLocator().getPageIndex(index);
                startQuestionIndex = resultId + 1;
                int targetIndex = startQuestionIndex;
                viewPager.post(() -> EnglishQuestionActivity.this.setCurrentIndex(targetIndex));
            }
        }

        // Syncing starts only after its error observer is attached.
        exerciseController.getAnswerSyncer().start();

        ExerciseEventUtils.trackExercisePager(this, viewPager, exerciseController, startQuestionIndex);
    }

    // Takes the larger of the summed answer times and the exercise's elapsed time; for example,
    // answers totalling 120 s against an elapsed time of 150 s give 150.
    public final int getAnsweredTime(ExerciseController exerciseController) {
        return Math.max(Exercise.calculateAnswerTotalTime(exerciseController.getAnswerStore().getAnswers().values()),
                exerciseController.getExercise().getElapsedTime());
    }

    // Created lazily and cached; it is first called in onCreateContent, so tiCourse must already
    // be injected.
    public EnglishQuestionViewModel getViewModel() {
        if (questionSuiteViewModel == null) {
            questionSuiteViewModel = new ViewModelProviderFactory(this,
                    new EnglishQuestionViewModel.Factory(tiCourse)).get(EnglishQuestionViewModel.class);
        }
        return questionSuiteViewModel;
    }

    public void initTimer() {
        if (1 == forceCountDown) {
            countDownEnabled = true;
        } else if (-1 == forceCountDown) {
            countDownEnabled = false;
        } else {
            countDownEnabled = SheetTypes.isSubjectiveType(exerciseController.getExercise().sheet.type);
        }
        // A countdown starts from the sheet time minus answered time; for example, 1800 s less 300
        // s answered leaves 1500. A count-up starts from the answered time.
        exerciseController.setTimer(countDownEnabled ? new CountdownTimer() : new CountUpTimer());

        IExerciseTimer timer = exerciseController.getTimer();
        timer.getTickFlow().observe(EnglishQuestionActivity.this, tick -> {
            // Negative ticks display as zero.
            if (tick <= 0) {
                tick = 0;
            }
            questionBar.setTime(DateUtils.formatSeconds(tick));
        });
        // A non-positive sheet time is only reported as a warning; the countdown still runs.
        if (countDownEnabled) {
            int timeLimit = exerciseController.getExercise().sheet.time;
            if (countDownEnabled && timeLimit <= 0) {
                ErrorReporter.getInstance()
                        .report("warning", null, "QuestionActivity countdown totalTime:" + timeLimit);
            }
            // The second observer stops the timer and submits when the tick reaches zero; a repeat
            // on an already submitted exercise is reported but still submitted.
            timer.getTickFlow().observe(EnglishQuestionActivity.this, tick -> {
                if (tick > 0) {
                    return;
                }
                if (exerciseController.getExercise().isSubmitted()) {
                    ErrorReporter.getInstance()
                            .report("warning", null, "QuestionActivity countdown submit repeat");
                }
                timer.stop();
                exerciseController.submit();
            });
            timer.setRemaining(timeLimit - getAnsweredTime(exerciseController));
        } else {
            timer.setRemaining(getAnsweredTime(exerciseController));
        }
    }

    public final void initBar() {
        int type = exerciseController.getExercise().sheet.type;
        // The button shows if either the route flag or the subject and type check allows it.
        ViewUtils.setVisible(barDownload, downloadEnable || SubjectUtils.isSupportedSubjectType(tiCourse, type));
        barDownload.setOnClickListener(v -> {
            ExerciseHelper.openExercisePdf(this, tiCourse, exerciseController.getExercise(),
                    pdfInfo -> PdfDownloadHelper.download(this, pdfInfo));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Scratch is scoped to the loaded exercise id and keyed per question through
        // getScratchKey.
        scratch = new Scratch(String.valueOf(exerciseId));
        barScratch.setOnClickListener(view -> {
            scratch.show(this, viewPager,
                    getScratchKey(exerciseId, getCurrentQuestionId()));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        barAnswerCard.setOnClickListener(view -> {
            Fragment fragment = createAnswerCardFragment();
            // The answer card is added over the whole content view with a bottom-up animation.
            FragmentResultUtils.addFragment(getSupportFragmentManager(), fragment,
                    android.R.id.content, R.anim.pop_in_bottom_up, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        questionBar.initItems();
        // Pause is hidden once the exercise is submitted.
        questionBar.setPauseVisible(!exerciseController.getExercise().isSubmitted());
        questionBar.setOnPauseClickListener(v -> {
            if (!enablePause) {
                ToastUtils.showShort("当前练习不能暂停");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            QuestionDialogs.showPauseDialog(this, dialogManager, exerciseController);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        barMore.setOnClickListener(view -> {
            PopupWindow popup;
            // The question popup needs a supported course and type and a current index on a
            // question page; anything else gets the simple popup.
            if (SubjectUtils.isNotExcluded(tiCourse) && SubjectUtils.isSupportedType(type)
                    && getViewModel().getQuestionLocator().isQuestionPage(getCurrentIndex())) {
                ExerciseMorePopup.QuestionBuilder mb = new ExerciseMorePopup.QuestionBuilder();
                getActivity();
                popup = mb.buildForQuestion(this, tiCourse, getCurrentQuestionId());
            } else {
                ExerciseMorePopup.SimpleBuilder mb = new ExerciseMorePopup.SimpleBuilder();
                getActivity();
                popup = mb.build(this);
            }
            popup.showAsDropDown(barMore, 0, DensityUtils2.toPixels(6.0F));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    // For example, exercise 12 and question 34 give "exercise_normal_12_34".
    public static String getScratchKey(long exerciseId, long questionId) {
        return String.format("exercise_normal_%s_%s", exerciseId, questionId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the possibly loaded id so that recreation loads this exercise by id.
        outState.putLong("key.exercise.id", exerciseId);
    }
}
