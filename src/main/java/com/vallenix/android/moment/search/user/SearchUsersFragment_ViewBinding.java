/*
 * Binds the pull-to-refresh container and the list view of the inflated layout into the fragment's
 * two view fields by id. unbind is empty, so both fields keep their references after it is called.
 */
package com.vallenix.android.moment.search.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class SearchUsersFragment_ViewBinding implements Unbinder {
    @UiThread
    public SearchUsersFragment_ViewBinding(SearchUsersFragment target, View source) {
        target.ptrFrameLayout = ViewBinder.findViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.listView = ViewBinder.findViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    }

    public void unbind() {
    }
}
