/*
 * Fetches a handed-in math exercise by the id in the route and turns it into the report screen.
 * Each question becomes an AnswerReport through toAnswerReport. renderReport counts the correct
 * ones, builds a score panel and an answer card from them, and passes both to RenderManager to
 * draw into contentView. A failed fetch shows a toast and closes the screen. The progress dialog
 * shown before the fetch is dismissed in onFinish.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report;

import static com.vallenix.android.business.question.data.answer.Answer.STATUS_CORRECT;
import static com.vallenix.android.business.question.data.answer.Answer.STATUS_WRONG;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.AnswerCardRender;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.MathExerciseApi;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.RenderManager;
import unnamed.Router;

/**
 * The report of a handed-in timed math exercise, on the exercise report's frame: the questions
 * answered right over all of them, and the answer card, where a question's cell opens its solution.
 */
@Route("/exercise/math/report/{exerciseId:\\d+}")
public class ReportActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.content_view)
    public LinearLayout contentView;
    @PathVariable
    public long exerciseId;

    @Override
    public int getLayoutId() {
        // The shared report frame; its title_bar and content_view are bound to the two view fields
        // above.
        return R.layout.question_report_activity;
    }

    /**
     * A question's line on the answer card: right or wrong as the answer it was given compares with
     * the correct one, no answer where it got none (its time ran out).
     */
    public static AnswerReport toAnswerReport(Report.QuestionsBean question) {
        AnswerReport answerReport = new AnswerReport();
        answerReport.questionId = question.id;
        // An unanswered question keeps the AnswerReport's default time and status. Only answered
        // questions get the seconds spent and a verdict from isAnswerCorrect.
        if (question.isAnswered()) {
            answerReport.time = question.userAnswer.elapsedTime;
            answerReport.status = question.isAnswerCorrect() ? STATUS_CORRECT : STATUS_WRONG;
        }
        return answerReport;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getDialogManager().showProgress(this, "");
        MathExerciseApi.getInstance().exercise(exerciseId).subscribe(new ApiObserverNew<BaseRsp<Report>>() {
            @Override
            public void processError(Throwable e) {
                super.processError(e);
                ToastUtils.showShort(R.string.load_data_fail);
                finish();
            }

            @Override
            public void onFinish() {
                getDialogManager().dismissProgress();
            }

            @Override
            public void onData(BaseRsp<Report> data) {
                renderReport(data.getData());
            }
        });
    }

    public final void renderReport(Report report) {
        titleBar.setTitle(report.title);
        List<AnswerReport> answers = new ArrayList<>();
        int correctCount = 0;
        // Answer-card lines follow the order of report.questions, and correctCount counts the
        // lines that report themselves correct.
        for (Report.QuestionsBean question : report.questions) {
            AnswerReport answerReport = toAnswerReport(question);
            answers.add(answerReport);
            if (answerReport.isCorrect()) {
                correctCount++;
            }
        }

        List<Object> renders = new ArrayList<>();
        // Score panel example: 7 right out of 10 gives the text "7", the suffix "/10" and a ratio
        // of 0.7f.
        renders.add(new ScoreRender.Data("答对", String.valueOf(correctCount), "/" + report.getQuestionCount(),
                correctCount * 1.0f / report.getQuestionCount(), 0));
        // A tapped cell opens the solution screen at that question. For example, exercise 12 and
        // questionIndex 3 give "/exercise/math/solution/12?index=3", and that index parameter
        // picks the first page shown.
        renders.add(new AnswerCardRender.Data(null, null, answers, null, questionIndex ->
                Router.getInstance().open(getSelf(), String.format("/exercise/math/solution/%s?index=%s", exerciseId, questionIndex))));
        new RenderManager().render(this, this, contentView, renders);
    }
}
