/*
 * Binds the hot-topic list view and wires the go_more view's click to onGoMoreClicked through a
 * debouncing listener. The go_more view is kept in a field so that unbind can remove its listener.
 * unbind nulls the list field, the listener, the view reference and the target, and a repeat call
 * throws IllegalStateException.
 */
package com.vallenix.android.moment.search.hot;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.ViewBinder;

public class HotSearchFragment_ViewBinding implements Unbinder {
    private HotSearchFragment target;

    public View goMoreView;

    @UiThread
    public HotSearchFragment_ViewBinding(final HotSearchFragment target, View source) {
        this.target = target;

        target.listView = ViewBinder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
        goMoreView = ViewBinder.findRequiredView(source, R.id.go_more, "method 'onGoMoreClicked'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // rapid taps do not open the route several times.
        goMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoMoreClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any repeat unbind fail at the check above.
        this.target = null;

        target.listView = null;

        // The listener is detached before the field is dropped, so the view no longer calls into
        // the fragment.
        goMoreView.setOnClickListener(null);
        goMoreView = null;
    }

}
