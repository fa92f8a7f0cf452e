/*
 * Shows how the answering time was spent. createView inflates the time-analysis layout, and
 * bindView fills the title, the total elapsed time and the analysis description, then rebuilds the
 * explanation list with one row per time item, giving its speed name and count. A null analysis
 * leaves the description blank and the list empty.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.question.common.databinding.ReportAnswerTimeAnalysisViewBinding;

import unnamed.DateUtils;
import unnamed.MarkRenderer;

/** How long the exercise took, and how many questions were answered fast, at pace, slowly or not. */
public class TimeAnalysisRender extends ReportRender<TimeAnalysisRender.Data> {

    public TimeAnalysisRender(Context context, MarkRenderer markRenderer, ViewGroup parent) {
        super(context, markRenderer, parent);
    }

    public static String speedName(int type) {
        // Fast, slow and not-answered each have a name; any other type value shows 正常.
        switch (type) {
            case ExerciseReport.AnswerTimeAnalysis.SPEED_TYPE_FAST:
                return "偏快";
            case ExerciseReport.AnswerTimeAnalysis.SPEED_TYPE_SLOW:
                return "偏慢";
            case ExerciseReport.AnswerTimeAnalysis.SPEED_TYPE_NOT_ANSWER:
                return "未作答";
            default:
                return "正常";
        }
    }

    @Override
    public View createView(Data data) {
        return ReportAnswerTimeAnalysisViewBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
    }

    @Override
    public void bindView(View view, Data data) {
        ReportAnswerTimeAnalysisViewBinding binding = ReportAnswerTimeAnalysisViewBinding.bind(view);
        binding.answerTimeTitle.setText("答题时间分析");
        binding.answerTimeTotal.setText("总用时 " + DateUtils.formatSeconds(data.elapsedTime));
        // setText(null) shows nothing, so a null analysis blanks the description.
        binding.answerTimeDesc.setText(data.analysis != null ? data.analysis.desc : null);
        // Cleared before adding, so binding the same view again does not duplicate rows.
        binding.answerTimeCircleExplain.removeAllViews();
        if (data.analysis != null && data.analysis.answerTimeItems != null) {
            for (ExerciseReport.AnswerTimeAnalysis.TimeItem item : data.analysis.answerTimeItems) {
                TextView row = new TextView(context);
                // An item of SPEED_TYPE_SLOW with count 3 reads "偏慢 3题".
                row.setText(speedName(item.type) + " " + item.count + "题");
                binding.answerTimeCircleExplain.addView(row);
            }
        }
    }

    public static class Data {
        /**
         * Passed as is to DateUtils.formatSeconds for the total line.
         */
        public final int elapsedTime;
        public final ExerciseReport.AnswerTimeAnalysis analysis;

        public Data(int elapsedTime, ExerciseReport.AnswerTimeAnalysis analysis) {
            this.elapsedTime = elapsedTime;
            this.analysis = analysis;
        }
    }
}
