/*
 * Binds the question summary item layout, a ConstraintLayout root with four children, into typed
 * fields. inflate creates it detached, adds it to parent only when asked, and passes it to bind.
 * bind finds the four children by id and fails on the first one that is absent, naming it in the
 * exception.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoQuestionSummaryItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView summaryOptionCorrect;

    @NonNull
    public final TextView summaryOptionPercent;

    /**
     * The binding sets nothing on this ProgressBar, so its range and progress stay as the layout
     * defines them.
     */
    @NonNull
    public final ProgressBar summaryOptionProgress;

    @NonNull
    public final TextView summaryOptionText;

    public VideoQuestionSummaryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView summaryOptionCorrect, @NonNull TextView summaryOptionPercent,
            @NonNull ProgressBar summaryOptionProgress, @NonNull TextView summaryOptionText) {
        this.rootView = rootView;
        this.summaryOptionCorrect = summaryOptionCorrect;
        this.summaryOptionPercent = summaryOptionPercent;
        this.summaryOptionProgress = summaryOptionProgress;
        this.summaryOptionText = summaryOptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoQuestionSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes on the root are not applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoQuestionSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that attachToParent alone decides whether the view is added.
        // Passing true requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.video_question_summary_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoQuestionSummaryItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the exception.
        int id;
        // id tracks the current lookup. For example, if summary_option_progress is missing, the
        // first two views are found and the third step breaks with id set to it.
        missingId: {
            id = R.id.summary_option_correct;
            ImageView summaryOptionCorrect = rootView.findViewById(id);
            if (summaryOptionCorrect == null) {
                break missingId;
            }

            id = R.id.summary_option_percent;
            TextView summaryOptionPercent = rootView.findViewById(id);
            if (summaryOptionPercent == null) {
                break missingId;
            }

            id = R.id.summary_option_progress;
            ProgressBar summaryOptionProgress = rootView.findViewById(id);
            if (summaryOptionProgress == null) {
                break missingId;
            }

            id = R.id.summary_option_text;
            TextView summaryOptionText = rootView.findViewById(id);
            if (summaryOptionText == null) {
                break missingId;
            }

            // The cast comes after the lookups, so a root that is not a ConstraintLayout fails
            // only once all four children have been found.
            return new VideoQuestionSummaryItemBinding((ConstraintLayout) rootView,
                    summaryOptionCorrect, summaryOptionPercent, summaryOptionProgress,
                    summaryOptionText);
        }
        // Reached only through a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
