/*
 * Runs a timed math exercise that is routed by its numeric exercise id. onCreate sets up a pager
 * that cannot be swiped and loads the report. The report is published to reportLiveData, which the
 * question fragments observe, and renderReport then picks the first unanswered page and starts two
 * countdowns: one for each question and one for the whole exercise. Answers arrive through
 * showUserAnswer and are sent to the server; on success, goToNextQuestion moves on after 2 s, or
 * submits after the last question. The submitted flag and quitGuard decide whether finish asks
 * before closing.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.MathExerciseApi;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.CountdownTimer;
import unnamed.DateUtils;
import unnamed.DialogCallbacks;
import unnamed.ErrorReporter;
import unnamed.ExerciseDismissListener;
import unnamed.ExerciseTimerController;
import unnamed.JsonUtils2;
import unnamed.MessageDialog;
import unnamed.PageVisibilityTracker;
import unnamed.QuestionPagerAdapter;
import unnamed.Router;
import unnamed.UserAnswerReportView;
import unnamed.ValueLiveData;

@Route("/exercise/math/{exerciseId:\\d+}")
public class ExerciseActivity extends BaseActivity implements UserAnswerReportView {

    @BindView(R.id.title_bar_back)
    public View backView;
    @BindView(R.id.title_bar_title)
    public TextView titleView;
    @BindView(R.id.question_bar_time_text)
    public TextView timeView;
    @BindView(R.id.question_index)
    public TextView indexView;
    @BindView(R.id.view_pager)
    public FbViewPager viewPager;
    @PathVariable
    public long exerciseId;
    @RequestParam
    public boolean forbiddenQuit;
    @RequestParam
    public int exerciseElapsedSeconds;

    public PageVisibilityTracker pageTracker;
    public QuestionPagerAdapter pagerAdapter;
    /**
     * questionTimer counts down the current question; examTimer counts down the whole exercise.
     * Both stay null until a report has been rendered.
     */
    public CountdownTimer questionTimer, examTimer;
    public ValueLiveData<Report> reportLiveData;
    /**
     * Passed to quitGuard in finish. It becomes true once the server reports the exercise as
     * submitted, or when a submit succeeds.
     */
    public boolean submitted;

    public final ExerciseTimerController quitGuard = new ExerciseTimerController();

    @Override
    public int getLayoutId() {
        return R.layout.exercise_math_activity;
    }

    @Override
    public ValueLiveData<Report> getReportLiveData() {
        return reportLiveData;
    }

    @Override
    public List<Report.QuestionsBean> getQuestionReports() {
        return pagerAdapter.getQuestions();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showUserAnswer(UserAnswer userAnswer) {
        ErrorReporter.getInstance().log("exercise_math", null, "submit answer: " + JsonUtils2.toJson(userAnswer));
        // The elapsed seconds are read from the running question timer before the answer is sent.
        userAnswer.elapsedTime = questionTimer.getElapsedSeconds();
        MathExerciseApi.getInstance().answerQuestion(userAnswer)
                .subscribe(new ApiObserverNew<BaseRsp>() {
                    @Override
                    public void processError(Throwable e) {
                        super.processError(e);
                        // On failure the page stays on the current question and its timer keeps
                        // running.
                        ToastUtils.showShort("提交答案失败，请确认网络");
                    }

                    @Override
                    public void onData(BaseRsp data) {
                        // The delayed page change in goToNextQuestion runs after this stop, so the
                        // old timer is stopped before a new one is created.
                        goToNextQuestion();
                        questionTimer.stop();
                    }
                });
    }

    @Override
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void finish() {
        // When confirmExit returns true, the activity stays open.
        if (quitGuard.confirmExit(this, submitted, this::submitExercise)) {
            return;
        }

        super.finish();
    }

    public final void goToNextQuestion() {
        int currentIndex = viewPager.getCurrentItem();
        // For 5 questions, index 4 submits, while index 2 moves to index 3 after 2000 ms and
        // starts a new timer for it.
        if (currentIndex == reportLiveData.getValue().getQuestionCount() - 1) {
            submitExercise();
        } else {
            // currentIndex is captured at call time, so the move is always one page after the page
            // that was current when the answer was accepted.
            viewPager.postDelayed(() -> {
                viewPager.setCurrentItem(currentIndex + 1);
                startQuestionTimer();
            }, 2000);
        }
    }

    public final void renderReport(Report report) {
        titleView.setText(report.title);
        pagerAdapter.setReport(report);
        pagerAdapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener keeps the "n/total" text in step with every page change after this
                // point.
                updateIndexView(report);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 默认选中第一个没做的题目，全部做完时选中第一题
        int currentItem = 0;
        for (int i = 0; i < report.getQuestionCount(); i++) {
            if (null == report.questions.get(i).userAnswer || report.questions.get(i).userAnswer.isEmpty()) {
                currentItem = i;
                break;
            }
        }
        // setCurrentItem must run before startQuestionTimer, which reads the time limit of the
        // current page.
        viewPager.setCurrentItem(currentItem);
        startQuestionTimer();

        // Selecting page 0 while the pager is already on page 0 does not report a page change to
        // the listeners, so the index text and the tracker are updated directly.
        if (0 == currentItem) {
            updateIndexView(report);
            pageTracker.onPageSelected(0);
        }

        // The question timer is started before the exam timer, and both need reportLiveData to be
        // set already.
        startExamTimer();
    }

    public final void showSubmittedDialog() {
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
        builder.setManager(getDialogManager());
        builder.setMessage("试卷已提交，查看报告");
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                openReportPage();
            }

            @Override
            public void onDismiss() {
                // Dismissing the dialog returns RESULT_OK and closes the page. submitted is
                // already true on this path.
                setResult(RESULT_OK);
                finish();
            }

            public void onNegativeClick() {
                DialogCallbacks.onNegativeClick(this);
            }

            @Override
            public void onCancel() {
                DialogCallbacks.onCancel(this);
            }
        });
        builder.build().show();
    }

    public final void updateIndexView(Report report) {
        // Shows a 1-based position: item 2 of 10 questions displays "3/10".
        indexView.setText(String.format("%s/%s", viewPager.getCurrentItem() + 1, report.getQuestionCount()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the pager adds any fragment, so fragments that observe it in
        // onActivityCreated always find a LiveData.
        reportLiveData = new ValueLiveData<>();
        backView.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), 0);
        // Swiping is disabled; pages change only through goToNextQuestion and the initial
        // setCurrentItem.
        viewPager.setPagingEnabled(false);
        pageTracker = new PageVisibilityTracker(viewPager, -1);
        viewPager.addOnPageChangeListener(pageTracker);
        viewPager.setAdapter(pagerAdapter);
        // Exit confirmation is on unless the route passes forbiddenQuit as true.
        quitGuard.setExitConfirmEnabled(!forbiddenQuit);

        getDialogManager().showProgress(this, "");
        MathExerciseApi.getInstance().exercise(exerciseId).subscribe(new ApiObserverNew<BaseRsp<Report>>() {
            @Override
            public void processError(Throwable e) {
                super.processError(e);
                e.printStackTrace();
                ToastUtils.showShort(R.string.load_data_fail);
                // Calls the superclass finish directly, so the quitGuard check in this class's
                // finish is skipped when loading fails.
                ExerciseActivity.super.finish();
            }

            @Override
            public void onFinish() {
                getDialogManager().dismissProgress();
            }

            @Override
            public void onData(BaseRsp<Report> data) {
                Report reportResp = data.getData();
                // An exercise that is already submitted only shows the dialog; nothing is rendered
                // and no timers start.
                if (reportResp.isExerciseSubmit()) {
                    submitted = true;
                    showSubmittedDialog();
                    return;
                }
                for (Report.QuestionsBean question : reportResp.questions) {
                    // Expressions are parsed before the report is published, so fragments render
                    // parsed expressions.
                    question.parseExpression();
                }
                // The value is set before renderReport, whose timer setup reads it.
                reportLiveData.setValue(reportResp);
                renderReport(reportResp);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover pause or resume before the report has loaded and created a timer.
        if (null != questionTimer) {
            questionTimer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != questionTimer) {
            questionTimer.resume();
        }
    }

    public final void startExamTimer() {
        if (examTimer != null) {
            examTimer.stop();
        }
        examTimer = new CountdownTimer();
        examTimer.getSecondsLiveData()
                .observe(this, integer -> {
                    // When the total time runs out, the question countdown stops and a dialog that
                    // cannot be cancelled shows, with ExerciseDismissListener handling its close.
                    if (integer <= 0) {
                        questionTimer.stop();
                        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getSelf());
                        builder.setManager(getSelf().getDialogManager());
                        builder.setMessage("已到限定时间，系统为您自动交卷");
                        builder.setCancelText("");
                        builder.setCancelable(false);
                        builder.setListener(new ExerciseDismissListener(this));
                        builder.build().show();
                    }
                });

        Report report = reportLiveData.getValue();
        // 给2s的几秒钟切题的时间
        int sumLimit = report.getTotalSecondsLimit() + report.getQuestionCount() * 2;
        // For a total limit of 300 s, 10 questions and 50 s already elapsed, the timer starts at
        // 300 + 20 − 50 = 270 s. The 2 s per question matches the 2000 ms delay between pages in
        // goToNextQuestion.
        examTimer.start(sumLimit - exerciseElapsedSeconds);
    }

    public final void startQuestionTimer() {
        // Any earlier timer is stopped before the field is replaced, so only the current page's
        // countdown is running.
        if (questionTimer != null) {
            questionTimer.stop();
        }
        questionTimer = new CountdownTimer();
        questionTimer.getSecondsLiveData()
                .observe(this, integer -> {
                    timeView.setText(DateUtils.formatSeconds(integer));
                    // When a question runs out of time, its fragment shows the solution and the
                    // flow continues as if the question had been answered: next page, or submit on
                    // the last one.
                    if (integer <= 0) {
                        questionTimer.stop();
                        Fragment fragment = pagerAdapter.getCurrentFragment(viewPager);
                        if (fragment != null && fragment instanceof BaseQuestionFragment) {
                            BaseQuestionFragment questionFragment = (BaseQuestionFragment) fragment;
                            questionFragment.showSolution();
                        }
                        goToNextQuestion();
                    }
                });
        int index = viewPager.getCurrentItem();
        // The index comes from the pager's current item, so the pager must already be on the
        // question being timed.
        int timeLimit = reportLiveData.getValue().questions.get(index).timeLimit;
        questionTimer.start(timeLimit);
    }

    public final void submitExercise() {
        // The elapsed time sent with the submission is always 0 here.
        ExerciseSubmitInfo info = new ExerciseSubmitInfo(exerciseId, 0);
        MathExerciseApi.getInstance().submitExercise(info)
                .subscribe(new ApiObserverNew<BaseRsp>() {
                    @Override
                    public void processError(Throwable e) {
                        super.processError(e);
                        ToastUtils.showShort("提交失败，请确认网络后，重新进入提交");
                        finish();
                    }

                    @Override
                    public void onData(BaseRsp data) {
                        // Set before finish so that the value passed to quitGuard records the
                        // submission.
                        submitted = true;
                        openReportPage();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    public void openReportPage() {
        Router.getInstance().open(getSelf(), String.format("/exercise/math/report/%s", exerciseId));
    }
}
