/*
 * The route supplies the course in its path and exerciseId as a request parameter. The screen
 * shows a progress dialog and loads the manual-rule report. On success it builds a
 * ScoreRender.Data and an AnswerCardRender.Data, hands both to RenderManager to fill content_view,
 * and binds the bottom bar. On failure it shows a toast and finishes. The analysis route built
 * first is shared by card clicks, which add the question index, and by the 查看解析 button, which
 * opens it without one.
 */
package com.vallenix.android.gwy.question.exercise.report.primemanual;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.question.common.data.primemanual.PrimeManualExerciseReport;
import com.vallenix.android.question.common.report.view.SolutionBar;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.CollectionUtils;
import unnamed.NumberUtils;
import unnamed.RenderManager;
import unnamed.ReportBottomBar;
import unnamed.Router;

/**
 * The report of an exercise that a teacher marks by hand (group-130 sheets, such as the manual
 * image exercise), which the hand-in opens: its manual-rule report's score once marked (待批改
 * before), the exercise's type and hand-in time, the answer card, and 查看解析,
 * which opens the exercise's prime_manual analysis (as a card cell does, at its question).
 */
@Route("/{tiCourse}/prime_manual/report")
public class PrimeManualReportActivity extends BaseActivity {

    /**
     * Filled from the route's {tiCourse} segment.
     */
    @PathVariable
    public String tiCourse;
    /**
     * Filled from the exerciseId request parameter of the route.
     */
    @RequestParam
    public long exerciseId;

    @Override
    public int getLayoutId() {
        return R.layout.question_report_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tiCourse "abc" and exerciseId 7 give "/abc/prime_manual/analysis?exerciseId=7"; a card
        // click on index 2 appends "&index=2".
        String analysis = String.format("/%s/prime_manual/analysis?exerciseId=%s", tiCourse, exerciseId);
        getDialogManager().showProgress(this, "");
        ApiUrls.getApi(tiCourse).getManualRuleReport(exerciseId).subscribe(new ApiObserverNew<PrimeManualExerciseReport>() {
            @Override
            public void processError(Throwable t) {
                // The progress dialog is dismissed before finish, so a failed load closes the
                // screen with only the toast left.
                super.processError(t);
                getDialogManager().dismissProgress();
                ToastUtils.showShort(R.string.load_data_fail);
                finish();
            }

            @Override
            public void onData(PrimeManualExerciseReport report) {
                boolean reviewed = report.isReviewed();
                // Once reviewed, the score shows over "/" plus the full mark, with rate score
                // divided by full mark: 60 of 100 gives "/100" and 0.6. Before review it shows
                // "老师批改中" with 待批改, an empty total and rate 0. Difficulty is passed in both cases.
                ScoreRender.Data score = reviewed
                        ? new ScoreRender.Data("得分", NumberUtils.format(report.getScore()), "/" + NumberUtils.format(report.getDFullMark()),
                        (float) (report.getScore() / report.getDFullMark()), report.getDifficulty())
                        : new ScoreRender.Data("老师批改中", "待批改", "", 0, report.getDifficulty());
                // A submit time of 0 or less falls back to the created time.
                long time = report.getSubmitTime() > 0 ? report.getSubmitTime() : report.getCreatedTime();
                score.append(R.drawable.question_report_type_icon, "练习类型：", report.getName())
                        .append(R.drawable.question_report_submit_time_icon, "交卷时间：", ScoreRender.formatTime(time));
                List<Object> renders = new ArrayList<>();
                renders.add(score);
                // No chapters and no question analyses, so the card numbers all answers straight
                // through with no headers.
                renders.add(new AnswerCardRender.Data(tiCourse, null, CollectionUtils.asList(report.getAnswers()), null,
                        index -> Router.getInstance().open(PrimeManualReportActivity.this, analysis + "&index=" + index)));
                // Renders in list order: the score head first, then the answer card.
                new RenderManager().render(PrimeManualReportActivity.this, PrimeManualReportActivity.this,
                        (LinearLayout) findViewById(R.id.content_view), renders);
                SolutionBar bar = ReportBottomBar.bind((ViewGroup) findViewById(R.id.bottom_bar), report, null, null);
                // Only the first button gets a label and listener; the second has an empty label
                // and a null listener.
                bar.bindButtons("查看解析", "", v -> Router.getInstance().open(PrimeManualReportActivity.this, analysis), null);
                // The progress dialog closes only after the content and bar are bound.
                getDialogManager().dismissProgress();
            }
        });
    }
}
