/*
 * Builds a typed holder for a layout whose root is a ConstraintLayout holding an arrow ImageView
 * and a title TextView. Both inflate overloads create the layout and pass it to bind. bind looks
 * up each child by id and returns the holder, or throws an exception naming the first id it could
 * not find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentZhaokaoResumeSelectedViewBinding implements ViewBinding2 {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;

    public MomentZhaokaoResumeSelectedViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow, @NonNull TextView title) {
        this.root = rootView;
        this.arrow = arrow;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MomentZhaokaoResumeSelectedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoResumeSelectedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards still applies the
        // parent's layout params, while this method decides when to attach. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.moment_zhaokao_resume_selected_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoResumeSelectedViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path, and id still holds
        // the id that failed.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new MomentZhaokaoResumeSelectedViewBinding((ConstraintLayout) rootView, arrow, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
