/*
 * Binds the four views ReportActivity needs from its layout and clears them again on unbind. The
 * constructor looks up each view by id in source and assigns it to the target's field. unbind
 * drops both the target and those fields.
 */
package com.vallenix.android.moment.home.feed;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class ReportActivity_ViewBinding implements Unbinder {
    public ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;

        target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = ViewBinder.findRequiredView(source, R.id.loading, "field 'loadingView'");
        target.pullRefreshContainer = ViewBinder.findRequiredView(source, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
        target.hintView = ViewBinder.findRequiredView(source, R.id.hint, "field 'hintView'");
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // A second unbind throws, since the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadingView = null;
        target.pullRefreshContainer = null;
        target.hintView = null;
    }
}
