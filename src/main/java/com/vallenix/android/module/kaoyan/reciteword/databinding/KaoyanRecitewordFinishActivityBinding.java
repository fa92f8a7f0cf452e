/*
 * Binds the finish screen layout to typed fields. The layout is a FrameLayout root containing a
 * ConstraintLayout, two RoundCornerButtons, two ImageViews and a FrameLayout detail container.
 * inflate builds the tree and passes its root to bind. bind looks up six children in a fixed order
 * and either returns an object holding them all or throws naming the first missing one.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordFinishActivityBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoundCornerButton changeBook;

    @NonNull
    public final FrameLayout detailContainer;

    @NonNull
    public final ImageView finishCup;

    @NonNull
    public final ImageView finishText;

    @NonNull
    public final RoundCornerButton redo;

    /**
     * rootLayout is a child found by R.id.rootView. It is a different object from the rootView
     * field, which is the FrameLayout passed to bind, despite the matching id name.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public KaoyanRecitewordFinishActivityBinding(@NonNull FrameLayout rootView,
            @NonNull RoundCornerButton changeBook, @NonNull FrameLayout detailContainer,
            @NonNull ImageView finishCup, @NonNull ImageView finishText,
            @NonNull RoundCornerButton redo, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.changeBook = changeBook;
        this.detailContainer = detailContainer;
        this.finishCup = finishCup;
        this.finishText = finishText;
        this.redo = redo;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordFinishActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordFinishActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the caller gets a detached root and must add it itself. With
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_finish_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordFinishActivityBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is change_book, detail_container, finish_cup, finish_text, redo,
        // rootView. id is reassigned before each search, so a break leaves it on the first absent
        // id. If redo is missing, for example, the error names redo and the rootView lookup never
        // runs.
        missingId: {
            id = R.id.change_book;
            RoundCornerButton changeBook = (RoundCornerButton) rootView.findViewById(id);
            if (changeBook == null) {
                break missingId;
            }

            id = R.id.detail_container;
            FrameLayout detailContainer = (FrameLayout) rootView.findViewById(id);
            if (detailContainer == null) {
                break missingId;
            }

            id = R.id.finish_cup;
            ImageView finishCup = (ImageView) rootView.findViewById(id);
            if (finishCup == null) {
                break missingId;
            }

            id = R.id.finish_text;
            ImageView finishText = (ImageView) rootView.findViewById(id);
            if (finishText == null) {
                break missingId;
            }

            id = R.id.redo;
            RoundCornerButton redo = (RoundCornerButton) rootView.findViewById(id);
            if (redo == null) {
                break missingId;
            }

            // This finds a descendant with this id, not the view passed to bind. findViewById also
            // matches the view it is called on, though, so a root carrying this id would be
            // returned here, and the ConstraintLayout cast would throw ClassCastException because
            // the root is a FrameLayout.
            id = R.id.rootView;
            ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }

            return new KaoyanRecitewordFinishActivityBinding((FrameLayout) rootView, changeBook,
                    detailContainer, finishCup, finishText, redo, rootLayout);
        }
        // getResourceName converts the missing id into its package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id is not defined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
