/*
 * Gives typed access to the mp4_quality_switch_view layout: its ConstraintLayout root and one
 * required LinearLayout child. inflate creates the layout and passes the root to bind, which looks
 * up the child by ID. It then casts the root, which it exposes under two fields. A missing child
 * makes bind throw with the ID's resource name, and a root of another type throws
 * ClassCastException.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class Mp4QualitySwitchViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout backgroundContainer;

    /**
     * container is the root view itself rather than a child, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    public Mp4QualitySwitchViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout backgroundContainer, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.backgroundContainer = backgroundContainer;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Mp4QualitySwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Mp4QualitySwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag stays false so inflate returns this layout's root rather than the
        // parent, with layout params from the parent. addView then attaches it when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.mp4_quality_switch_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Mp4QualitySwitchViewBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // Only one child is looked up, so background_container is the only ID the thrown message
        // can name.
        missingId: {
            id = R.id.background_container;
            LinearLayout backgroundContainer = rootView.findViewById(id);
            if (backgroundContainer == null) {
                break missingId;
            }

            // The root needs no ID lookup. It is cast directly and throws ClassCastException if it
            // is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new Mp4QualitySwitchViewBinding((ConstraintLayout) rootView, backgroundContainer,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
