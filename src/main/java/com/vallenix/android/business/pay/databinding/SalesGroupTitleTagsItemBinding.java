/*
 * Holds typed references to the sales_group_title_tags_item layout: a ConstraintLayout root with a
 * more_view_container LinearLayout, a more_view_text text, a tags text and a title text. The
 * inflate methods build the tree and hand its root to bind. bind finds the four children by id in
 * the order of the fields and builds the binding, or throws a NullPointerException naming the
 * first id it did not find.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class SalesGroupTitleTagsItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout moreViewContainer;
    @NonNull
    public final TextView moreViewText;
    @NonNull
    public final TextView titleTagsTags;
    @NonNull
    public final TextView titleTagsTitle;

    /**
     * Stores the views with no checks of its own; bind reaches it only with all four found.
     */
    public SalesGroupTitleTagsItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayout moreViewContainer,
        @NonNull TextView moreViewText,
        @NonNull TextView titleTagsTags,
        @NonNull TextView titleTagsTitle
    ) {
        this.rootView = rootView;
        this.moreViewContainer = moreViewContainer;
        this.moreViewText = moreViewText;
        this.titleTagsTags = titleTagsTags;
        this.titleTagsTitle = titleTagsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate with a null parent and attachToParent false, so the root is returned
     * unattached.
     */
    @NonNull
    public static SalesGroupTitleTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root to parent afterwards only if
     * attachToParent is true; in that case parent must be non-null.
     */
    @NonNull
    public static SalesGroupTitleTagsItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.sales_group_title_tags_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesGroupTitleTagsItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.more_view_container;
            LinearLayout moreViewContainer = rootView.findViewById(id);
            if (moreViewContainer == null) {
                break missingId;
            }

            id = R.id.more_view_text;
            TextView moreViewText = rootView.findViewById(id);
            if (moreViewText == null) {
                break missingId;
            }

            id = R.id.title_tags_tags;
            TextView titleTagsTags = rootView.findViewById(id);
            if (titleTagsTags == null) {
                break missingId;
            }

            id = R.id.title_tags_title;
            TextView titleTagsTitle = rootView.findViewById(id);
            if (titleTagsTitle == null) {
                break missingId;
            }

            // The root is cast last, so a missing child is reported before a wrong root type would
            // raise ClassCastException.
            return new SalesGroupTitleTagsItemBinding(
                (ConstraintLayout) rootView,
                moreViewContainer,
                moreViewText,
                titleTagsTags,
                titleTagsTitle
            );
        }
        // Reached only by break; getResourceName turns the stored id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
