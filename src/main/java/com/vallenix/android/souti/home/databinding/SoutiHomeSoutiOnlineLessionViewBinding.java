/*
 * Binds the souti_home_souti_online_lession_view layout: an ImageView inside a CardView plus title
 * and subtitle TextViews, under a ConstraintLayout root that is also exposed as container. inflate
 * builds the view tree and delegates to bind. bind resolves the children in a fixed order and
 * returns the binding or throws, naming the first missing one.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeSoutiOnlineLessionViewBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CardView imageContainer;

    /**
     * The same object as rootView: bind assigns it by casting the root, with no id lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    public SoutiHomeSoutiOnlineLessionViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image, @NonNull CardView imageContainer, @NonNull ConstraintLayout container,
            @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.imageContainer = imageContainer;
        this.container = container;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeSoutiOnlineLessionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiHomeSoutiOnlineLessionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; the explicit addView below attaches the
        // root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.souti_home_souti_online_lession_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks image, image_container, sub_title and title in that order, leaving id on the first
     * one not found.
     */
    @NonNull
    public static SoutiHomeSoutiOnlineLessionViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_container;
            CardView imageContainer = rootView.findViewById(id);
            if (imageContainer == null) {
                break missingId;
            }

            // This step does no lookup and leaves id unchanged. The cast throws ClassCastException
            // only after image and image_container were found, before sub_title and title are
            // checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.sub_title;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new SoutiHomeSoutiOnlineLessionViewBinding((ConstraintLayout) rootView, image, imageContainer, container, subTitle, title);
        }
        // For example, if sub_title is absent, id holds sub_title's id and title is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
