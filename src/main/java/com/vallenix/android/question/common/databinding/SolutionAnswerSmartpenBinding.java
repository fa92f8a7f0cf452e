/*
 * Binds the solution_answer_smartpen layout. Its ConstraintLayout root contains a content frame, a
 * divider, a SubsamplingScaleImageView and a second FrameLayout found under
 * solution_answer_mark_image_container. bind checks the four IDs in order and constructs the
 * holder once all are present; any gap raises a NullPointerException naming the first missing ID.
 * The root is cast only in the final constructor call.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

/**
 * solution_answer_smartpen 布局的视图绑定
 */
public final class SolutionAnswerSmartpenBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final View divider;

    @NonNull
    public final SubsamplingScaleImageView answerImage;

    @NonNull
    public final FrameLayout markImageContainer;

    public SolutionAnswerSmartpenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame, @NonNull View divider, @NonNull SubsamplingScaleImageView answerImage, @NonNull FrameLayout markImageContainer) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.divider = divider;
        this.answerImage = answerImage;
        this.markImageContainer = markImageContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionAnswerSmartpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionAnswerSmartpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since the view is added to it by
        // hand after inflation.
        View root = inflater.inflate(R.layout.solution_answer_smartpen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionAnswerSmartpenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.answer_smartpen_content;
            FrameLayout contentFrame = rootView.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }

            // The divider is bound as a plain View, so any view type under this ID passes the
            // lookup.
            id = R.id.answer_smartpen_divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // findViewById is generic, so the assignment casts the found view to
            // SubsamplingScaleImageView. A different view type under this ID throws
            // ClassCastException instead of reaching the null check.
            id = R.id.solution_answer_image;
            SubsamplingScaleImageView answerImage = rootView.findViewById(id);
            if (answerImage == null) {
                break missingId;
            }

            id = R.id.solution_answer_mark_image_container;
            FrameLayout markImageContainer = rootView.findViewById(id);
            if (markImageContainer == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view, so the holder never carries a null
            // child field.
            return new SolutionAnswerSmartpenBinding((ConstraintLayout) rootView, contentFrame, divider, answerImage, markImageContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
