/*
 * Binds the book-list dialog layout, exposing its guide image and its root ConstraintLayout. bind
 * checks only the guide image by ID. The container field is not looked up but is the same object
 * as rootView, so both fields refer to one view.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordBookListDialogBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView guideImg;

    @NonNull
    public final ConstraintLayout container;

    public KaoyanRecitewordBookListDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView guideImg, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.guideImg = guideImg;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordBookListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static KaoyanRecitewordBookListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kaoyan_reciteword_book_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordBookListDialogBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // This is the only required child; if it is missing, the block exits and the exception
            // message names guide_img.
            id = R.id.guide_img;
            ImageView guideImg = rootView.findViewById(id);
            if (guideImg == null) {
                break missingId;
            }

            // container needs no lookup because the layout root itself plays that role; getRoot
            // and container return the same instance.
            ConstraintLayout container = (ConstraintLayout) rootView;
            return new KaoyanRecitewordBookListDialogBinding((ConstraintLayout) rootView, guideImg,
                    container);
        }

        // getResourceName turns the integer ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
