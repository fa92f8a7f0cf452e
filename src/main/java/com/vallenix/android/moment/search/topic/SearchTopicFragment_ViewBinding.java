/*
 * Binds the list view of the inflated layout into SearchTopicFragment's listView field by id.
 * unbind is empty, so the field keeps its reference after it is called.
 */
package com.vallenix.android.moment.search.topic;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class SearchTopicFragment_ViewBinding implements Unbinder {
    @UiThread
    public SearchTopicFragment_ViewBinding(SearchTopicFragment target, View source) {
        target.listView = ViewBinder.findViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    }

    public void unbind() {
    }
}
