/*
 * Gives typed access to a layout with a ConstraintLayout root holding a PullDownRefreshLayout, a
 * RecyclerView and a tab shade view, built from R.layout.ke_goods_set_fragment. The two inflate
 * overloads funnel into bind, which resolves the three children in a fixed order and throws on the
 * first one missing. A binding returned by bind has all three references set.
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

public final class KeGoodsSetFragmentBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PullDownRefreshLayout pullDownRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View tabShade;

    public KeGoodsSetFragmentBinding(@NonNull ConstraintLayout rootView,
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
    public static KeGoodsSetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeGoodsSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below so that bind always receives the inflated root
        // itself; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.ke_goods_set_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeGoodsSetFragmentBinding bind(@NonNull View rootView) {
        int id;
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

            return new KeGoodsSetFragmentBinding((ConstraintLayout) rootView, pullDownRefreshLayout,
                    recyclerView, tabShade);
        }
        // Reached only by a break, with id still set to the lookup that returned null. For
        // example, a layout without tab_shade yields a message ending in id/tab_shade.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
