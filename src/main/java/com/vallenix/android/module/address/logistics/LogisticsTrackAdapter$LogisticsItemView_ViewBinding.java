/*
 * Looks up a LogisticsTrackAdapter row's time and step-info text views in the given view and
 * stores them on that row. unbind clears only the reference to the row, not the views.
 */
package com.vallenix.android.module.address.logistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.address.R;

import unnamed.ViewBinder;

public class LogisticsTrackAdapter$LogisticsItemView_ViewBinding implements Unbinder {
    public LogisticsTrackAdapter.LogisticsItemView target;

    @UiThread
    public LogisticsTrackAdapter$LogisticsItemView_ViewBinding(LogisticsTrackAdapter.LogisticsItemView target, View view) {
        this.target = target;

        target.timeView = ViewBinder.findViewAsType(view, R.id.logistics_time, "field 'timeView'", TextView.class);
        target.stepInfoView = ViewBinder.findViewAsType(view, R.id.logistics_step_info, "field 'stepInfoView'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
