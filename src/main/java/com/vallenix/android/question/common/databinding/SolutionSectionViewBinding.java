/*
 * Binds the solution_section_view layout: a ConstraintLayout root holding a bottom collapse
 * TextView, a content FrameLayout, a content mask view and a SectionHeadView. inflate produces the
 * tree and passes its root to bind. bind finds the four children by ID and throws a
 * NullPointerException naming the first absent one; otherwise it stores them in final fields for
 * the caller.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.common.SectionHeadView;

import unnamed.ViewBinding;

public final class SolutionSectionViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView sectionBottomCollapseView;

    @NonNull
    public final FrameLayout solutionSectionContentLayout;

    /**
     * Typed as a plain View, so whatever widget carries the solution_section_content_mask ID is
     * accepted.
     */
    @NonNull
    public final View solutionSectionContentMaskView;

    @NonNull
    public final SectionHeadView solutionSectionHeadView;

    public SolutionSectionViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView sectionBottomCollapseView,
            @NonNull FrameLayout solutionSectionContentLayout,
            @NonNull View solutionSectionContentMaskView,
            @NonNull SectionHeadView solutionSectionHeadView) {
        this.rootView = rootView;
        this.sectionBottomCollapseView = sectionBottomCollapseView;
        this.solutionSectionContentLayout = solutionSectionContentLayout;
        this.solutionSectionContentMaskView = solutionSectionContentMaskView;
        this.solutionSectionHeadView = solutionSectionHeadView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; callers that need parent layout params use the
        // three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionSectionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only supplies layout params.
        // Attaching happens through addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.solution_section_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionSectionViewBinding bind(@NonNull View rootView) {
        // Records the ID being looked up so the message after the block names the first missing
        // view. The order is section_bottom_collapse, solution_section_content,
        // solution_section_content_mask, solution_section_head.
        int id;
        missingId: {
            id = R.id.section_bottom_collapse;
            TextView sectionBottomCollapseView = rootView.findViewById(id);
            if (sectionBottomCollapseView == null) {
                break missingId;
            }

            id = R.id.solution_section_content;
            FrameLayout solutionSectionContentLayout = rootView.findViewById(id);
            if (solutionSectionContentLayout == null) {
                break missingId;
            }

            id = R.id.solution_section_content_mask;
            View solutionSectionContentMaskView = rootView.findViewById(id);
            if (solutionSectionContentMaskView == null) {
                break missingId;
            }

            id = R.id.solution_section_head;
            SectionHeadView solutionSectionHeadView = rootView.findViewById(id);
            if (solutionSectionHeadView == null) {
                break missingId;
            }

            // Reached only when all four children were found; a root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            return new SolutionSectionViewBinding((ConstraintLayout) rootView, sectionBottomCollapseView, solutionSectionContentLayout, solutionSectionContentMaskView, solutionSectionHeadView);
        }
        // Converts the ID to its resource name; for example, a missing solution_section_head gives
        // a name ending in id/solution_section_head.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
