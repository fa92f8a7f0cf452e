/*
 * Wraps the sentence question stem layout: a ConstraintLayout root with an UbbView for the stem
 * and two text views for a tips line and a source line. Inflation always goes through bind, which
 * needs all three children by id and throws an exception naming the first missing one.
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

public final class KaoyanWordbaseQuestionStemSentenceViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * An UbbView from the project's ubb package, not a plain TextView; the lookup assigns to this
     * type, so any other view class under question_stem fails the cast.
     */
    @NonNull
    public final UbbView questionStem;
    @NonNull
    public final TextView readingTopicsTips;
    @NonNull
    public final TextView source;

    public KaoyanWordbaseQuestionStemSentenceViewBinding(@NonNull ConstraintLayout rootView, @NonNull UbbView questionStem, @NonNull TextView readingTopicsTips, @NonNull TextView source) {
        this.rootView = rootView;
        this.questionStem = questionStem;
        this.readingTopicsTips = readingTopicsTips;
        this.source = source;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanWordbaseQuestionStemSentenceViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and the caller must
        // attach the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanWordbaseQuestionStemSentenceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is separate and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.kaoyan_wordbase_question_stem_sentence_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanWordbaseQuestionStemSentenceViewBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // Order matters for the report: if question_stem exists but reading_topics_tips and source
        // are both missing, id holds R.id.reading_topics_tips when the block exits.
        missingId: {
            id = R.id.question_stem;
            UbbView questionStem = rootView.findViewById(id);
            if (questionStem == null) {
                break missingId;
            }

            id = R.id.reading_topics_tips;
            TextView readingTopicsTips = rootView.findViewById(id);
            if (readingTopicsTips == null) {
                break missingId;
            }

            id = R.id.source;
            TextView source = rootView.findViewById(id);
            if (source == null) {
                break missingId;
            }

            return new KaoyanWordbaseQuestionStemSentenceViewBinding((ConstraintLayout) rootView,
                    questionStem, readingTopicsTips, source);
        }
        // Reached only through a break; the message gives the resource name of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
