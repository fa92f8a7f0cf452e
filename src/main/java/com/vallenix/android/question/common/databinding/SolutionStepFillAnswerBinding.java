/*
 * Binds the solution_step_fill_answer layout, whose only required child is a UbbView with the ID
 * correct_answer_ubb. inflate creates the tree from the layout and passes its root to bind. bind
 * looks up that child and wraps it with the root in a binding whose fields never change.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding;

public final class SolutionStepFillAnswerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final UbbView correctAnswerUbbView;

    public SolutionStepFillAnswerBinding(@NonNull LinearLayout rootView,
            @NonNull UbbView correctAnswerUbbView) {
        this.rootView = rootView;
        this.correctAnswerUbbView = correctAnswerUbbView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionStepFillAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionStepFillAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so a given parent only supplies layout params; addView below
        // attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.solution_step_fill_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionStepFillAnswerBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up so the exception after the block can name it.
        int id;
        missingId: {
            id = R.id.correct_answer_ubb;
            UbbView correctAnswerUbbView = rootView.findViewById(id);
            if (correctAnswerUbbView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new SolutionStepFillAnswerBinding((LinearLayout) rootView, correctAnswerUbbView);
        }
        // Reached only when correct_answer_ubb is absent, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
