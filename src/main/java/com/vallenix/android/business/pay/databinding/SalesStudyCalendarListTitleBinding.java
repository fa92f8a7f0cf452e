/*
 * Binds the sales_study_calendar_list_title layout, whose root is itself a TextView with no
 * children to look up. bind only rejects a null view and casts it, so the binding's single
 * reference is the root.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding;

public final class SalesStudyCalendarListTitleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public SalesStudyCalendarListTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesStudyCalendarListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesStudyCalendarListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.sales_study_calendar_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesStudyCalendarListTitleBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only guard against null. It throws
        // with the parameter name, not a missing-ID message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a TextView. Any other view type throws ClassCastException.
        return new SalesStudyCalendarListTitleBinding((TextView) rootView);
    }
}
