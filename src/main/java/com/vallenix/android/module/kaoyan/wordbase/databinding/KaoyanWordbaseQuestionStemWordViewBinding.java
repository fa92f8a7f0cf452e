/*
 * Wraps the stem word layout: a ConstraintLayout root with a word text view and an audio image.
 * Inflation always goes through bind, which requires both children by id and throws an exception
 * naming the first one missing.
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

public final class KaoyanWordbaseQuestionStemWordViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView word;
    @NonNull
    public final ImageView wordAudio;

    /**
     * Stores references without any lookup or check; only bind verifies the ids.
     */
    public KaoyanWordbaseQuestionStemWordViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView word, @NonNull ImageView wordAudio) {
        this.rootView = rootView;
        this.word = word;
        this.wordAudio = wordAudio;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanWordbaseQuestionStemWordViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanWordbaseQuestionStemWordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only feeds layout params to the inflater. addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.kaoyan_wordbase_question_stem_word_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanWordbaseQuestionStemWordViewBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // word is checked before word_audio, so if both are absent the exception names word.
            id = R.id.word;
            TextView word = rootView.findViewById(id);
            if (word == null) {
                break missingId;
            }

            id = R.id.word_audio;
            ImageView wordAudio = rootView.findViewById(id);
            if (wordAudio == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new KaoyanWordbaseQuestionStemWordViewBinding((ConstraintLayout) rootView, word,
                    wordAudio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
