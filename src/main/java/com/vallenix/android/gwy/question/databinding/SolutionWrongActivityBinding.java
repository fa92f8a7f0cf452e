/*
 * Holds typed references to the views of the solution_wrong_activity layout: a root LinearLayout,
 * a QuestionIndexView, an ExerciseBar and an FbViewPager. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each child by ID and either builds the holder or
 * throws, naming the first ID it could not find. The fields are final and set once in the
 * constructor, so a holder keeps the views it was bound with.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinding2;

public final class SolutionWrongActivityBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final QuestionIndexView questionIndex;

    @NonNull
    public final ExerciseBar solutionBar;

    @NonNull
    public final FbViewPager solutionViewPager;

    public SolutionWrongActivityBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout contentLayout,
                                        @NonNull QuestionIndexView questionIndex,
                                        @NonNull ExerciseBar solutionBar,
                                        @NonNull FbViewPager solutionViewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.questionIndex = questionIndex;
        this.solutionBar = solutionBar;
        this.solutionViewPager = solutionViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionWrongActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root
        // keeps none.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionWrongActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout's own root rather than the
        // parent; attaching is done by hand below. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.solution_wrong_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionWrongActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this block leaves
        // id holding the view that was missing, and the message below can name it.
        missingId: {
            // The root itself must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException before any child is looked up.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.question_index;
            // findViewById searches the root and all its descendants. The lookups run in the order
            // question_index, solution_bar, solution_view_pager, and the first miss stops the
            // rest.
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

            return new SolutionWrongActivityBinding((LinearLayout) rootView, contentLayout,
                    questionIndex, solutionBar, solutionViewPager);
        }
        // Turns the numeric ID into its resource name, of the form package:id/entry, so the
        // exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
