/*
 * Fills AlbumsFragment's emptyView and recyclerView from the inflated layout by resource id,
 * passing each field's name to the lookup; unbind leaves both fields set.
 */
package com.vallenix.android.pickimage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.ViewUtils;

public class AlbumsFragment_ViewBinding implements Unbinder {

    @UiThread
    public AlbumsFragment_ViewBinding(AlbumsFragment target, View source) {
        target.emptyView = ViewUtils.a(source, R.id.empty_view, "field 'emptyView'");
        target.recyclerView = ViewUtils.c(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
