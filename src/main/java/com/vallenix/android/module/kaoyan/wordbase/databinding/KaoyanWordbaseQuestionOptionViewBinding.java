/*
 * Wraps one answer option layout: a ConstraintLayout root holding a result image plus two text
 * views for the paraphrase and the word type. Both inflate overloads end in bind. It checks the
 * three children in order and throws an exception that names the first missing id.
 */
package com.vallenix.android.module.kaoyan.wordbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.wordbase.R;

import unnamed.ViewBinding2;

public final class KaoyanWordbaseQuestionOptionViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView answerResult;
    /**
     * Shares the id name word_paraphrase with the keyword item, but bind searches only under this
     * root, so the two layouts do not interfere.
     */
    @NonNull
    public final TextView wordParaphrase;
    @NonNull
    public final TextView wordType;

    public KaoyanWordbaseQuestionOptionViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView answerResult, @NonNull TextView wordParaphrase, @NonNull TextView wordType) {
        this.rootView = rootView;
        this.answerResult = answerResult;
        this.wordParaphrase = wordParaphrase;
        this.wordType = wordType;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanWordbaseQuestionOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached and, having no parent, loses its layout_ attributes; the caller
        // supplies both when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanWordbaseQuestionOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build fitting layout params. It must be non-null when
        // attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.kaoyan_wordbase_question_option_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanWordbaseQuestionOptionViewBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // answer_result is looked up first. If it and a text view are both missing, the
            // message names answer_result.
            id = R.id.answer_result;
            ImageView answerResult = rootView.findViewById(id);
            if (answerResult == null) {
                break missingId;
            }

            id = R.id.word_paraphrase;
            TextView wordParaphrase = rootView.findViewById(id);
            if (wordParaphrase == null) {
                break missingId;
            }

            id = R.id.word_type;
            TextView wordType = rootView.findViewById(id);
            if (wordType == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new KaoyanWordbaseQuestionOptionViewBinding((ConstraintLayout) rootView,
                    answerResult, wordParaphrase, wordType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
