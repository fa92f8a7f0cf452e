/*
 * Binds the solution_multi_stage_answer_view layout, whose LinearLayout root holds two
 * MultiStageOptionView children, one for the correct answer and one for the user's answer. inflate
 * builds the layout and calls bind. bind finds the two views by ID and returns a binding, or
 * throws NullPointerException naming the missing ID.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.MultiStageOptionView;

import unnamed.ViewBinding2;

public final class SolutionMultiStageAnswerViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Both fields have the same type and are told apart only by their IDs, correct_answer and
     * user_answer, so swapping those IDs in the layout would swap the fields without any error.
     */
    @NonNull
    public final MultiStageOptionView correctAnswer;
    @NonNull
    public final MultiStageOptionView userAnswer;

    /**
     * Keeps the references as given; bind is where their presence is checked.
     */
    public SolutionMultiStageAnswerViewBinding(@NonNull LinearLayout rootView,
                                               @NonNull MultiStageOptionView correctAnswer,
                                               @NonNull MultiStageOptionView userAnswer) {
        this.rootView = rootView;
        this.correctAnswer = correctAnswer;
        this.userAnswer = userAnswer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionMultiStageAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SolutionMultiStageAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // false returns the layout root itself for bind; a true attachToParent needs a non-null
        // parent because addView is called on it.
        View root = inflater.inflate(R.layout.solution_multi_stage_answer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolutionMultiStageAnswerViewBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup; for example, a layout with correct_answer but no
        // user_answer leaves id as R.id.user_answer, which is then reported.
        missingId:
        {
            id = R.id.correct_answer;
            MultiStageOptionView correctAnswer = (MultiStageOptionView) rootView.findViewById(id);
            if (correctAnswer == null) {
                break missingId;
            }

            id = R.id.user_answer;
            MultiStageOptionView userAnswer = (MultiStageOptionView) rootView.findViewById(id);
            if (userAnswer == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed, so a different
            // root type fails here with ClassCastException.
            return new SolutionMultiStageAnswerViewBinding((LinearLayout) rootView, correctAnswer,
                    userAnswer);
        }
        // Converts the numeric ID of the missing view into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
