/*
 * Holds typed references to the three required children of the moment_norecommend_position_item
 * layout, whose root is a FrameLayout. bind checks item_container, item_view and select in that
 * order. It fails on the first absent one with a NullPointerException naming its resource. The
 * inflate overloads inflate the layout without attaching it and then call bind.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.moment.R;

public final class MomentNorecommendPositionItemBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout root;
    @androidx.annotation.NonNull
    public final com.vallenix.android.ui.shadow.ShadowConstraintLayout itemContainer;
    /**
     * HomePositionItemView is a project view; the binding only finds and holds it and sets nothing
     * on it.
     */
    @androidx.annotation.NonNull
    public final com.vallenix.android.moment.home.zhaokao.position.homelist.HomePositionItemView itemView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView select;

    /**
     * References are stored as given, with no checks; only bind ensures they belong to one
     * inflated item.
     */
    public MomentNorecommendPositionItemBinding(
            @androidx.annotation.NonNull android.widget.FrameLayout root,
            @androidx.annotation.NonNull com.vallenix.android.ui.shadow.ShadowConstraintLayout itemContainer,
            @androidx.annotation.NonNull com.vallenix.android.moment.home.zhaokao.position.homelist.HomePositionItemView itemView,
            @androidx.annotation.NonNull android.widget.ImageView select
    ) {
        this.root = root;
        this.itemContainer = itemContainer;
        this.itemView = itemView;
        this.select = select;
    }

    @androidx.annotation.NonNull
    public static MomentNorecommendPositionItemBinding bind(
            @androidx.annotation.NonNull View rootView) {
        // Tracks the id under lookup, so the error after the block names the one that failed.
        int id;
        missingId: {
            id = R.id.item_container;
            com.vallenix.android.ui.shadow.ShadowConstraintLayout itemContainer = rootView.findViewById(R.id.item_container);
            if (itemContainer == null) {
                break missingId;
            }
            id = R.id.item_view;
            com.vallenix.android.moment.home.zhaokao.position.homelist.HomePositionItemView itemView = rootView.findViewById(R.id.item_view);
            if (itemView == null) {
                break missingId;
            }
            id = R.id.select;
            android.widget.ImageView select = rootView.findViewById(R.id.select);
            if (select == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. A rootView that is not a FrameLayout
            // fails here with ClassCastException.
            return new MomentNorecommendPositionItemBinding((android.widget.FrameLayout) rootView, itemContainer, itemView, select);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static MomentNorecommendPositionItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MomentNorecommendPositionItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; parent, if given, only supplies layout params. The
        // add below happens only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.moment_norecommend_position_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.FrameLayout getRoot() {
        return root;
    }
}
