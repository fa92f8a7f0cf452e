/*
 * Wraps the solution_analysis_argument_answer layout, whose LinearLayout root has no child views
 * bound by ID. inflate builds the tree and passes the root to bind, which only checks for null and
 * casts, so the binding holds nothing but the root.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

/**
 * solution_analysis_argument_answer 布局的视图绑定
 */
public final class SolutionAnalysisArgumentAnswerBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    public SolutionAnalysisArgumentAnswerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionAnalysisArgumentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionAnalysisArgumentAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.solution_analysis_argument_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionAnalysisArgumentAnswerBinding bind(@NonNull View rootView) {
        // With no children to look up, nothing else would catch a null root; the cast would pass
        // it straight into the field. This check throws at once instead, and a non-LinearLayout
        // root fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SolutionAnalysisArgumentAnswerBinding((LinearLayout) rootView);
    }
}
