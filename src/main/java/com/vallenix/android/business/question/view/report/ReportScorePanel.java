/*
 * Builds a report header panel with an animated score arc, score texts with a no-score
 * placeholder, an optional difficulty label, and any number of label/value rows placed by a
 * ConstraintLayout Flow. init inflates the layout, binds scoreChartView through ButterKnife and
 * creates viewOps. Every setter uses those two fields, so it must run after init. Each setter
 * returns the panel so calls can be chained.
 */
package com.vallenix.android.business.question.view.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.helper.widget.Flow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.chart.ArcProgressView;
import com.vallenix.android.business.question.R;
import com.vallenix.android.common.ui.container.FbConstraintLayout;

import unnamed.ViewHelper;
import unnamed.NumberFormatUtil;
import unnamed.StringUtils;

public class ReportScorePanel extends FbConstraintLayout {

    @BindView(R.id.score_chart_view)
    public ArcProgressView scoreChartView;

    /**
     * Wraps this panel so child views can be reached by id, with chained setText and visibility
     * calls.
     */
    public ViewHelper viewOps;

    public ReportScorePanel(Context context) {
        super(context);
    }

    public ReportScorePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportScorePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.report_score_panel, this);
        ButterKnife.bind(this);
        viewOps = new ViewHelper(this);
    }

    public ReportScorePanel setScore(String scoreTitle, String score, String totalScore, float scoreRate) {
        // The arc restarts from 0 on every call and animates to scoreRate, with 1000 as the
        // animation length argument.
        scoreChartView.animateProgress(0, scoreRate, 1000);
        viewOps.setText(R.id.score_title_view, scoreTitle)
                .setText(R.id.score, score)
                .setText(R.id.total_score, totalScore);
        // The placeholder appears only when all three strings are empty. For example, ("", "85",
        // "") still shows score_group. INVISIBLE rather than GONE keeps both views' space in the
        // layout, so switching between them does not shift the rest of the panel.
        if (StringUtils.isEmpty(scoreTitle) && StringUtils.isEmpty(score) && StringUtils.isEmpty(totalScore)) {
            viewOps.setVisibility(R.id.score_group, View.INVISIBLE)
                    .setVisibility(R.id.no_score, View.VISIBLE);
        } else {
            viewOps.setVisibility(R.id.score_group, View.VISIBLE)
                    .setVisibility(R.id.no_score, View.INVISIBLE);
        }
        return this;
    }

    public ReportScorePanel setDifficulty(double difficulty) {
        // Zero or negative hides the label and its shadow. A NaN fails this test, so it takes the
        // visible branch.
        if (difficulty <= 0) {
            viewOps.setVisible(R.id.report_difficulty_view, false)
                    .setVisible(R.id.report_difficulty_view_shadow, false);
        } else {
            viewOps.setVisible(R.id.report_difficulty_view, true)
                    .setVisible(R.id.report_difficulty_view_shadow, true)
                    .setText(R.id.report_difficulty_view, "难度" + NumberFormatUtil.formatFixed(difficulty, 1));
        }
        return this;
    }

    /**
     * Each call appends two cells to the flow: the title with its icon, then the content. Repeated
     * calls add more rows and never remove earlier ones.
     */
    public ReportScorePanel addAdditionInfo(@DrawableRes int icon, String title, String content) {
        viewOps.setVisibility(R.id.addition_info_group, View.VISIBLE);
        Flow flow = (Flow) viewOps.getView(R.id.addition_info_flow);
        flow.addView(createAdditionView(icon, title));
        TextView contentView = createAdditionView(0, content);
        // Width 0 is match-constraint in ConstraintLayout, so the content takes the space the flow
        // leaves beside the title, and END gravity right-aligns the text in it.
        contentView.getLayoutParams().width = 0;
        contentView.setGravity(Gravity.END);
        flow.addView(contentView);
        // Needed so the Flow lays out the newly referenced views.
        requestLayout();
        return this;
    }

    public final TextView createAdditionView(@DrawableRes int icon, String text) {
        // Inflating against this panel with attachToRoot false gives the view ConstraintLayout
        // layout params without attaching it yet.
        TextView additionView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.report_addition_view, this, false);
        additionView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A Flow references views by id, and inflated copies of one layout share the same id, so
        // each copy gets a unique one.
        additionView.setId(View.generateViewId());
        // An icon of 0 means no drawable, as used for content cells.
        if (icon != 0) {
            additionView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
        additionView.setMaxLines(1);
        additionView.setEllipsize(TextUtils.TruncateAt.END);
        additionView.setText(text);
        // The view must be a direct child of this ConstraintLayout before the Flow in the same
        // parent can position it.
        addView(additionView);
        return additionView;
    }

}
