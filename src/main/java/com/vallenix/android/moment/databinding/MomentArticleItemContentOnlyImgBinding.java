/*
 * Binds the image-only article item: one ratio-fitting image and a preface, with no title, so bind
 * checks just two ids. inflate creates the layout detached, optionally attaches it to a parent,
 * and passes the created root to bind. bind casts that root to ConstraintLayout once both children
 * are found.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.FitRatioImageView;

import unnamed.ViewBinding2;

public final class MomentArticleItemContentOnlyImgBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same id as the image in the other image variants, so code reading articleItemImg works with
     * each of them.
     */
    @NonNull
    public final FitRatioImageView articleItemImg;

    @NonNull
    public final TextView articleItemPreface;

    public MomentArticleItemContentOnlyImgBinding(@NonNull ConstraintLayout rootView, @NonNull FitRatioImageView articleItemImg, @NonNull TextView articleItemPreface) {
        this.rootView = rootView;
        this.articleItemImg = articleItemImg;
        this.articleItemPreface = articleItemPreface;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentArticleItemContentOnlyImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleItemContentOnlyImgBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate: parent only supplies LayoutParams, and the returned view is the
        // layout's own root.
        View root = inflater.inflate(R.layout.moment_article_item_content_only_img, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentArticleItemContentOnlyImgBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so it names the missing view on failure
        int id = R.id.article_item_img;
        FitRatioImageView articleItemImg = rootView.findViewById(id);
        if (articleItemImg != null) {
            id = R.id.article_item_preface;
            TextView articleItemPreface = rootView.findViewById(id);
            if (articleItemPreface != null) {
                // The cast follows both successful lookups, so a wrong root type surfaces as
                // ClassCastException, not as a missing-view message.
                return new MomentArticleItemContentOnlyImgBinding((ConstraintLayout) rootView, articleItemImg,
                        articleItemPreface);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
