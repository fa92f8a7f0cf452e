/*
 * Provides the hint TextView and the recycler RecyclerView from the
 * sales_study_calendar_list_fragment layout, held under a ConstraintLayout root. Calls flow from
 * inflate to bind to the constructor. bind finds hint, then recycler, and constructs the binding
 * only when both exist. A missing view ends in a NullPointerException with the resource name of
 * the first ID not found.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding;

public final class SalesStudyCalendarListFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView hint;
    @NonNull
    public final RecyclerView recycler;

    public SalesStudyCalendarListFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView hint, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.hint = hint;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesStudyCalendarListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached, and its root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesStudyCalendarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.sales_study_calendar_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesStudyCalendarListFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Shared exit for failed lookups: break skips the return, so control falls through to the
        // throw below.
        missingId: {
            id = R.id.hint;
            TextView hint = (TextView) rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.recycler;
            // Looked up only after hint is found. If both views are missing, the error names hint.
            RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SalesStudyCalendarListFragmentBinding((ConstraintLayout) rootView, hint,
                    recycler);
        }
        // The name is fetched through the root's own Resources, so the ID must exist there;
        // otherwise getResourceName itself throws.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
