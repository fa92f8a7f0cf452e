/*
 * Wraps the views of the solution_writing_answer layout in one holder, so callers reach the
 * answer, comment, comment tip and score views through typed final fields instead of repeated
 * lookups. Both inflate overloads build the layout detached, add it to the parent on request, then
 * pass the root to bind. bind can also be called directly on a view inflated elsewhere. It looks
 * up each child in a fixed order and stops at the first absent id, which it names in the thrown
 * exception.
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
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding2;

public final class SolutionWritingAnswerBinding implements ViewBinding2 {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final UbbView answerView;

    @NonNull
    public final TextView commentView;

    @NonNull
    public final TextView commentTipView;

    @NonNull
    public final LinearLayout scoreAreaView;

    @NonNull
    public final TextView scoreMineView;

    @NonNull
    public final TextView scoreTotalView;

    /**
     * Stores the views as given without checking them; bind is the path that verifies each one
     * exists before calling this.
     */
    public SolutionWritingAnswerBinding(
            @NonNull LinearLayout rootView,
            @NonNull UbbView answerView,
            @NonNull TextView commentView,
            @NonNull TextView commentTipView,
            @NonNull LinearLayout scoreAreaView,
            @NonNull TextView scoreMineView,
            @NonNull TextView scoreTotalView) {
        this.rootView = rootView;
        this.answerView = answerView;
        this.commentView = commentView;
        this.commentTipView = commentTipView;
        this.scoreAreaView = scoreAreaView;
        this.scoreMineView = scoreMineView;
        this.scoreTotalView = scoreTotalView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionWritingAnswerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each step sets id before its lookup, so a break leaves id naming the absent view.
            // For example, if solution_writing_comment is missing, id still holds that value and
            // the four later views are never searched.
            id = R.id.solution_writing_answer;
            UbbView answerView = rootView.findViewById(id);
            if (answerView == null) {
                break missingId;
            }

            id = R.id.solution_writing_comment;
            TextView commentView = rootView.findViewById(id);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.solution_writing_comment_tip;
            TextView commentTipView = rootView.findViewById(id);
            if (commentTipView == null) {
                break missingId;
            }

            id = R.id.solution_writing_score_area;
            LinearLayout scoreAreaView = rootView.findViewById(id);
            if (scoreAreaView == null) {
                break missingId;
            }

            id = R.id.solution_writing_score_mine;
            TextView scoreMineView = rootView.findViewById(id);
            if (scoreMineView == null) {
                break missingId;
            }

            id = R.id.solution_writing_score_total;
            TextView scoreTotalView = rootView.findViewById(id);
            if (scoreTotalView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six children are found, and the cast
            // throws ClassCastException if the layout root is another view type.
            return new SolutionWritingAnswerBinding((LinearLayout) rootView, answerView, commentView,
                    commentTipView, scoreAreaView, scoreMineView, scoreTotalView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SolutionWritingAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionWritingAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here so inflate returns the layout root itself rather than the parent;
        // parent still supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.solution_writing_answer, parent, false);
        // Calling with attachToParent true needs a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
