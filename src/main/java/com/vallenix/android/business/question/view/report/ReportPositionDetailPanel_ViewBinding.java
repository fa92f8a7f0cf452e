/*
 * Wires the three child views of a ReportPositionDetailPanel from an inflated view tree, and
 * clears them again on unbind, following the ButterKnife Unbinder pattern.
 */
package com.vallenix.android.business.question.view.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.question.R;

import unnamed.ViewBinder;

public class ReportPositionDetailPanel_ViewBinding implements Unbinder {
    public ReportPositionDetailPanel target;

    @UiThread
    public ReportPositionDetailPanel_ViewBinding(ReportPositionDetailPanel target, View source) {
        this.target = target;

        target.titleView = ViewBinder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.positionTextView = ViewBinder.findRequiredViewAsType(source, R.id.position_text_view, "field 'positionTextView'", TextView.class);
        // The view with id position_score_stat is bound to the field named reportDetailPanel and
        // must be a ReportDetailPanel.
        target.reportDetailPanel = ViewBinder.findRequiredViewAsType(source, R.id.position_score_stat, "field 'reportDetailPanel'", ReportDetailPanel.class);
    }

    @Override
    public void unbind() {
        // Unbinding works only once: target is nulled before the panel fields are cleared, so a
        // second call finds null and throws instead of clearing the same panel twice.
        ReportPositionDetailPanel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.positionTextView = null;
        target.reportDetailPanel = null;
    }
}
