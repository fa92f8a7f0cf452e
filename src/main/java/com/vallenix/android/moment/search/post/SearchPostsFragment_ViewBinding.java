/*
 * Binds the post search fragment's pull-to-refresh container and list view by id and type. unbind
 * nulls those fields and the stored target, so a second unbind call throws IllegalStateException.
 */
package com.vallenix.android.moment.search.post;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class SearchPostsFragment_ViewBinding implements Unbinder {
    private SearchPostsFragment target;

    @UiThread
    public SearchPostsFragment_ViewBinding(SearchPostsFragment target, View source) {
        this.target = target;

        target.ptrFrameLayout = ViewBinder.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.listView = ViewBinder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPostsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any later unbind fails at the check above.
        this.target = null;

        target.ptrFrameLayout = null;
        target.listView = null;
    }

}
