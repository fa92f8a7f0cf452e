/*
 * Inflates or wraps one answer item: a ConstraintLayout root holding a title TextView, an entry
 * TextView and a RecyclerView for answers. inflate delegates to bind, which resolves the three
 * children in a fixed order and returns the binding or throws for the first absent one. No adapter
 * or layout manager is set on the RecyclerView here, so whoever holds the binding must supply
 * them.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeSoutiAnswerItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView answerContainer;

    @NonNull
    public final TextView entry;

    @NonNull
    public final TextView title;

    public SoutiHomeSoutiAnswerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView answerContainer, @NonNull TextView entry, @NonNull TextView title) {
        this.rootView = rootView;
        this.answerContainer = answerContainer;
        this.entry = entry;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeSoutiAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attach false, so parent only supplies layout params. When
     * attachToParent is true the root is added explicitly, which requires a non-null parent.
     */
    @NonNull
    public static SoutiHomeSoutiAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.souti_home_souti_answer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiHomeSoutiAnswerItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.answer_container;
            RecyclerView answerContainer = rootView.findViewById(id);
            if (answerContainer == null) {
                break missingId;
            }

            id = R.id.entry;
            TextView entry = rootView.findViewById(id);
            if (entry == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups succeed. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException rather than the
            // missing-view message.
            return new SoutiHomeSoutiAnswerItemBinding((ConstraintLayout) rootView, answerContainer, entry, title);
        }
        // For example, if answer_container is found but entry is not, id holds entry's id and
        // title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
