/*
 * Holds typed references to the views of the textbook card layout, so callers use fields instead
 * of looking views up by id. Both inflate methods build the layout and pass its root to bind, and
 * bind can also wrap a root that was inflated elsewhere. bind resolves each required child by id.
 * If any child is missing it throws a NullPointerException that names the resource, so a finished
 * binding always has every field set.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeSoutiTextbookViewBinding implements ViewBinding2 {
    /**
     * Root of the layout. bind casts it without checking its type, so the root must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final FrameLayout coverContainer;

    @NonNull
    public final View coverMask;

    /**
     * Same object as rootView. bind takes it from the root itself rather than looking up a child,
     * so no id is checked for it.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    public SoutiHomeSoutiTextbookViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cover, @NonNull FrameLayout coverContainer,
            @NonNull View coverMask, @NonNull ConstraintLayout container, @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.coverContainer = coverContainer;
        this.coverMask = coverMask;
        this.container = container;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeSoutiTextbookViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater has no container to build layout params from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiHomeSoutiTextbookViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here and the view is attached by hand below. This keeps root as
        // the layout's own root view, which bind needs; with attachToRoot true, inflate would
        // return parent instead.
        View root = inflater.inflate(R.layout.souti_home_souti_textbook_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiHomeSoutiTextbookViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cover;
            ImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.cover_container;
            FrameLayout coverContainer = rootView.findViewById(id);
            if (coverContainer == null) {
                break missingId;
            }

            id = R.id.cover_mask;
            View coverMask = rootView.findViewById(id);
            if (coverMask == null) {
                break missingId;
            }

            // Needs no null check, but a root of any other type throws ClassCastException here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new SoutiHomeSoutiTextbookViewBinding((ConstraintLayout) rootView, cover,
                    coverContainer, coverMask, container, title);
        }
        // id still holds the last id tried, which is the one that returned null. For example, if
        // cover_mask is absent, the message names cover_mask.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
