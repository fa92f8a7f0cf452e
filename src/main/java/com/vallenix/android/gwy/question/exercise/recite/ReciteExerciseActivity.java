/*
 * Hosts a recite-mode exercise: it loads or creates the exercise, pages through its questions in a
 * ViewPager, and drives the bottom bar, timer, submission and quick-ask entries. onCreateContent
 * restores the exercise id and page from saved state and creates the controller. It calls init at
 * once if the controller already has an exercise, or otherwise after the load LiveData reports
 * success. init wires the pager, bar buttons, submit observer and timer, chooses the start page,
 * then calls initHelpers to set up the answer view model and quick-ask helper. Question fragments
 * reach the same controller through getExerciseViewModel, so the activity and its pages share
 * answer state.
 */
package com.vallenix.android.gwy.question.exercise.recite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.ExerciseHelper;
import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.question.common.ExerciseFeature;
import com.vallenix.android.question.common.activity.NormalQuestionActivity;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskHelper;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.Collections;
import java.util.List;

import unnamed.ActivityManager2;
import unnamed.AppLog;
import unnamed.AnswerViewModel;
import unnamed.CountUpTimer;
import unnamed.CountdownTimer;
import unnamed.DateUtils;
import unnamed.DensityUtils2;
import unnamed.ExerciseController;
import unnamed.ExerciseProgress;
import unnamed.ExerciseHost;
import unnamed.ExerciseContext;
import unnamed.FragmentResultUtils;
import unnamed.GlobalConfig;
import unnamed.MessageDialog;
import unnamed.PdfDownloadHelper;
import unnamed.ExerciseMorePopup;
import unnamed.ExerciseSolutionSource;
import unnamed.QuestionDialogs;
import unnamed.ReciteExercisePagerAdapter;
import unnamed.ReciteExerciseViewModel;
import unnamed.ScratchController;
import unnamed.SheetTypes;
import unnamed.SheetNavigator;
import unnamed.SubjectUtils;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewPagerPageListener;
import unnamed.WindowUtils;

/**
 * Two routes: one opens an existing exercise by numeric id; the other leaves exerciseId at 0, so
 * onCreateContent creates a new exercise from createForm.
 */
@Route({"/{tiCourse}/exercise/recite/{exerciseId:\\d+}", "/{tiCourse}/exercise/recite/create"})
public class ReciteExerciseActivity extends NormalQuestionActivity implements ExerciseHost, ExerciseContext {

    @BindView(R.id.question_bar_download)
    public View barDownload;
    @PathVariable
    public String tiCourse;
    @BindView(R.id.question_bar_scratch)
    public View barScratch;
    @BindView(R.id.question_bar_answercard)
    public View barAnswerCard;
    @BindView(R.id.question_bar_more)
    public View barMore;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_bar)
    public ExerciseBar questionBar;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndex;

    @PathVariable
    public long exerciseId;
    // Read only when exerciseId is not positive; it defaults to QuestionActivity.defaultForm.
    @RequestParam
    public BaseForm createForm = QuestionActivity.defaultForm;
    // 1 forces countdown, -1 forces count-up, and any other value lets the sheet type decide, with
    // subjective sheets counting down.
    @RequestParam
    public int forceCountDown;
    // -1 means no page was requested, so init resumes after the last answered question instead.
    @RequestParam
    public int index = -1;
    public ReciteExercisePagerAdapter pagerAdapter;
    public AnswerViewModel pageViewModel;
    public QuickAskHelper quickAskHelper;
    // Set only in the load callback of onCreateContent, so it stays false when the controller
    // already holds an exercise.
    public boolean countDownMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.question_activity;
    }

    @Override
    public void setDefaultStatusBar() {
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.restoreWindow(getWindow());
    }

    @Override
    public long getExerciseId() {
        return exerciseId;
    }

    @Override
    public String getPageName() {
        return "practice";
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public ExerciseFeature getExerciseFeature() {
        return ExerciseFeature.create();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Saved values override the route values, so a recreated activity reloads the same
        // exercise by id instead of creating another from createForm.
        if (savedInstanceState != null && savedInstanceState.containsKey("key.exercise.id")) {
            exerciseId = savedInstanceState.getLong("key.exercise.id", 0);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("index")) {
            index = savedInstanceState.getInt("index");
        }
        // exerciseController is an inherited field; everything below and every fragment reads
        // through it.
        exerciseController = createViewModel(tiCourse, exerciseId, createForm);
        if (exerciseController.getExercise() != null) {
            init();
        } else {
            // A progress dialog stays up until the load result arrives. It is dismissed on success
            // and failure alike, but init runs only on success.
            dialogManager.show(this, "");
            exerciseController.getLoadLiveData().observe(this, result -> {
                if (result.isSuccess()) {
                    // Takes the id from the loaded exercise, so a newly created exercise gets a
                    // real id for saved state and scratch keys.
                    exerciseId = exerciseController.getExercise().getId();
                    if (1 == forceCountDown) {
                        countDownMode = true;
                    } else if (-1 == forceCountDown) {
                        countDownMode = false;
                    } else {
                        countDownMode = SheetTypes.isSubjectiveType(exerciseController.getExercise().sheet.type);
                    }
                    exerciseController.setTimer(countDownMode ?
                            new CountdownTimer() : new CountUpTimer());
                    init();
                }
                dialogManager.dismiss();
            });
            // A positive id loads an existing exercise; otherwise a new one is created from
            // createForm.
            if (exerciseId > 0) {
                ((ExerciseViewModel) exerciseController).loadExerciseById(exerciseId);
            } else {
                ((ExerciseViewModel) exerciseController).loadExercise(createForm);
            }
        }
    }

    // Builds a ReciteExerciseViewModel for the course; exerciseId and form are not read here, and
    // loading is started by onCreateContent.
    public ExerciseViewModel createViewModel(String tiCourse, long exerciseId, BaseForm form) {
        return new ReciteExerciseViewModel(tiCourse);
    }

    @Override
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void setCurrentIndex(int currentIndex) {
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public List<Long> getIds() {
        return exerciseController.getQuestionIds();
    }

    // The answer card (the last page and the bar's card) reads the exercise through these.
    @Override
    public ExerciseController getController() {
        return exerciseController;
    }

    @Override
    public List<Long> getQuestionIds() {
        return getIds();
    }

    @Override
    public void scrollPage(boolean reverse, long delayMillis) {
        viewPager.postDelayed(() -> viewPager.setCurrentItem(viewPager.getCurrentItem() + (reverse ? -1 : 1)), delayMillis);
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public ExerciseController getExerciseController() {
        return exerciseController;
    }

    public long getCurrentQuestionId() {
        // Maps the pager position to a question id through the navigator, because page positions
        // and question indexes differ once the answer card page is counted.
        return exerciseController.getNavigator().getQuestionId(getCurrentIndex());
    }

    // Takes the larger of the summed per-answer times and the exercise's stored elapsed time; for
    // example, answers totalling 120 and a stored 90 give 120.
    public final int calculateElapsedTime(final ExerciseController viewModel) {
        return Math.max(Exercise.calculateAnswerTotalTime(viewModel.getAnswerCache().getAnswers().values()),
                viewModel.getExercise().getElapsedTime());
    }

    // Needs a controller that already holds an exercise. A submitted exercise only offers its
    // report: confirm opens the report, dismiss finishes with RESULT_OK, and none of the pager or
    // timer setup runs.
    public final void init() {
        if (this.exerciseController.getExercise().isSubmitted()) {
            new MessageDialog.MessageDialogBuilder(getSelf())
                    .setManager(getDialogManager())
                    .setMessage("试卷已提交，查看报告")
                    .setListener(new MessageDialog.ButtonListener() {
                        @Override
                        public void onConfirm() {
                            openReport(tiCourse, viewModelOf(ReciteExerciseActivity.this).getExercise());
                        }

                        @Override
                        public void onDismiss() {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    })
                    .build()
                    .show();
            return;
        }

        pagerAdapter = new ReciteExercisePagerAdapter(getSupportFragmentManager(), exerciseController, tiCourse);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(viewPager));
        // On each page change, this refreshes the bar buttons, loads the quick-ask entry for that
        // question and updates the index indicator.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateBarsForPage(ReciteExerciseActivity.this, position);
                updateCardForPage(ReciteExerciseActivity.this, position);
                QuestionDialogs.showIndex(questionIndex, viewModelOfPage(ReciteExerciseActivity.this), position);
            }
        });

        int type = exerciseController.getExercise().sheet.type;
        // The download button shows only for supported subject types, and a click does nothing
        // unless the sheet has a positive paper id.
        barDownload.setVisibility(SubjectUtils.isSupportedSubjectType(tiCourse,type) ? View.VISIBLE : View.GONE);
        barDownload.setOnClickListener(v -> {
            Exercise exercise = exerciseController.getExercise();
            if (exercise.sheet.getPaperId() > 0) {
                PdfDownloadHelper.download(this, PdfInfo.PaperQuestionPdfInfo.ofPaperQuestion(tiCourse, exercise.sheet.getPaperId(), exercise.sheet.name));
            }
        });

        // Scratch content is keyed by exercise and current question; exercise 7 with question 42
        // gives "exercise_normal_7_42".
        new ScratchController(tiCourse, exerciseController.getExercise())
                .bindToBar(questionBar,
                        scratch -> scratch.show(ReciteExerciseActivity.this, viewPager,
                                buildExerciseKey(exerciseId, getCurrentQuestionId())));
        barAnswerCard.setOnClickListener(v -> {
            // The answer card opens as a fragment laid over the whole content view.
            FragmentResultUtils.addFragment(getSupportFragmentManager(), AnswerCardFragment.newInstance(false),
                    android.R.id.content, 0, false);
        });
        questionBar.setTimerVisible(true);
        questionBar.setOnTimerClickListener(v -> QuestionDialogs.showPauseDialog(getSelf(), getDialogManager(), exerciseController));
        barMore.setOnClickListener(v -> {
            PopupWindow menu;
            // Question pages get a menu for that question; other pages, such as the answer card,
            // get the simple menu.
            if (exerciseController.getNavigator().isQuestionPage(getCurrentIndex())) {
                menu = new ExerciseMorePopup.QuestionBuilder().buildForQuestion(getSelf(), tiCourse, getCurrentQuestionId());
            } else {
                menu = new ExerciseMorePopup.SimpleBuilder().build(getSelf());
            }
            menu.showAsDropDown(barMore, 0, DensityUtils2.dpToPx(6f));
        });
        // Sets the bars for page 0 first; selecting the start page further down fires the page
        // listener, which updates them again if the page differs.
        updateBottomBars(0);

        // ViewModel 观察
        exerciseController.getSubmitLiveData().observe(this, result -> {
            // Status 0 means the submit is in progress and shows the dialog; any other status
            // closes it. Success logs an event, opens the report and finishes with RESULT_OK,
            // while failure keeps the user on the page with a toast.
            if (result.getStatus() == 0) {
                dialogManager.show(getSelf(), "");
            } else {
                dialogManager.dismiss();
                if (result.isSuccess()) {
                    ActivityManager2.getInstance().logEvent("question.submit.succ");
                    openReport(tiCourse, exerciseController.getExercise());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort("提交失败，请检查网络");
                }
            }
        });
        questionBar.setTimerVisible(true);

        IExerciseTimer timer = exerciseController.getTimer();
        // Ticks at or below zero are shown as 0.
        timer.getTickFlow().observe(this, time -> {
            if (time <= 0) {
                time = 0;
            }
            questionBar.setTimerText(DateUtils.formatSeconds(time));
        });
        if (countDownMode) {
            int totalTime = exerciseController.getExercise().sheet.time;
            if (countDownMode && totalTime <= 0) {
                AppLog.errorLogger.warn(GlobalConfig.TAG, "QuestionActivity countdown totalTime:" + totalTime);
            }

            // A second observer on the same ticks: once the countdown reaches zero or below, it
            // stops the timer and submits the exercise.
            timer.getTickFlow().observe(this, time -> {
                if (time <= 0) {
                    if (exerciseController.getExercise().isSubmitted()) {
                        AppLog.errorLogger.warn(GlobalConfig.TAG, "QuestionActivity countdown submit repeat");
                    }
                    timer.stop();
                    exerciseController.submit();
                }
            });
            // Countdown starts from the sheet time minus the time already spent, so 3600 - 600
            // gives 3000; count-up starts from the time already spent.
            timer.setRemaining(totalTime - calculateElapsedTime(exerciseController));
        } else {
            timer.setRemaining(calculateElapsedTime(exerciseController));
        }

        int lastPage = ExerciseProgress.getLastQuestionIndex(exerciseController);
        // Resume at the requested index, otherwise on the page after the last answered question
        int setPageIndex = 0;
        // An explicit index wins. Otherwise, if the last answered question maps to page 4, the
        // start page is 5; with only 5 pages (0 to 4), that is clamped back to 4.
        if (index >= 0) {
            setPageIndex = index;
        } else if (lastPage >= 0) {
            int questionIndex = exerciseController.getNavigator().getPageIndex(lastPage);
            setPageIndex = questionIndex + 1;
            if (setPageIndex >= exerciseController.getNavigator().getPageCount()) {
                setPageIndex =exerciseController.getNavigator().getPageCount() - 1;
            }
        }
        viewPager.setCurrentItem(setPageIndex);
        QuestionDialogs.showIndex(questionIndex, exerciseController,setPageIndex);
        exerciseController.getAnswerSyncer().start();
        ExerciseEventUtils.trackExercisePager(this, viewPager, exerciseController, setPageIndex);
        initHelpers();
    }

    // Static accessors used from the anonymous listeners; each one returns the same controller.
    public static ExerciseController viewModelOf(ReciteExerciseActivity activity) {
        return activity.exerciseController;
    }

    public static void updateBarsForPage(ReciteExerciseActivity activity, int index) {
        activity.updateBottomBars(index);
    }

    public static ExerciseController viewModelOfPage(ReciteExerciseActivity activity) {
        return activity.exerciseController;
    }

    public static String buildExerciseKey(long exerciseId, long questionId) {
        return String.format("exercise_normal_%s_%s", exerciseId, questionId);
    }

    // Creates the controller on demand if a fragment asks before onCreateContent has set it, then
    // casts it to ReciteExerciseViewModel, which createViewModel returns here.
    public ReciteExerciseViewModel getExerciseViewModel() {
        if (exerciseController == null) {
            exerciseController = createViewModel(tiCourse, exerciseId, createForm);
        }
        return (ReciteExerciseViewModel) exerciseController;
    }

    public final void initHelpers() {
        // The answer view model gets this exercise's solutions and user answers; a cached question
        // that is not a Solution is passed on as null.
        pageViewModel = new ViewModelProviderFactory(this).get(AnswerViewModel.class);
        pageViewModel.load(tiCourse, 1, Collections.singletonList(2), new ExerciseSolutionSource(
                getExerciseController().getExercise(), getIds(), questionId -> {
                    Question question = getExerciseViewModel().getSolution(questionId);
                    return question instanceof Solution ? (Solution) question : null;
                }, questionId -> getExerciseViewModel().getAnswerCache().getUserAnswer(questionId)));
        // The quick-ask helper attaches its entries to the activity's content view.
        quickAskHelper = new QuickAskHelper(this,
                findViewById(android.R.id.content), tiCourse, exerciseId, 3);
        loadAnswerCard(0);
    }

    public static void updateCardForPage(ReciteExerciseActivity activity, int position) {
        activity.loadAnswerCard(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2000 returns a question id: on RESULT_OK, a positive id refreshes that
        // question in the answer view model. All other request codes go to the base class.
        if (2000 == requestCode) {
            if (Activity.RESULT_OK != resultCode) return;
            long qid = data.getLongExtra("key.question.id", 0L);
            if (qid > 0) {
                new ViewModelProviderFactory(this).get(AnswerViewModel.class).refreshQuestion(qid);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mark button is hidden on this screen's question bar.
        questionBar.setItemVisible(R.id.question_bar_mark, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreateContent can restore the exercise id and page after recreation.
        outState.putLong("key.exercise.id", exerciseId);
        outState.putInt("index", viewPager.getCurrentItem());
    }

    public final void updateBottomBars(int position) {
        // Scratch and answer card are hidden on the last page; scratch is also hidden once the question is answered
        boolean lastPage = position == pagerAdapter.getCount() - 1;
        SheetNavigator navigator = exerciseController.getNavigator();
        // answered is computed only away from the last page, so the answer lookup for that page
        // does not affect the result.
        Answer answer = exerciseController.getAnswerState().getAnswer(navigator.getQuestionId(position));
        boolean answered = !lastPage && answer != null && answer.isAnswered();

        barScratch.setVisibility(lastPage || answered ? View.GONE : View.VISIBLE);
        barAnswerCard.setVisibility(lastPage ? View.GONE : View.VISIBLE);
    }

    public final void loadAnswerCard(int index) {
        // Non-question pages, such as the answer card, have no quick-ask entry.
        if (!exerciseController.getNavigator().isQuestionPage(index)) return;
        long qid = exerciseController.getNavigator().getQuestionId(index);
        // Both helpers exist only after initHelpers, so calls made earlier, such as from the page
        // listener during init, do nothing.
        if (pageViewModel != null && quickAskHelper != null) {
            // A cached card is shown at once; otherwise an observer shows the card when the
            // requestCard result arrives.
            if (pageViewModel.getCachedCard(qid) != null) {
                quickAskHelper.showEntry(qid, pageViewModel.getCachedCard(qid));
            } else {
                pageViewModel.getCardData(qid).observe(this, card -> {
                    quickAskHelper.showEntry(qid, card);
                });
                pageViewModel.requestCard(qid);
            }
        }
    }

    public void openReport(String tiCourse, Exercise exercise) {
        ExerciseHelper.openReport(getSelf(), tiCourse, exercise.getId(), exercise.getSheet());
    }
}
