/*
 * Gives typed access to the correct_answers text view inside the solution_yanyu_answer_vew layout,
 * whose root must be a LinearLayout. inflate produces the layout unattached, adds it to the parent
 * on request, and delegates to bind, the one place that checks the child exists.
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

public final class SolutionYanyuAnswerVewBinding implements ViewBinding2 {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView correctAnswersView;

    public SolutionYanyuAnswerVewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView correctAnswersView) {
        this.rootView = rootView;
        this.correctAnswersView = correctAnswersView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionYanyuAnswerVewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // With only one lookup, a break here always reports correct_answers. The answer
            // statistics binding looks up the same id in its own layout.
            id = R.id.correct_answers;
            TextView correctAnswersView = rootView.findViewById(id);
            if (correctAnswersView == null) {
                break missingId;
            }

            return new SolutionYanyuAnswerVewBinding((LinearLayout) rootView, correctAnswersView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SolutionYanyuAnswerVewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionYanyuAnswerVewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout root; attaching
        // afterwards through addView requires parent to be non-null.
        View root = inflater.inflate(R.layout.solution_yanyu_answer_vew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
