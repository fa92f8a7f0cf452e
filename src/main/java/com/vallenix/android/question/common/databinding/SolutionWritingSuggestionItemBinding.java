/*
 * Binds the title, suggestion and explanation text views of one solution_writing_suggestion_item
 * row to a typed holder. inflate builds the layout detached from any parent, adds it only when
 * attachToParent is set, and passes the root to bind. bind finds the three children in the order
 * explain, suggestion, title, and fails on the first absent one with its resource name in the
 * message.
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

import unnamed.ViewBinding2;

public final class SolutionWritingSuggestionItemBinding implements ViewBinding2 {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView explainView;

    @NonNull
    public final TextView suggestionView;

    @NonNull
    public final TextView titleView;

    public SolutionWritingSuggestionItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView explainView,
            @NonNull TextView suggestionView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.explainView = explainView;
        this.suggestionView = suggestionView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionWritingSuggestionItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The lookup ids must match the layout's ids exactly as written, including the
            // writting spelling; a miss breaks out with id left on that entry.
            id = R.id.solution_writting_suggestion_item_explain;
            TextView explainView = rootView.findViewById(id);
            if (explainView == null) {
                break missingId;
            }

            id = R.id.solution_writting_suggestion_item_suggestion;
            TextView suggestionView = rootView.findViewById(id);
            if (suggestionView == null) {
                break missingId;
            }

            id = R.id.solution_writting_suggestion_item_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast only after all three children are found; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new SolutionWritingSuggestionItemBinding((LinearLayout) rootView, explainView,
                    suggestionView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SolutionWritingSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionWritingSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root comes back detached because attachToParent is false in this call; the
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.solution_writing_suggestion_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
