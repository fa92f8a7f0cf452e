/*
 * Binds the moment_zhaokao_position_search_activity layout, whose root is a LinearLayout holding a
 * PositionSearchListView and a SearchBar. inflate creates the tree, attaches it to a parent when
 * asked, and calls bind. bind finds both children by id and stops at the first absent one with a
 * NullPointerException naming it.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.position.search.PositionSearchListView;

import unnamed.ViewBinding2;

public final class MomentZhaokaoPositionSearchActivityBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final PositionSearchListView positionList;
    @NonNull
    public final SearchBar searchBar;

    public MomentZhaokaoPositionSearchActivityBinding(@NonNull LinearLayout rootView,
                                                      @NonNull PositionSearchListView positionList,
                                                      @NonNull SearchBar searchBar) {
        this.rootView = rootView;
        this.positionList = positionList;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentZhaokaoPositionSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoPositionSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // A non-null parent only supplies layout params here. Attaching happens below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_zhaokao_position_search_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoPositionSearchActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run position_list first, then search_bar. A break leaves id at the failed
        // lookup, so if both are missing the message reports position_list.
        missingId:
        {
            id = R.id.position_list;
            // The result of findViewById is assigned straight to the custom view type. A view with
            // this id but of another class raises ClassCastException here, not the missing-id
            // error.
            PositionSearchListView positionList = rootView.findViewById(id);
            if (positionList == null) {
                break missingId;
            }

            id = R.id.search_bar;
            SearchBar searchBar = rootView.findViewById(id);
            if (searchBar == null) {
                break missingId;
            }

            return new MomentZhaokaoPositionSearchActivityBinding((LinearLayout) rootView,
                    positionList,
                    searchBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
