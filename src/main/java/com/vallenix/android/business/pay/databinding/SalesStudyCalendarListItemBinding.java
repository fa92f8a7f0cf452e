/*
 * Exposes the date, name and progress TextViews of the sales_study_calendar_list_item layout,
 * together with its ConstraintLayout root. Both inflate overloads end in bind. bind looks up date,
 * name and progress in that order, and builds the binding only when all three are found. Otherwise
 * it throws a NullPointerException naming the first of them that is missing.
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

public final class SalesStudyCalendarListItemBinding implements ViewBinding {
    @NonNull
    public final TextView date;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView progress;

    /**
     * The root comes first in the argument list even though the date field is declared before it.
     * The call in bind follows this order.
     */
    public SalesStudyCalendarListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView date, @NonNull TextView name, @NonNull TextView progress) {
        this.rootView = rootView;
        this.date = date;
        this.name = name;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesStudyCalendarListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesStudyCalendarListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.sales_study_calendar_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesStudyCalendarListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.date;
            TextView date = (TextView) rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            // Example: if name and progress are both missing, the break here leaves id as
            // R.id.name, and the message names name.
            id = R.id.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.progress;
            TextView progress = (TextView) rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SalesStudyCalendarListItemBinding((ConstraintLayout) rootView, date, name,
                    progress);
        }
        // Reached only by a break. id then names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
