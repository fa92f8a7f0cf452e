/*
 * Binds the solution_traslation_reasoning layout: a ConstraintLayout root with two RecyclerViews
 * and a title TextView. inflate builds the tree and hands the root to bind, which finds the three
 * children by ID and stores them. The binding only holds the views; filling the two lists is up to
 * its users.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding;

public final class SolutionTraslationReasoningBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView correctAnswersRecyclerView;

    @NonNull
    public final TextView correctTitleView;

    @NonNull
    public final RecyclerView userAnswersRecyclerView;

    public SolutionTraslationReasoningBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView correctAnswersRecyclerView,
            @NonNull TextView correctTitleView,
            @NonNull RecyclerView userAnswersRecyclerView) {
        this.rootView = rootView;
        this.correctAnswersRecyclerView = correctAnswersRecyclerView;
        this.correctTitleView = correctTitleView;
        this.userAnswersRecyclerView = userAnswersRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionTraslationReasoningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout attributes get no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionTraslationReasoningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params.
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.solution_traslation_reasoning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionTraslationReasoningBinding bind(@NonNull View rootView) {
        // Tracks the current lookup in the order correct_answers, correct_title, user_answers, so
        // a break reports the first view that was not found.
        int id;
        missingId: {
            id = R.id.correct_answers;
            RecyclerView correctAnswersRecyclerView = rootView.findViewById(id);
            if (correctAnswersRecyclerView == null) {
                break missingId;
            }

            id = R.id.correct_title;
            TextView correctTitleView = rootView.findViewById(id);
            if (correctTitleView == null) {
                break missingId;
            }

            id = R.id.user_answers;
            RecyclerView userAnswersRecyclerView = rootView.findViewById(id);
            if (userAnswersRecyclerView == null) {
                break missingId;
            }

            // Reached only when all three children exist; a root that is not a ConstraintLayout
            // fails at this cast.
            return new SolutionTraslationReasoningBinding((ConstraintLayout) rootView, correctAnswersRecyclerView, correctTitleView, userAnswersRecyclerView);
        }
        // Converts the ID to its resource name; for example, a missing user_answers gives a name
        // ending in id/user_answers.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
