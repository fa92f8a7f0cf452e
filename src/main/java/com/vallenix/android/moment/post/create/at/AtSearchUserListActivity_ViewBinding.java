/*
 * Binds the search bar, pull-to-refresh container and list of an AtSearchUserListActivity by view
 * id, and unbind sets all three back to null. The fields are null until the constructor runs and
 * again after unbind. unbind may be called only once per binding, since it throws if the target is
 * already cleared.
 */
package com.vallenix.android.moment.post.create.at;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class AtSearchUserListActivity_ViewBinding implements Unbinder {

    public AtSearchUserListActivity target;

    @UiThread
    public AtSearchUserListActivity_ViewBinding(AtSearchUserListActivity target, View source) {
        this.target = target;

        target.searchBar = ViewBinder.findViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        target.ptrFrameLayout = ViewBinder.findViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.listView = ViewBinder.findViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AtSearchUserListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBar = null;
        target.ptrFrameLayout = null;
        target.listView = null;
    }
}
