/*
 * Binds the home guide dialog layout: two guide images and a container frame under a FrameLayout
 * root. inflate builds the layout and calls bind. bind resolves guide_1, guide_2 and
 * guide_container in that order and throws, naming the resource of the first one not found. All
 * three are looked up from the root, so the images need not be children of guideContainer for
 * binding to succeed.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordHomeGuideDialogBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView guide1;

    @NonNull
    public final ImageView guide2;

    /**
     * Typed as FrameLayout, so the view under guide_container must be a FrameLayout or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout guideContainer;

    public KaoyanRecitewordHomeGuideDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView guide1, @NonNull ImageView guide2,
            @NonNull FrameLayout guideContainer) {
        this.rootView = rootView;
        this.guide1 = guide1;
        this.guide2 = guide2;
        this.guideContainer = guideContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordHomeGuideDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the inflater ignores the layout_ attributes on the layout's root,
        // and whoever later adds the view must provide its LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordHomeGuideDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kaoyan_reciteword_home_guide_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordHomeGuideDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup sets id first, so a break leaves the missing one. For example, if guide_2 is
        // absent, the exception names guide_2 and guide_container is not checked.
        missingId: {
            id = R.id.guide_1;
            ImageView guide1 = rootView.findViewById(id);
            if (guide1 == null) {
                break missingId;
            }

            id = R.id.guide_2;
            ImageView guide2 = rootView.findViewById(id);
            if (guide2 == null) {
                break missingId;
            }

            id = R.id.guide_container;
            FrameLayout guideContainer = rootView.findViewById(id);
            if (guideContainer == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws ClassCastException otherwise.
            return new KaoyanRecitewordHomeGuideDialogBinding((FrameLayout) rootView, guide1, guide2,
                    guideContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
