/*
 * Assigns the refresh layout and the list view of RecommendFragment from the inflated view by id,
 * with a type check on each.
 */
package com.vallenix.android.moment.home.feed;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewBinder;

public class RecommendFragment_ViewBinding implements Unbinder {
    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        target.refreshLayout = ViewBinder.findViewAsType(source, R.id.pull_refresh_container, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = ViewBinder.findViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Unbinding does nothing, so both fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
