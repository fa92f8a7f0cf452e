/*
 * Binds the moment_zhaokao_position_filter_view layout, a ConstraintLayout root holding two
 * TextViews and two plain Views. inflate creates the tree, attaches it to a parent only when
 * asked, and passes the root to bind. bind resolves the four children by id in a fixed order:
 * region, search_bar_bg, search_cover, search_hint. It stops at the first one that is absent with
 * a NullPointerException naming that id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentZhaokaoPositionFilterViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView region;
    @NonNull
    public final View searchBarBg;
    @NonNull
    public final View searchCover;
    @NonNull
    public final TextView searchHint;

    public MomentZhaokaoPositionFilterViewBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull TextView region,
                                                  @NonNull View searchBarBg,
                                                  @NonNull View searchCover,
                                                  @NonNull TextView searchHint) {
        this.rootView = rootView;
        this.region = region;
        this.searchBarBg = searchBarBg;
        this.searchCover = searchCover;
        this.searchHint = searchHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentZhaokaoPositionFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoPositionFilterViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // With attachToRoot false, the inflater still uses a non-null parent to build layout
        // params for the root. The addView call below does the attaching, so a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.moment_zhaokao_position_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoPositionFilterViewBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the lookup that just failed. For example, if search_cover is
        // missing, id equals R.id.search_cover when control reaches the throw, and search_hint is
        // never looked up.
        missingId:
        {
            id = R.id.region;
            TextView region = rootView.findViewById(id);
            if (region == null) {
                break missingId;
            }

            id = R.id.search_bar_bg;
            View searchBarBg = rootView.findViewById(id);
            if (searchBarBg == null) {
                break missingId;
            }

            id = R.id.search_cover;
            View searchCover = rootView.findViewById(id);
            if (searchCover == null) {
                break missingId;
            }

            id = R.id.search_hint;
            TextView searchHint = rootView.findViewById(id);
            if (searchHint == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a ConstraintLayout, for
            // example when bind is called on the root of a different layout.
            return new MomentZhaokaoPositionFilterViewBinding((ConstraintLayout) rootView,
                    region,
                    searchBarBg,
                    searchCover,
                    searchHint);
        }
        // getResourceName turns the numeric id back into its resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
