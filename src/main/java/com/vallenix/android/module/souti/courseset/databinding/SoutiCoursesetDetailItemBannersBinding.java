/*
 * Binds the souti_courseset_detail_item_banners layout, a ConstraintLayout root with a CardView
 * named bannerContainer and an ImageCycleView named banners, to final fields. inflate always goes
 * through bind, which looks up both ids and throws if either is missing. Callers therefore get
 * either a complete binding or an exception naming the absent view.
 */
package com.vallenix.android.module.souti.courseset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.courseset.R;
import com.vallenix.android.module.souti.temp.banner.view.ImageCycleView;

import unnamed.ViewBinding2;

public final class SoutiCoursesetDetailItemBannersBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView bannerContainer;

    @NonNull
    public final ImageCycleView banners;

    public SoutiCoursesetDetailItemBannersBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView bannerContainer, @NonNull ImageCycleView banners) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.banners = banners;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiCoursesetDetailItemBannersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add getRoot() to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiCoursesetDetailItemBannersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the root itself, which bind needs.
        // Attachment, when asked for, happens by addView on the next step.
        View root = inflater.inflate(R.layout.souti_courseset_detail_item_banners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiCoursesetDetailItemBannersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // bannerContainer is checked before banners, so if both are missing the error names
            // bannerContainer.
            id = R.id.banner_container;
            CardView bannerContainer = rootView.findViewById(id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.banners;
            ImageCycleView banners = rootView.findViewById(id);
            if (banners == null) {
                break missingId;
            }

            return new SoutiCoursesetDetailItemBannersBinding((ConstraintLayout) rootView,
                    bannerContainer, banners);
        }
        // Resolves the failed id to its resource name so the thrown message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
