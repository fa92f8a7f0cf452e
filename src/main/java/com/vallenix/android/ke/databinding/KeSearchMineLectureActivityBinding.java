/*
 * Binds the layout of a lecture search screen whose LinearLayout root holds a SearchBar and a
 * result header text. inflate creates the layout and hands its root to bind, which resolves both
 * children by id and throws on the first one missing.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class KeSearchMineLectureActivityBinding implements ViewBinding2 {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView resultHeader;

    @NonNull
    public final SearchBar searchBar;

    public KeSearchMineLectureActivityBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView resultHeader, @NonNull SearchBar searchBar) {
        this.rootLayout = rootLayout;
        this.resultHeader = resultHeader;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeSearchMineLectureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container-built layout params until it is added to
        // a view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeSearchMineLectureActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned for bind, with parent only
        // supplying layout params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.ke_search_mine_lecture_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeSearchMineLectureActivityBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        // result_header is checked before search_bar, so if both are missing the message names
        // result_header.
        missingId: {
            id = R.id.result_header;
            TextView resultHeader = rootView.findViewById(id);
            if (resultHeader == null) {
                break missingId;
            }

            id = R.id.search_bar;
            SearchBar searchBar = rootView.findViewById(id);
            if (searchBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups pass; any other root type
            // throws ClassCastException here.
            return new KeSearchMineLectureActivityBinding((LinearLayout) rootView, resultHeader,
                    searchBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
