/*
 * Fills LogisticsDetailActivity's error text, list and progress bar fields by looking up their IDs
 * in the given view, passing the view class each field expects. unbind only drops the reference to
 * the activity, and the view fields stay assigned.
 */
package com.vallenix.android.module.address.logistics;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.address.R;

import unnamed.ViewBinder;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
    public LogisticsDetailActivity target;

    @UiThread
    public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View view) {
        this.target = target;

        target.errorMessageView = ViewBinder.findViewAsType(view, R.id.error_message, "field 'errorMessageView'", TextView.class);
        target.recyclerView = ViewBinder.findViewAsType(view, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
        target.loading = ViewBinder.findViewAsType(view, R.id.loading, "field 'loading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
