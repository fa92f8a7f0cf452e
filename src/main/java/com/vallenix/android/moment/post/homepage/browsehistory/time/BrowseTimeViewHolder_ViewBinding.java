/*
 * Fills BrowseTimeViewHolder.title with the TextView found by id in source, and clears it on
 * unbind.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.time;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class BrowseTimeViewHolder_ViewBinding implements Unbinder {

    private BrowseTimeViewHolder target;

    @UiThread
    public BrowseTimeViewHolder_ViewBinding(BrowseTimeViewHolder target, View source) {
        this.target = target;
        target.title = ViewBinder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowseTimeViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first means only the first unbind succeeds, and later calls throw
            // IllegalStateException.
            this.target = null;
            target.title = null;
        }
    }
}
