/*
 * Binds the solution_view_score_analysis_item layout: a ConstraintLayout root holding four
 * TextViews, a ScrollView and a SelectableRoundedImageView. inflate creates the tree and passes
 * its root to bind. bind looks up all six children by ID and returns a binding whose final fields
 * keep those views. A missing child stops binding with a NullPointerException that names its ID.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding;

public final class SolutionViewScoreAnalysisItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView commentView;

    @NonNull
    public final TextView fullScoreView;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final TextView scoreLabelView;

    /**
     * Looked up by ID inside the root, so it is a descendant of the root, not the root itself.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * The lookup result is assigned straight to this type, so a view of another class under
     * teacher_avatar fails with a ClassCastException.
     */
    @NonNull
    public final SelectableRoundedImageView teacherAvatarImageView;

    public SolutionViewScoreAnalysisItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView commentView, @NonNull TextView fullScoreView,
            @NonNull TextView scoreView, @NonNull TextView scoreLabelView,
            @NonNull ScrollView scrollView,
            @NonNull SelectableRoundedImageView teacherAvatarImageView) {
        this.rootView = rootView;
        this.commentView = commentView;
        this.fullScoreView = fullScoreView;
        this.scoreView = scoreView;
        this.scoreLabelView = scoreLabelView;
        this.scrollView = scrollView;
        this.teacherAvatarImageView = teacherAvatarImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionViewScoreAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionViewScoreAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. The
        // addView below does the attaching and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.solution_view_score_analysis_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionViewScoreAnalysisItemBinding bind(@NonNull View rootView) {
        // Holds the current ID in the order comment, full_score, score, score_label, scroll_view,
        // teacher_avatar. A break therefore reports the first missing view in that order.
        int id;
        missingId: {
            id = R.id.comment;
            TextView commentView = rootView.findViewById(id);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.full_score;
            TextView fullScoreView = rootView.findViewById(id);
            if (fullScoreView == null) {
                break missingId;
            }

            id = R.id.score;
            TextView scoreView = rootView.findViewById(id);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.score_label;
            TextView scoreLabelView = rootView.findViewById(id);
            if (scoreLabelView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.teacher_avatar;
            SelectableRoundedImageView teacherAvatarImageView = rootView.findViewById(id);
            if (teacherAvatarImageView == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; a root that is not a ConstraintLayout
            // fails at this cast.
            return new SolutionViewScoreAnalysisItemBinding((ConstraintLayout) rootView, commentView, fullScoreView, scoreView, scoreLabelView, scrollView, teacherAvatarImageView);
        }
        // Converts the ID to its resource name; for example, a missing score_label gives a name
        // ending in id/score_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
