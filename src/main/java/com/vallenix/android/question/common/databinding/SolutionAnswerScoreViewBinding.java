/*
 * Binds the solution_answer_score_view layout: a FrameLayout root holding a score icon and three
 * texts for the user's score, a tip and the total. bind resolves the icon and then the texts in
 * that order, takes the root as rootAlias, and builds the holder. The first missing ID aborts with
 * an exception naming it. getRoot and rootAlias return the same FrameLayout.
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

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

/**
 * solution_answer_score_view 布局的视图绑定
 */
public final class SolutionAnswerScoreViewBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final TextView myScoreText;

    @NonNull
    public final TextView scoreTipText;

    @NonNull
    public final TextView totalScoreText;

    @NonNull
    public final FrameLayout rootAlias;

    public SolutionAnswerScoreViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView scoreIcon, @NonNull TextView myScoreText, @NonNull TextView scoreTipText, @NonNull TextView totalScoreText, @NonNull FrameLayout rootAlias) {
        this.rootView = rootView;
        this.scoreIcon = scoreIcon;
        this.myScoreText = myScoreText;
        this.scoreTipText = scoreTipText;
        this.totalScoreText = totalScoreText;
        this.rootAlias = rootAlias;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionAnswerScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionAnswerScoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.solution_answer_score_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionAnswerScoreViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon's ID uses a question_solution_ prefix while the three texts use
            // solution_answer_score_. The IDs do not share one naming scheme, and each must match
            // the layout exactly.
            id = R.id.question_solution_score_icon;
            ImageView scoreIcon = rootView.findViewById(id);
            if (scoreIcon == null) {
                break missingId;
            }

            id = R.id.solution_answer_score_mine;
            TextView myScoreText = rootView.findViewById(id);
            if (myScoreText == null) {
                break missingId;
            }

            id = R.id.solution_answer_score_tip;
            TextView scoreTipText = rootView.findViewById(id);
            if (scoreTipText == null) {
                break missingId;
            }

            id = R.id.solution_answer_score_total;
            TextView totalScoreText = rootView.findViewById(id);
            if (totalScoreText == null) {
                break missingId;
            }

            // Taken only after every child lookup succeeds. For this layout, a wrong root type
            // surfaces as ClassCastException after any missing child would have been reported.
            FrameLayout rootAlias = (FrameLayout) rootView;

            return new SolutionAnswerScoreViewBinding((FrameLayout) rootView, scoreIcon, myScoreText, scoreTipText, totalScoreText, rootAlias);
        }
        // For example, if solution_answer_score_tip were absent, id would still hold that ID when
        // the break fires. The message would then end with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
