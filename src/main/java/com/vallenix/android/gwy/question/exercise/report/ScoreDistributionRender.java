/*
 * Renders a block headed by the data's title, with one line giving the paper's highest score,
 * average score and standard deviation, followed by the user's own score, each passed through
 * NumberUtils.format.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.report.ExerciseReport;

import unnamed.MarkRenderer;
import unnamed.NumberUtils;

/** How a paper's scores spread: its title, then the highest, average and spread of the scores. */
public class ScoreDistributionRender extends ReportRender<ScoreDistributionRender.Data> {

    public ScoreDistributionRender(Context context, MarkRenderer markRenderer, ViewGroup parent) {
        super(context, markRenderer, parent);
    }

    @Override
    public View createView(Data data) {
        // A null title gives a block with no heading, as block only adds one for a non-null title.
        LinearLayout view = block(data.title);
        TextView figures = new TextView(context);
        // Labels follow the argument order: 最高分 highest, 平均分 average, 标准差 sigma, 我的得分 the report's
        // own score.
        figures.setText(String.format("最高分%s  平均分%s  标准差%s  我的得分%s",
                NumberUtils.format(data.report.getPaperHighestScore()), NumberUtils.format(data.report.getPaperAverageScore()),
                NumberUtils.format(data.report.getPaperScoreSigma()), NumberUtils.format(data.report.score)));
        view.addView(figures);
        return view;
    }

    public static class Data {
        public final String title;
        public final ExerciseReport report;

        public Data(String title, ExerciseReport report) {
            this.title = title;
            this.report = report;
        }
    }
}
