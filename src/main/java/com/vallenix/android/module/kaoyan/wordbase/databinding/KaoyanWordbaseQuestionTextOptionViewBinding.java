/*
 * Wraps one text answer option: a ConstraintLayout root holding a RoundCornerButton and a text
 * view for the option content. Both inflate overloads end in bind. It looks both children up by id
 * and throws an exception that names the first id it fails to find.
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
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanWordbaseQuestionTextOptionViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Typed as the project's RoundCornerButton; bind assigns the found view to this type, so
     * another class under cet_question_option fails with ClassCastException.
     */
    @NonNull
    public final RoundCornerButton cetQuestionOption;
    @NonNull
    public final TextView cetQuestionOptionContent;

    public KaoyanWordbaseQuestionTextOptionViewBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerButton cetQuestionOption, @NonNull TextView cetQuestionOptionContent) {
        this.rootView = rootView;
        this.cetQuestionOption = cetQuestionOption;
        this.cetQuestionOptionContent = cetQuestionOptionContent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanWordbaseQuestionTextOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from one and is left for the caller
        // to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanWordbaseQuestionTextOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only a source of layout params. Attaching is done below, so the returned
        // root is always the inflated option view, not the parent.
        View root = inflater.inflate(R.layout.kaoyan_wordbase_question_text_option_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanWordbaseQuestionTextOptionViewBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // cet_question_option is checked first; a missing content view is reported only once
            // the button has been found.
            id = R.id.cet_question_option;
            RoundCornerButton cetQuestionOption = rootView.findViewById(id);
            if (cetQuestionOption == null) {
                break missingId;
            }

            id = R.id.cet_question_option_content;
            TextView cetQuestionOptionContent = rootView.findViewById(id);
            if (cetQuestionOptionContent == null) {
                break missingId;
            }

            return new KaoyanWordbaseQuestionTextOptionViewBinding((ConstraintLayout) rootView,
                    cetQuestionOption, cetQuestionOptionContent);
        }
        // Reached only through a break, so id holds the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
