/*
 * Wraps the sales_study_calendar_list_date_item layout, whose ConstraintLayout root contains one
 * required TextView with ID date_range. inflate produces the view tree, and bind checks for that
 * TextView before building the binding. Without it, bind throws a NullPointerException naming the
 * ID.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding;

public final class SalesStudyCalendarListDateItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView dateRange;

    public SalesStudyCalendarListDateItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateRange) {
        this.rootView = rootView;
        this.dateRange = dateRange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesStudyCalendarListDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view whose root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesStudyCalendarListDateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. It is attached below when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.sales_study_calendar_list_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesStudyCalendarListDateItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById searches the root and its descendants, so the ID may sit at any depth.
            id = R.id.date_range;
            TextView dateRange = (TextView) rootView.findViewById(id);
            if (dateRange == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout fails this cast with
            // ClassCastException.
            return new SalesStudyCalendarListDateItemBinding((ConstraintLayout) rootView,
                    dateRange);
        }
        // Only reached after the break, with id still R.id.date_range.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
