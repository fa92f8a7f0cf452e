/*
 * Binds the solution_answer_card_fragment layout, whose FrameLayout root holds a recycler, a close
 * image, a ConstraintLayout content group and a title text. inflate creates the tree, and bind
 * collects the four children by ID, stopping at the first one not found and throwing with its
 * resource name. The root is stored twice, as rootView for getRoot and as rootAlias, both pointing
 * to one object.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

/**
 * solution_answer_card_fragment 布局的视图绑定
 */
public final class SolutionAnswerCardFragmentBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView answerCardRecycler;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout rootAlias;

    @NonNull
    public final ConstraintLayout contentGroup;

    @NonNull
    public final TextView titleText;

    public SolutionAnswerCardFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView answerCardRecycler, @NonNull ImageView closeButton, @NonNull FrameLayout rootAlias, @NonNull ConstraintLayout contentGroup, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.answerCardRecycler = answerCardRecycler;
        this.closeButton = closeButton;
        this.rootAlias = rootAlias;
        this.contentGroup = contentGroup;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionAnswerCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionAnswerCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; adding the view to it happens below and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.solution_answer_card_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionAnswerCardFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.answer_card_recycler;
            RecyclerView answerCardRecycler = rootView.findViewById(id);
            if (answerCardRecycler == null) {
                break missingId;
            }

            // The close button and the title use the short IDs close and title. findViewById
            // returns the first match in the tree, so these IDs must be unique within this layout
            // for the right views to be bound.
            id = R.id.close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            // rootAlias is the root view itself and needs no null check. It fails here with
            // ClassCastException if the root is not a FrameLayout, before the remaining two
            // lookups run.
            FrameLayout rootAlias = (FrameLayout) rootView;

            id = R.id.content_group;
            ConstraintLayout contentGroup = rootView.findViewById(id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast a second time for rootView. It is the same object as rootAlias, so
            // changes through either field affect one view.
            return new SolutionAnswerCardFragmentBinding((FrameLayout) rootView, answerCardRecycler, closeButton, rootAlias, contentGroup, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
