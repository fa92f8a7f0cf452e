/*
 * Binds the question_view_capacity_panel layout: a LinearLayout root with a CapacityListView and a
 * description TextView. Both inflate overloads route the inflated root into bind. bind looks up
 * the list first and then the description, and the binding is built only when both are present.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.report.CapacityListView;

import unnamed.ViewBinding2;

public final class QuestionViewCapacityPanelBinding implements ViewBinding2 {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CapacityListView capacityList;
    @NonNull
    public final TextView capacityDesc;

    public QuestionViewCapacityPanelBinding(@NonNull LinearLayout root,
                                     @NonNull CapacityListView capacityList,
                                     @NonNull TextView capacityDesc) {
        this.root = root;
        this.capacityList = capacityList;
        this.capacityDesc = capacityDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static QuestionViewCapacityPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form of the three-argument overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionViewCapacityPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The panel root is inflated unattached. It is added to parent only when attachToParent is
        // true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.question_view_capacity_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionViewCapacityPanelBinding bind(@NonNull View rootView) {
        int id;
        // Two lookups, capacity_list then report_capacity_desc_view. The first null breaks out
        // with its id retained for the message.
        missingId: {
            id = R.id.capacity_list;
            CapacityListView capacityList = rootView.findViewById(id);
            if (capacityList == null) {
                break missingId;
            }

            id = R.id.report_capacity_desc_view;
            TextView capacityDesc = rootView.findViewById(id);
            if (capacityDesc == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only once both children exist; any other root type
            // throws ClassCastException here.
            return new QuestionViewCapacityPanelBinding((LinearLayout) rootView, capacityList, capacityDesc);
        }
        // getResourceName converts the failing id to its resource name, so the error reads as, for
        // example, a missing report_capacity_desc_view and not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
