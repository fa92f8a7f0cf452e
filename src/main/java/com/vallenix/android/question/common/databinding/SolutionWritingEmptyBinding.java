/*
 * Holds the solution_writing_empty layout, whose root is the text view itself. The binding
 * therefore has no child fields, bind does no id lookups, and both inflate overloads just produce
 * the layout and pass its root to bind.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class SolutionWritingEmptyBinding implements ViewBinding2 {

    @NonNull
    public final TextView rootView;

    public SolutionWritingEmptyBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionWritingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionWritingEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.solution_writing_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionWritingEmptyBinding bind(@NonNull View rootView) {
        // No child id can be reported here, so only a null root is rejected. A root that is not a
        // TextView fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SolutionWritingEmptyBinding((TextView) rootView);
    }
}
