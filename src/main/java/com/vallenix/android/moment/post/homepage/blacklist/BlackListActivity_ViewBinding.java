/*
 * Fills the activity's pull-to-refresh layout and container fields from its content view, and
 * keeps the activity as target so unbind can clear them later.
 */
package com.vallenix.android.moment.post.homepage.blacklist;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class BlackListActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run; that null is what marks the bindings as cleared.
     */
    public BlackListActivity target;

    @UiThread
    public BlackListActivity_ViewBinding(BlackListActivity blackListActivity, View view) {
        this.target = blackListActivity;
        blackListActivity.ptrFrameLayout = ViewBinder.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        blackListActivity.container = ViewBinder.findRequiredViewAsType(view, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BlackListActivity blackListActivity = this.target;
        // Nulls the target first and then both view fields. A second call finds no target and
        // throws IllegalStateException.
        if (blackListActivity != null) {
            this.target = null;
            blackListActivity.ptrFrameLayout = null;
            blackListActivity.container = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
