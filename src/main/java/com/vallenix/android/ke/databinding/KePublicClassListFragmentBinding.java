/*
 * Binds the public class list fragment layout: a ConstraintLayout root holding a pull-down refresh
 * wrapper, a RecyclerView and a tab shade view. inflate creates the layout and passes its root to
 * bind, which resolves the three children by id and throws if any is absent.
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

public final class KePublicClassListFragmentBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PullDownRefreshLayout pullDownRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View tabShade;

    public KePublicClassListFragmentBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull PullDownRefreshLayout pullDownRefreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull View tabShade) {
        this.rootLayout = rootLayout;
        this.pullDownRefreshLayout = pullDownRefreshLayout;
        this.recyclerView = recyclerView;
        this.tabShade = tabShade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KePublicClassListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's own layout attributes get no layout params until the view
        // is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KePublicClassListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind needs; the
        // optional parent only shapes layout params, and attachToParent true requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.ke_public_class_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KePublicClassListFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        // Lookups run in the order refresh layout, recycler view, tab shade. A break leaves id at
        // the one that failed, so the message names the first missing view even when several are
        // absent.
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

            // The root is cast only after all children are found, so a wrong root type surfaces as
            // ClassCastException rather than as a missing-id error.
            return new KePublicClassListFragmentBinding((ConstraintLayout) rootView,
                    pullDownRefreshLayout, recyclerView, tabShade);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
