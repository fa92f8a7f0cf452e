/*
 * Binds the question_ubb_mark_answer_menu layout, whose root view is itself a TextView. bind
 * performs no child lookups: it casts the root and stores that one TextView as both root and text.
 * Both inflate overloads end in this bind.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionUbbMarkAnswerMenuBinding implements ViewBinding2 {

    @NonNull
    public final TextView root;
    @NonNull
    public final TextView text;

    public QuestionUbbMarkAnswerMenuBinding(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static QuestionUbbMarkAnswerMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned TextView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionUbbMarkAnswerMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the TextView root unattached. The optional addView afterwards
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.question_ubb_mark_answer_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionUbbMarkAnswerMenuBinding bind(@NonNull View rootView) {
        // Unlike the lookup-based binds, this one checks its argument explicitly, so a null view
        // fails here with the message "rootView" and not at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView textView = (TextView) rootView;

        // Passing the same TextView twice makes root and text aliases, so changes through either
        // field affect one view.
        return new QuestionUbbMarkAnswerMenuBinding(textView, textView);
    }
}
