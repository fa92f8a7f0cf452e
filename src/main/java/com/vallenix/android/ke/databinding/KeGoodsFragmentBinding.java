/*
 * Gives typed access to a layout with a ConstraintLayout root that holds a PullDownRefreshLayout,
 * a RecyclerView and a tab shade view. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and stops at the first one it cannot find. A binding returned by
 * bind only holds the references it found and does no further work.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout;

import unnamed.ViewBinding2;

public final class KeGoodsFragmentBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PullDownRefreshLayout pullDownRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View tabShade;

    public KeGoodsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull PullDownRefreshLayout pullDownRefreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull View tabShade) {
        this.rootView = rootView;
        this.pullDownRefreshLayout = pullDownRefreshLayout;
        this.recyclerView = recyclerView;
        this.tabShade = tabShade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout params and
        // inflate returns the new root itself. Attaching is done on the next lines, so parent must
        // be non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.ke_goods_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeGoodsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id searched, so breaking out of this labeled block lets the
        // code below report exactly which child was missing. For example, if recycler_view is
        // absent, pull_down_refresh_layout has already passed and the message names recycler_view.
        missingId: {
            id = R.id.pull_down_refresh_layout;
            PullDownRefreshLayout pullDownRefreshLayout = rootView.findViewById(id);
            if (pullDownRefreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tab_shade;
            View tabShade = rootView.findViewById(id);
            if (tabShade == null) {
                break missingId;
            }

            return new KeGoodsFragmentBinding((ConstraintLayout) rootView, pullDownRefreshLayout, recyclerView, tabShade);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
