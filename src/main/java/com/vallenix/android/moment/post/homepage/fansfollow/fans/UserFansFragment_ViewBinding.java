/*
 * Fills UserFansFragment's pull-to-refresh container and list fields from a view by resource id,
 * each checked against its widget type, and nulls them on unbind.
 */
package com.vallenix.android.moment.post.homepage.fansfollow.fans;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class UserFansFragment_ViewBinding implements Unbinder {
    public UserFansFragment target;

    @UiThread
    public UserFansFragment_ViewBinding(UserFansFragment fragment, View view) {
        this.target = fragment;
        fragment.ptrFrameLayout = ViewBinder.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        fragment.recyclerView = ViewBinder.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserFansFragment target = this.target;
        // target is nulled right after this check, so a repeated unbind fails here with
        // IllegalStateException before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.recyclerView = null;
    }
}
