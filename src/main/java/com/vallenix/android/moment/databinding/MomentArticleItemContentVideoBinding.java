/*
 * Binds the moment_article_item_content_video layout, exposing its ConstraintLayout root along
 * with the FitRatioImageView image, the title TextView and the RelativeLayout video container.
 * Both inflate overloads lead into bind, which resolves the three child views in order. It either
 * returns a fully populated binding or throws a NullPointerException naming the first missing ID.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.FitRatioImageView;

import unnamed.ViewBinding2;

public final class MomentArticleItemContentVideoBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FitRatioImageView img;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout videoContainer;

    public MomentArticleItemContentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FitRatioImageView img, @NonNull TextView title, @NonNull RelativeLayout videoContainer) {
        this.rootView = rootView;
        this.img = img;
        this.title = title;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentArticleItemContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return MomentArticleItemContentVideoBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleItemContentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is passed as false, the parent, when given, only shapes the
        // inflated root's layout params. The root is attached only through the explicit addView
        // call when attachToParent is true, which also needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_article_item_content_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MomentArticleItemContentVideoBinding.bind(root);
    }

    @NonNull
    public static MomentArticleItemContentVideoBinding bind(@NonNull View rootView) {
        // The lookup order is image, title, then video container. id tracks the current lookup, so
        // the exception message below names whichever of these was absent first.
        int id = R.id.article_item_img;
        FitRatioImageView img = rootView.findViewById(id);
        if (img != null) {
            id = R.id.article_item_title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                id = R.id.article_video_container;
                RelativeLayout videoContainer = rootView.findViewById(id);
                if (videoContainer != null) {
                    // Reached only after all three lookups succeed. The cast throws
                    // ClassCastException if the root element is not a ConstraintLayout.
                    return new MomentArticleItemContentVideoBinding((ConstraintLayout) rootView, img, title, videoContainer);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
