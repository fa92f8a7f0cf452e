/*
 * Binds the search result fragment layout: a ConstraintLayout root with a filter type container, a
 * pull-down refresh wrapper, a RecyclerView, a tab divider and a tab shade. inflate creates the
 * layout and hands its root to bind, which resolves the five children in order and throws on the
 * first missing one. The filter container is bound through KeCatFilterTypeBinding.bind, so its
 * inner layout is checked during this bind as well.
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

public final class KeSearchResultFragmentBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PullDownRefreshLayout pullDownRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View tabDivider;

    @NonNull
    public final View tabShade;

    /**
     * Stores the view references without checks; bind is what guarantees each one exists.
     */
    public KeSearchResultFragmentBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull KeCatFilterTypeBinding binding, @NonNull PullDownRefreshLayout pullDownRefreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull View tabDivider, @NonNull View tabShade) {
        this.rootLayout = rootLayout;
        this.pullDownRefreshLayout = pullDownRefreshLayout;
        this.recyclerView = recyclerView;
        this.tabDivider = tabDivider;
        this.tabShade = tabShade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes are not applied as layout params
        // until the view is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root for bind; a given parent
        // only supplies layout params, and attachToParent true requires it to be non-null.
        View root = inflater.inflate(R.layout.ke_search_result_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeSearchResultFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        missingId: {
            // Checked first, so a missing filter container is reported before any other id.
            id = R.id.filter_type_container;
            View filterTypeContainer = rootView.findViewById(id);
            if (filterTypeContainer == null) {
                break missingId;
            }
            // The nested filter layout is bound here, so an error inside it comes from
            // KeCatFilterTypeBinding.bind and stops the lookups below.
            KeCatFilterTypeBinding binding_filterTypeContainer = KeCatFilterTypeBinding.bind(filterTypeContainer);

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

            id = R.id.tab_divider;
            View tabDivider = rootView.findViewById(id);
            if (tabDivider == null) {
                break missingId;
            }

            id = R.id.tab_shade;
            View tabShade = rootView.findViewById(id);
            if (tabShade == null) {
                break missingId;
            }

            return new KeSearchResultFragmentBinding((ConstraintLayout) rootView,
                    binding_filterTypeContainer, pullDownRefreshLayout, recyclerView, tabDivider,
                    tabShade);
        }
        // For example, with tab_divider missing, id is R.id.tab_divider and the message ends in
        // "<package>:id/tab_divider".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
