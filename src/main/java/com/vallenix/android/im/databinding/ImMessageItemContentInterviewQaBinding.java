/*
 * Wraps the im_message_item_content_interview_qa layout, exposing its root ConstraintLayout and
 * three text views: action, detail and title. The inflate overloads create the hierarchy and pass
 * it to bind. bind resolves the three IDs in that order and either builds the instance or throws,
 * naming the first ID that was not found.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ImMessageItemContentInterviewQaBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView title;

    public ImMessageItemContentInterviewQaBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView action, @NonNull TextView detail, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.detail = detail;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentInterviewQaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back detached without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentInterviewQaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params, then attaches with addView when requested, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.im_message_item_content_interview_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentInterviewQaBinding bind(@NonNull View rootView) {
        // Keeps the current lookup's ID, so a break leaves the failing one for the message below.
        int id;
        missingId: {
            id = R.id.action;
            TextView action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = rootView.findViewById(id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Only reached when action, detail and title were all found. The root must be a
            // ConstraintLayout for this cast.
            return new ImMessageItemContentInterviewQaBinding((ConstraintLayout) rootView, action,
                    detail, title);
        }
        // If both detail and title were absent, detail is looked up first, so its name is the one
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
