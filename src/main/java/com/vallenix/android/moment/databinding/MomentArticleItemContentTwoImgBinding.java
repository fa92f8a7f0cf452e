/*
 * Holds typed references to the views of the moment_article_item_content_two_img layout: a
 * ConstraintLayout root, a LinearLayout image container, two FitRatioImageView images, and preface
 * and title TextViews. Callers can inflate the layout through either inflate overload, both of
 * which end in bind, or they can pass an already-inflated root to bind directly. bind looks up
 * each view by ID and throws a NullPointerException naming the first ID it cannot find, so a
 * binding that is returned has every field non-null.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.FitRatioImageView;

import unnamed.ViewBinding2;

public final class MomentArticleItemContentTwoImgBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout imgContainer;
    @NonNull
    public final FitRatioImageView img1;
    @NonNull
    public final FitRatioImageView img2;
    @NonNull
    public final TextView preface;
    @NonNull
    public final TextView title;

    public MomentArticleItemContentTwoImgBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout imgContainer, @NonNull FitRatioImageView img1, @NonNull FitRatioImageView img2, @NonNull TextView preface, @NonNull TextView title) {
        this.rootView = rootView;
        this.imgContainer = imgContainer;
        this.img1 = img1;
        this.img2 = img2;
        this.preface = preface;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the layout's outermost view, which is the same ConstraintLayout that bind cast
        // from the view it was given.
        return this.rootView;
    }

    @NonNull
    public static MomentArticleItemContentTwoImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root stays
        // detached until the caller adds it somewhere.
        return MomentArticleItemContentTwoImgBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleItemContentTwoImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent here only supplies
        // layout params and addView below does the attaching. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.moment_article_item_content_two_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MomentArticleItemContentTwoImgBinding.bind(root);
    }

    @NonNull
    public static MomentArticleItemContentTwoImgBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup, so when a view is missing and the nested checks fall
        // through, i still holds that view's ID. For example, a layout lacking article_item_img_2
        // reports that name, not article_img_container.
        int i = R.id.article_img_container;
        LinearLayout imgContainer = rootView.findViewById(i);
        if (imgContainer != null) {
            i = R.id.article_item_img_1;
            FitRatioImageView img1 = rootView.findViewById(i);
            if (img1 != null) {
                i = R.id.article_item_img_2;
                FitRatioImageView img2 = rootView.findViewById(i);
                if (img2 != null) {
                    i = R.id.article_item_preface;
                    TextView preface = rootView.findViewById(i);
                    if (preface != null) {
                        i = R.id.article_item_title;
                        TextView title = rootView.findViewById(i);
                        if (title != null) {
                            // The cast assumes the layout's root element is a ConstraintLayout,
                            // and any other root type throws ClassCastException here.
                            return new MomentArticleItemContentTwoImgBinding((ConstraintLayout) rootView, imgContainer, img1, img2, preface, title);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
