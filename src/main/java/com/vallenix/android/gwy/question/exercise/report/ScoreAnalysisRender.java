/*
 * Builds a vertical list of scoring points for one question analysis. createView starts addPoint
 * at the analysis's root ScoreAnalysis with depth 0, and addPoint writes one text row per point,
 * then recurses into its children one level deeper. A point that is null or not marked shown is
 * skipped along with all of its children.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;

import unnamed.AbstractCategory;
import unnamed.DensityUtils;
import unnamed.NumberFormatUtils;
import unnamed.QuestionViews;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

/**
 * How a written answer was scored: each scoring point that is shown, with the score it got out of
 * its full mark and its comment; sub-points are indented under their point.
 */
public class ScoreAnalysisRender extends AbstractCategory {
    public final Context context;
    public final QuestionAnalysis analysis;

    public ScoreAnalysisRender(Context context, QuestionAnalysis analysis) {
        this.context = context;
        this.analysis = analysis;
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addPoint(layout, analysis.getScoreAnalysis(), 0);
        return layout;
    }

    public final void addPoint(LinearLayout layout, ScoreAnalysis point, int depth) {
        // Returning here never reaches the recursion below, so a hidden point hides its whole
        // subtree.
        if (point == null || !point.isShow()) {
            return;
        }
        TextView pointView = QuestionViews.createTextView(context);
        // Both the score and the full mark pass through NumberFormatUtils.format with 1, then join
        // as name, score over full mark, and 分; a non-empty comment follows on its own line.
        String text = String.format("%s：%s/%s分", point.getName(), NumberFormatUtils.format(point.getScore(), 1),
                NumberFormatUtils.format(point.getFullMark(), 1));
        if (!StringUtils2.isEmpty(point.getComment())) {
            text += "\n" + point.getComment();
        }
        pointView.setText(text);
        // Left padding grows by 15dp per level: 0 at the root, 15dp for a child, 30dp for a
        // grandchild, with 5dp above and below every row.
        pointView.setPadding(DensityUtils.dp(15) * depth, DensityUtils.dp(5), 0, DensityUtils.dp(5));
        ViewUtils.addMatchWrapContent(layout, pointView);
        if (point.getChildren() != null) {
            for (ScoreAnalysis child : point.getChildren()) {
                addPoint(layout, child, depth + 1);
            }
        }
    }
}
