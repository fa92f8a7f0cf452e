/*
 * Renders one padded line that summarises the exercise report. summary formats the question,
 * answered and correct counts, and DateUtils.formatSeconds turns the elapsed time into text;
 * createView sets that line on a TextView.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.question.data.report.ExerciseReport;

import unnamed.DateUtils;
import unnamed.DensityUtils2;
import unnamed.MarkRenderer;

/** One line on the exercise: questions, answered, right, and the time it took. */
public class ExerciseSummaryRender extends ReportRender<ExerciseSummaryRender.Data> {

    public ExerciseSummaryRender(Context context, MarkRenderer markRenderer, ViewGroup parent) {
        super(context, markRenderer, parent);
    }

    public static String summary(ExerciseReport report) {
        // Counts 20, 18 and 15 give "共20道题，作答18道，答对15道，用时" followed by the formatted elapsed time.
        return String.format("共%s道题，作答%s道，答对%s道，用时%s", report.getQuestionCount(), report.getAnswerCount(),
                report.getCorrectCount(), DateUtils.formatSeconds(report.getElapsedTime()));
    }

    @Override
    public View createView(Data data) {
        TextView view = new TextView(context);
        // Same 15dp padding that ReportRender.block uses, so this line aligns with the titled
        // blocks.
        int padding = DensityUtils2.dp2px(15f);
        view.setPadding(padding, padding, padding, padding);
        view.setText(summary(data.report));
        return view;
    }

    public static class Data {
        public final ExerciseReport report;

        public Data(ExerciseReport report) {
            this.report = report;
        }
    }
}
