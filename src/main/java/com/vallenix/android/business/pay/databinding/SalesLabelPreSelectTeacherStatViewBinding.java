/*
 * Holds typed references to the sales_label_pre_select_teacher_stat_view layout: a LinearLayout
 * root with two images, stat_btn and stat_label, and a stat_text text. inflate builds the tree and
 * passes its root to bind. bind finds the three children in that order and constructs the binding,
 * or throws a NullPointerException naming the first id not found.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class SalesLabelPreSelectTeacherStatViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView statBtn;
    @NonNull
    public final ImageView statLabel;
    @NonNull
    public final TextView statText;

    /**
     * Stores the views with no checks; bind calls it only after all three lookups returned
     * non-null.
     */
    public SalesLabelPreSelectTeacherStatViewBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView statBtn,
        @NonNull ImageView statLabel,
        @NonNull TextView statText
    ) {
        this.rootView = rootView;
        this.statBtn = statBtn;
        this.statLabel = statLabel;
        this.statText = statText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesLabelPreSelectTeacherStatViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for the root's layout params since attachToRoot is false; the root is added
     * to parent here only when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static SalesLabelPreSelectTeacherStatViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.sales_label_pre_select_teacher_stat_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesLabelPreSelectTeacherStatViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.stat_btn;
            ImageView statBtn = rootView.findViewById(id);
            if (statBtn == null) {
                break missingId;
            }

            id = R.id.stat_label;
            ImageView statLabel = rootView.findViewById(id);
            if (statLabel == null) {
                break missingId;
            }

            id = R.id.stat_text;
            TextView statText = rootView.findViewById(id);
            if (statText == null) {
                break missingId;
            }

            // The cast runs after the lookups, so a root that is not a LinearLayout throws
            // ClassCastException only when all three children exist.
            return new SalesLabelPreSelectTeacherStatViewBinding(
                (LinearLayout) rootView,
                statBtn,
                statLabel,
                statText
            );
        }
        // If stat_label is absent, id is R.id.stat_label here and its full resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
