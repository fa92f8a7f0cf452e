package com.vallenix.android.business.question.view.report;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.chart.ArcProgressView;
import com.vallenix.android.business.question.R;

import unnamed.ViewBinder;

public class ReportScorePanel_ViewBinding implements Unbinder {

    public ReportScorePanel target;

    @UiThread
    public ReportScorePanel_ViewBinding(ReportScorePanel target, View source) {
        this.target = target;

        // Fills the bound field from R.id.score_chart_view. The inflated layout must hold an
        // ArcProgressView under that id.
        target.scoreChartView = ViewBinder.findRequiredViewAsType(source, R.id.score_chart_view, "field 'scoreChartView'", ArcProgressView.class);
    }

    @Override
    public void unbind() {
        ReportScorePanel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scoreChartView = null;
    }
}
