/*
 * Fills UserFollowsFragment's pull-to-refresh container, list and mode switcher from a view by
 * resource id, and nulls them on unbind. The target is dropped before the fields are cleared, so a
 * second unbind throws IllegalStateException.
 */
package com.vallenix.android.moment.post.homepage.fansfollow.follow;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class UserFollowsFragment_ViewBinding implements Unbinder {
    public UserFollowsFragment target;

    @UiThread
    public UserFollowsFragment_ViewBinding(UserFollowsFragment fragment, View view) {
        this.target = fragment;
        fragment.ptrFrameLayout = ViewBinder.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        fragment.recyclerView = ViewBinder.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        // The switcher must be a RadioGroup, because the fragment sets an OnCheckedChangeListener
        // on it to change modes.
        fragment.switcher = ViewBinder.findRequiredViewAsType(view, R.id.switcher, "field 'switcher'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        UserFollowsFragment target = this.target;
        // Catches a repeated unbind before any field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.recyclerView = null;
        target.switcher = null;
    }
}
