/*
 * Binds the views of the solution_activity layout. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by ID and packs the
 * results into a holder of public final fields. The root must be a ConstraintLayout, and
 * contentLayout is that same root object under a second name.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinding2;

/**
 * solution_activity 布局的视图绑定
 */
public final class SolutionActivityBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final QuestionIndexView questionIndex;

    @NonNull
    public final ExerciseBar solutionBar;

    @NonNull
    public final FbViewPager solutionViewPager;

    /**
     * Public, so a caller can build a holder from views it already has; unlike bind, it makes no
     * null checks.
     */
    public SolutionActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull QuestionIndexView questionIndex, @NonNull ExerciseBar solutionBar, @NonNull FbViewPager solutionViewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.questionIndex = questionIndex;
        this.solutionBar = solutionBar;
        this.solutionViewPager = solutionViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attachment
        // is left false here and done by hand below, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.solution_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a null result breaks out with id
        // naming the first missing view. Lookups run in field order and stop at the first gap.
        missingId: {
            // contentLayout is taken from the root without a lookup. A root of another type fails
            // here with a ClassCastException, before any missing-view check runs.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.question_index;
            QuestionIndexView questionIndex = rootView.findViewById(id);
            if (questionIndex == null) {
                break missingId;
            }

            id = R.id.solution_bar;
            ExerciseBar solutionBar = rootView.findViewById(id);
            if (solutionBar == null) {
                break missingId;
            }

            id = R.id.solution_view_pager;
            FbViewPager solutionViewPager = rootView.findViewById(id);
            if (solutionViewPager == null) {
                break missingId;
            }

            return new SolutionActivityBinding((ConstraintLayout) rootView, contentLayout, questionIndex, solutionBar, solutionViewPager);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // exception text names the absent view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
