/*
 * Wraps the views of the kaoyan_english_exercise_options_preview_dialog layout, under a
 * ConstraintLayout root: a collapse image, three plain views named contentTop, contentView and
 * maskView, and a RecyclerView. The inflate overloads produce the tree and pass it to bind, which
 * builds the instance only when all five children are present. A missing child makes bind throw a
 * NullPointerException carrying that child's resource name.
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

public final class KaoyanEnglishExerciseOptionsPreviewDialogBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView collapseView;

    @NonNull
    public final View contentTop;

    @NonNull
    public final View contentView;

    @NonNull
    public final View maskView;

    @NonNull
    public final RecyclerView recyclerView;

    public KaoyanEnglishExerciseOptionsPreviewDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView collapseView, @NonNull View contentTop, @NonNull View contentView,
            @NonNull View maskView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.collapseView = collapseView;
        this.contentTop = contentTop;
        this.contentView = contentView;
        this.maskView = maskView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanEnglishExerciseOptionsPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent is used for layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanEnglishExerciseOptionsPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kaoyan_english_exercise_options_preview_dialog, parent, false);
        // Adding the root after inflation, rather than letting the inflater attach it, keeps root
        // pointing at the inflated layout root that bind must receive.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanEnglishExerciseOptionsPreviewDialogBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that its last value is still readable by
        // the throw after a break.
        int id;
        missingId: {
            id = R.id.collapse_view;
            ImageView collapseView = rootView.findViewById(id);
            if (collapseView == null) {
                break missingId;
            }
            id = R.id.content_top;
            View contentTop = rootView.findViewById(id);
            if (contentTop == null) {
                break missingId;
            }
            id = R.id.content_view;
            View contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.mask_view;
            View maskView = rootView.findViewById(id);
            if (maskView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // This is the only return path, reached only after all five lookups succeed, so
            // callers never get a partly bound instance from bind.
            return new KaoyanEnglishExerciseOptionsPreviewDialogBinding((ConstraintLayout) rootView, collapseView,
                    contentTop, contentView, maskView, recyclerView);
        }
        // Example: with mask_view missing but collapse_view, content_top and content_view present,
        // id equals R.id.mask_view here and recycler_view has not been searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
