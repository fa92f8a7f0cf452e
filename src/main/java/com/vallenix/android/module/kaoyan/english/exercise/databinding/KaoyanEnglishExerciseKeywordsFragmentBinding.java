/*
 * Gives typed access to the views of the kaoyan_english_exercise_keywords_fragment layout, under a
 * ConstraintLayout root: a close image, a nested ConstraintLayout for content, a mask view and a
 * RecyclerView. Callers get an instance from inflate, which inflates and then calls bind, or from
 * bind on an existing tree. bind either returns a fully populated instance or throws.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseKeywordsFragmentBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View mask;

    @NonNull
    public final RecyclerView recyclerView;

    public KaoyanEnglishExerciseKeywordsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeBtn, @NonNull ConstraintLayout contentLayout, @NonNull View mask,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.contentLayout = contentLayout;
        this.mask = mask;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same object bind received as its root, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanEnglishExerciseKeywordsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanEnglishExerciseKeywordsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kaoyan_english_exercise_keywords_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanEnglishExerciseKeywordsFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById also checks rootView itself, so a root carrying one of these ids would
            // be matched before any child.
            id = R.id.close_btn;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.mask;
            View mask = rootView.findViewById(id);
            if (mask == null) {
                break missingId;
            }
            // recycler_view is looked up last, so it is reported only when the three earlier
            // children are present.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            return new KaoyanEnglishExerciseKeywordsFragmentBinding((ConstraintLayout) rootView, closeBtn,
                    contentLayout, mask, recyclerView);
        }
        // getResourceName turns the numeric id back into its package:type/name form, for example
        // package:id/recycler_view when the list is missing, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
