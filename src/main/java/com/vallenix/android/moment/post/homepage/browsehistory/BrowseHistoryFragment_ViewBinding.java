/*
 * Connects the fragment's three view fields to views found by id in the inflated layout and clears
 * them on unbind.
 */
package com.vallenix.android.moment.post.homepage.browsehistory;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class BrowseHistoryFragment_ViewBinding implements Unbinder {
    public BrowseHistoryFragment target;

    @UiThread
    public BrowseHistoryFragment_ViewBinding(BrowseHistoryFragment target, View source) {
        this.target = target;
        // Each view is looked up by its id in the source view and typed to match the field it
        // fills.
        target.ptrFrameLayout = ViewBinder.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.switcher = ViewBinder.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        BrowseHistoryFragment target = this.target;
        // A second unbind fails because target is cleared on the first call; nulling the fields
        // lets the fragment drop its view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.recyclerView = null;
        target.switcher = null;
    }
}
