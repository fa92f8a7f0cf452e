/*
 * Binds the pull-to-refresh container and the list view of UserPostsFragment from a root view,
 * using required lookups, and nulls both again in unbind. Target is cleared first, so a second
 * unbind throws IllegalStateException instead of touching the fragment.
 */
package com.vallenix.android.moment.post.homepage.post;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class UserPostsFragment_ViewBinding implements Unbinder {
    public UserPostsFragment target;

    @UiThread
    public UserPostsFragment_ViewBinding(UserPostsFragment fragment, View view) {
        this.target = fragment;
        fragment.ptrFrameLayout = ViewBinder.findRequiredView(view, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        fragment.recyclerView = ViewBinder.findRequiredView(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        UserPostsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.recyclerView = null;
    }
}
