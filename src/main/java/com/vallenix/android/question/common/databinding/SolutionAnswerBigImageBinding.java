/*
 * Binds the solution_answer_big_image layout, a ConstraintLayout root holding a mark view and a
 * title bar. bind resolves the mark view first, then aliases the root as contentLayout, then
 * resolves the title bar. The first child it cannot find ends the lookup and is reported by
 * resource name.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.render.primemanual.analysis.smartpen.ManualMarkComponent;

import unnamed.ViewBinding2;

/**
 * solution_answer_big_image 布局的视图绑定
 */
public final class SolutionAnswerBigImageBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ManualMarkComponent.MarkView markView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TitleBar titleBar;

    public SolutionAnswerBigImageBinding(@NonNull ConstraintLayout rootView, @NonNull ManualMarkComponent.MarkView markView, @NonNull ConstraintLayout contentLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.markView = markView;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionAnswerBigImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionAnswerBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards gives the same tree
        // either way. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.solution_answer_big_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionAnswerBigImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Field names differ from layout IDs here: markView is found under answer_big_image
            // and titleBar under answer_big_image_title_bar. Renaming an ID in the layout must be
            // matched in these lookups.
            id = R.id.answer_big_image;
            ManualMarkComponent.MarkView markView = rootView.findViewById(id);
            if (markView == null) {
                break missingId;
            }

            // contentLayout needs no lookup because it is the root itself. The cast throws
            // ClassCastException if the layout's root type changes, even when the mark view was
            // found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.answer_big_image_title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new SolutionAnswerBigImageBinding((ConstraintLayout) rootView, markView, contentLayout, titleBar);
        }
        // Reached only through a break, with id still holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
