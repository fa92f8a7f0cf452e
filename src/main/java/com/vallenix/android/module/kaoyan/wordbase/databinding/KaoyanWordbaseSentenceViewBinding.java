/*
 * Wraps the example sentence layout: a ConstraintLayout root with a text view, an UbbView and a
 * source text view. Inflation always passes through bind. It finds all three children by id, in
 * field order, and throws an exception naming the first id it could not find.
 */
package com.vallenix.android.module.kaoyan.wordbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding2;

public final class KaoyanWordbaseSentenceViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView wordSentenceChTv;
    /**
     * Declared as an UbbView from the ubb package rather than a TextView, so the view under
     * word_sentence_en_tv must be of that class or bind fails the cast.
     */
    @NonNull
    public final UbbView wordSentenceEnTv;
    @NonNull
    public final TextView wordSentenceSource;

    public KaoyanWordbaseSentenceViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView wordSentenceChTv, @NonNull UbbView wordSentenceEnTv, @NonNull TextView wordSentenceSource) {
        this.rootView = rootView;
        this.wordSentenceChTv = wordSentenceChTv;
        this.wordSentenceEnTv = wordSentenceEnTv;
        this.wordSentenceSource = wordSentenceSource;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanWordbaseSentenceViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped and the caller must
        // attach the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanWordbaseSentenceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is separate and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.kaoyan_wordbase_sentence_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanWordbaseSentenceViewBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // For example, if word_sentence_ch_tv is found but word_sentence_en_tv is missing, the
        // block exits with id set to R.id.word_sentence_en_tv. The source view is then never
        // looked up.
        missingId: {
            id = R.id.word_sentence_ch_tv;
            TextView wordSentenceChTv = rootView.findViewById(id);
            if (wordSentenceChTv == null) {
                break missingId;
            }

            id = R.id.word_sentence_en_tv;
            UbbView wordSentenceEnTv = rootView.findViewById(id);
            if (wordSentenceEnTv == null) {
                break missingId;
            }

            id = R.id.word_sentence_source;
            TextView wordSentenceSource = rootView.findViewById(id);
            if (wordSentenceSource == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new KaoyanWordbaseSentenceViewBinding((ConstraintLayout) rootView, wordSentenceChTv,
                    wordSentenceEnTv, wordSentenceSource);
        }
        // The message uses the full resource name rather than the bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
