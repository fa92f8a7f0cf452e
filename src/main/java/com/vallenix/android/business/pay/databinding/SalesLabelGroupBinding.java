/*
 * Holds typed references to the sales_label_group layout: a LinearLayout root containing an
 * FbFlowLayout for the items and a title TextView. inflate builds the tree and delegates to bind,
 * which finds both children by id and throws a NullPointerException naming the first one missing.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class SalesLabelGroupBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FbFlowLayout labelGroupItems;
    @NonNull
    public final TextView labelGroupTitle;

    /**
     * Stores the root and both children as given; bind passes them only after both lookups
     * succeed.
     */
    public SalesLabelGroupBinding(@NonNull LinearLayout rootView,
                                   @NonNull FbFlowLayout labelGroupItems, @NonNull TextView labelGroupTitle) {
        this.rootView = rootView;
        this.labelGroupItems = labelGroupItems;
        this.labelGroupTitle = labelGroupTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesLabelGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the root to parent by hand after inflating with attachToRoot false,
     * and needs a non-null parent.
     */
    @NonNull
    public static SalesLabelGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.sales_label_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesLabelGroupBinding bind(@NonNull View rootView) {
        // Set to each id before its lookup, so after a failed lookup the break leaves it naming
        // that view.
        int id;
        missingId:
        {
            id = R.id.label_group_items;
            FbFlowLayout labelGroupItems = rootView.findViewById(id);
            if (labelGroupItems == null) {
                break missingId;
            }

            id = R.id.label_group_title;
            TextView labelGroupTitle = rootView.findViewById(id);
            if (labelGroupTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new SalesLabelGroupBinding((LinearLayout) rootView, labelGroupItems, labelGroupTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
