/*
 * Binds the question_ubb_select_menu layout: a LinearLayout root containing three TextViews for
 * copy, copy-to-note and highlight. The inflate overloads inflate the layout and then call bind.
 * bind checks the three ids in order and either returns a fully populated binding or throws naming
 * the first missing view.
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

public final class QuestionUbbSelectMenuBinding implements ViewBinding2 {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView copy;
    @NonNull
    public final TextView copyToNote;
    @NonNull
    public final TextView highlight;

    public QuestionUbbSelectMenuBinding(@NonNull LinearLayout root, @NonNull TextView copy,
                                 @NonNull TextView copyToNote, @NonNull TextView highlight) {
        this.root = root;
        this.copy = copy;
        this.copyToNote = copyToNote;
        this.highlight = highlight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static QuestionUbbSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionUbbSelectMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false returns the menu root itself. Attaching is then done
        // separately and only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.question_ubb_select_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionUbbSelectMenuBinding bind(@NonNull View rootView) {
        int id;
        // A single labeled block serves the three lookups. A null result breaks out with id still
        // set to the id just tried, for example copy_to_note when copy was found and that one was
        // not.
        missingId: {
            id = R.id.copy;
            TextView copy = rootView.findViewById(id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.copy_to_note;
            TextView copyToNote = rootView.findViewById(id);
            if (copyToNote == null) {
                break missingId;
            }

            id = R.id.highlight;
            TextView highlight = rootView.findViewById(id);
            if (highlight == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after copy, copy_to_note and highlight have
            // all been found.
            return new QuestionUbbSelectMenuBinding((LinearLayout) rootView, copy, copyToNote, highlight);
        }
        // Reached only when a lookup failed. The exception text ends with that child's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
