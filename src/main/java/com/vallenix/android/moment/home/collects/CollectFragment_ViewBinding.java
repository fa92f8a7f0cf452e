/*
 * Connects CollectFragment's @BindView fields and @OnClick methods to the views of its layout. The
 * constructor looks up each view by id through ViewBinder, casts it where a TextView is needed,
 * and sets debounced click listeners on the submit button and the hint, which call onClickFollow
 * and onClickRetryButton. The two clickable views are kept in fields so that unbind can remove
 * their listeners after it has set the fragment's view fields to null.
 */
package com.vallenix.android.moment.home.collects;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.ViewBinder;

public class CollectFragment_ViewBinding implements Unbinder {
    public CollectFragment target;

    public View followSubmitView;
    public View hintView;

    @UiThread
    public CollectFragment_ViewBinding(final CollectFragment target, View source) {
        this.target = target;
        target.refreshLayout = ViewBinder.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.defaultFollowList = ViewBinder.findRequiredViewAsType(source, R.id.default_follow_list, "field 'defaultFollowList'", RecyclerView.class);
        // One lookup serves both the field and the click handler; the description text names both,
        // for use in any error ViewBinder reports.
        View view = ViewBinder.findRequiredView(source, R.id.default_follow_bottom_submit, "field 'defaultFollowBottomSubmit' and method 'onClickFollow'");
        target.defaultFollowBottomSubmit = ViewBinder.castView(view, R.id.default_follow_bottom_submit, "field 'defaultFollowBottomSubmit'", TextView.class);
        // Kept so unbind can remove this listener after the fragment's field has been set to null.
        followSubmitView = view;
        // The debouncing listener sits between the click and onClickFollow, so rapid taps do not
        // each start a batch follow request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFollow();
            }
        });
        target.defaultFollowBottomSubmitPanel = ViewBinder.findRequiredView(source, R.id.default_follow_bottom_submit_panel, "field 'defaultFollowBottomSubmitPanel'");
        view = ViewBinder.findRequiredView(source, R.id.hint, "field 'hint' and method 'onClickRetryButton'");
        target.hint = ViewBinder.castView(view, R.id.hint, "field 'hint'", TextView.class);
        hintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRetryButton();
            }
        });
        target.loading = ViewBinder.findRequiredView(source, R.id.loading, "field 'loading'");
    }

    @Override
    public void unbind() {
        CollectFragment target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the fragment.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.defaultFollowList = null;
        target.defaultFollowBottomSubmit = null;
        target.defaultFollowBottomSubmitPanel = null;
        target.hint = null;
        target.loading = null;

        // Listeners are removed through the saved views, not the fragment's fields, which are
        // already null at this point.
        followSubmitView.setOnClickListener(null);
        followSubmitView = null;
        hintView.setOnClickListener(null);
        hintView = null;
    }
}
