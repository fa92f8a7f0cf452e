/*
 * Binds the two views of the match view layout, a TextView and an ImageView, to typed fields under
 * a ConstraintLayout root. The inflate overloads inflate that resource and hand the root to bind.
 * bind looks both children up by ID and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class MomentPositionMatchViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView match;

    @NonNull
    public final ImageView matchBg;

    public MomentPositionMatchViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView match, @NonNull ImageView matchBg) {
        this.rootView = rootView;
        this.match = match;
        this.matchBg = matchBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentPositionMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters derived
        // from a parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MomentPositionMatchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root for bind; addView does
        // the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_position_match_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentPositionMatchViewBinding bind(@NonNull View rootView) {
        // If match is missing, id is still R.id.match when the exception is built, so match_bg is
        // never looked up.
        int id = R.id.match;
        TextView match = rootView.findViewById(id);
        if (match != null) {
            id = R.id.match_bg;
            ImageView matchBg = rootView.findViewById(id);
            if (matchBg != null) {
                // The cast requires a ConstraintLayout root, and any other type throws
                // ClassCastException.
                return new MomentPositionMatchViewBinding((ConstraintLayout) rootView, match, matchBg);
            }
        }
        // Reached only after a failed lookup, with id naming that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
