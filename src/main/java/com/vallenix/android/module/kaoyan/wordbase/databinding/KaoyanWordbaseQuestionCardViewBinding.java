/*
 * Wraps the question card layout, a ConstraintLayout root with two LinearLayout children: one for
 * question content and one for answer options. Inflation always passes through bind. It requires
 * both children by id and otherwise throws an exception that names the first one missing.
 */
package com.vallenix.android.module.kaoyan.wordbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.wordbase.R;

import unnamed.ViewBinding2;

public final class KaoyanWordbaseQuestionCardViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The found view is assigned to LinearLayout, so a view of another class under
     * question_content_layout makes bind fail with ClassCastException.
     */
    @NonNull
    public final LinearLayout questionContentLayout;
    @NonNull
    public final LinearLayout questionOptionsLayout;

    public KaoyanWordbaseQuestionCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout questionContentLayout, @NonNull LinearLayout questionOptionsLayout) {
        this.rootView = rootView;
        this.questionContentLayout = questionContentLayout;
        this.questionOptionsLayout = questionOptionsLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanWordbaseQuestionCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes, so the caller sets
        // layout params when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanWordbaseQuestionCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. The separate addView below keeps the
        // returned root as the card itself and requires a non-null parent when attaching.
        View root = inflater.inflate(R.layout.kaoyan_wordbase_question_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanWordbaseQuestionCardViewBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.question_content_layout;
            LinearLayout questionContentLayout = rootView.findViewById(id);
            if (questionContentLayout == null) {
                break missingId;
            }

            // This is reached only if question_content_layout was found, so a missing options
            // layout is reported even when the content layout exists.
            id = R.id.question_options_layout;
            LinearLayout questionOptionsLayout = rootView.findViewById(id);
            if (questionOptionsLayout == null) {
                break missingId;
            }

            return new KaoyanWordbaseQuestionCardViewBinding((ConstraintLayout) rootView,
                    questionContentLayout, questionOptionsLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
