/*
 * Binds the solution_ubb_copy_view layout: a LinearLayout root with a divider view and two
 * TextViews. inflate builds the tree and passes its root to bind. bind finds the three children by
 * ID, stores them in final fields, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding;

public final class SolutionUbbCopyViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as a plain View, so whatever widget carries the divider_view ID is accepted.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView solutionUbbCopyTextView;

    @NonNull
    public final TextView solutionUbbNoteView;

    public SolutionUbbCopyViewBinding(@NonNull LinearLayout rootView,
            @NonNull View dividerView, @NonNull TextView solutionUbbCopyTextView,
            @NonNull TextView solutionUbbNoteView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.solutionUbbCopyTextView = solutionUbbCopyTextView;
        this.solutionUbbNoteView = solutionUbbNoteView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionUbbCopyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so no parent layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionUbbCopyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching
        // happens through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.solution_ubb_copy_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionUbbCopyViewBinding bind(@NonNull View rootView) {
        // Tracks the lookup in the order divider_view, solution_ubb_copy, solution_ubb_note, so
        // only the first absent view is reported.
        int id;
        missingId: {
            id = R.id.divider_view;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.solution_ubb_copy;
            TextView solutionUbbCopyTextView = rootView.findViewById(id);
            if (solutionUbbCopyTextView == null) {
                break missingId;
            }

            id = R.id.solution_ubb_note;
            TextView solutionUbbNoteView = rootView.findViewById(id);
            if (solutionUbbNoteView == null) {
                break missingId;
            }

            // Reached only when all three children exist; a root that is not a LinearLayout fails
            // at this cast.
            return new SolutionUbbCopyViewBinding((LinearLayout) rootView, dividerView, solutionUbbCopyTextView, solutionUbbNoteView);
        }
        // Converts the ID to its resource name; for example, a missing solution_ubb_note gives a
        // name ending in id/solution_ubb_note.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
