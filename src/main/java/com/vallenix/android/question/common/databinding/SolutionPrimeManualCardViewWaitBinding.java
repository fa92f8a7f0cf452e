/*
 * Wraps the root of the solution_prime_manual_card_view_wait layout and exposes no child views.
 * inflate creates the tree, and bind only checks and casts its root, which is the binding's only
 * state.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding;

public final class SolutionPrimeManualCardViewWaitBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public SolutionPrimeManualCardViewWaitBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionPrimeManualCardViewWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionPrimeManualCardViewWaitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a given parent only supplies layout params; addView does
        // the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.solution_prime_manual_card_view_wait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionPrimeManualCardViewWaitBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only guard. A non-null view that is not a
        // RelativeLayout fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SolutionPrimeManualCardViewWaitBinding((RelativeLayout) rootView);
    }
}
