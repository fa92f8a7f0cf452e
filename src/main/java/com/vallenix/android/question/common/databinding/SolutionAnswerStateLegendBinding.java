/*
 * Binds the solution_answer_state_legend layout, a ConstraintLayout root with three
 * RoundCornerButton children under the IDs correct_color, incorrect_color and miss_color. bind
 * fetches them in that order and exits the labelled block on the first null, throwing with that
 * ID's resource name. Otherwise it returns a holder whose fields are all non-null.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

/**
 * solution_answer_state_legend 布局的视图绑定
 */
public final class SolutionAnswerStateLegendBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerButton correctColorButton;

    @NonNull
    public final RoundCornerButton incorrectColorButton;

    @NonNull
    public final RoundCornerButton missColorButton;

    public SolutionAnswerStateLegendBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerButton correctColorButton, @NonNull RoundCornerButton incorrectColorButton, @NonNull RoundCornerButton missColorButton) {
        this.rootView = rootView;
        this.correctColorButton = correctColorButton;
        this.incorrectColorButton = incorrectColorButton;
        this.missColorButton = missColorButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionAnswerStateLegendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionAnswerStateLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; the addView below does, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.solution_answer_state_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionAnswerStateLegendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // All three buttons share one type, so swapping two IDs in the layout would still bind
            // without error but put each button in the other's field.
            id = R.id.correct_color;
            RoundCornerButton correctColorButton = rootView.findViewById(id);
            if (correctColorButton == null) {
                break missingId;
            }

            id = R.id.incorrect_color;
            RoundCornerButton incorrectColorButton = rootView.findViewById(id);
            if (incorrectColorButton == null) {
                break missingId;
            }

            id = R.id.miss_color;
            RoundCornerButton missColorButton = rootView.findViewById(id);
            if (missColorButton == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout is detected only
            // after the three buttons are found.
            return new SolutionAnswerStateLegendBinding((ConstraintLayout) rootView, correctColorButton, incorrectColorButton, missColorButton);
        }
        // The message joins a fixed prefix with the resource name. For example, a missing
        // miss_color button yields text ending in that button's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
