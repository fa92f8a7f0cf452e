/*
 * Binds the little-image article item layout. It holds the same three children, image, preface and
 * title, under the same ids and lookup order as the big-image binding, and differs only in which
 * layout resource inflate reads. inflate builds the layout detached, attaches it to a parent only
 * when asked, and hands the new root to bind. bind returns the holder only when all three ids
 * resolve and the root is a ConstraintLayout.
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

public final class MomentArticleItemContentLittleImgBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Shares the id article_item_img with the big-image and only-image layouts, so the same lookup
     * code serves each.
     */
    @NonNull
    public final FitRatioImageView articleItemImg;

    @NonNull
    public final TextView articleItemPreface;

    @NonNull
    public final TextView articleItemTitle;

    public MomentArticleItemContentLittleImgBinding(@NonNull ConstraintLayout rootView, @NonNull FitRatioImageView articleItemImg, @NonNull TextView articleItemPreface, @NonNull TextView articleItemTitle) {
        this.rootView = rootView;
        this.articleItemImg = articleItemImg;
        this.articleItemPreface = articleItemPreface;
        this.articleItemTitle = articleItemTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentArticleItemContentLittleImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller adds getRoot() to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleItemContentLittleImgBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moment_article_item_content_little_img, parent, false);
        // A null parent with attach true reaches addView and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentArticleItemContentLittleImgBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so it names the missing view on failure
        int id = R.id.article_item_img;
        FitRatioImageView articleItemImg = rootView.findViewById(id);
        if (articleItemImg != null) {
            id = R.id.article_item_preface;
            TextView articleItemPreface = rootView.findViewById(id);
            if (articleItemPreface != null) {
                id = R.id.article_item_title;
                TextView articleItemTitle = rootView.findViewById(id);
                if (articleItemTitle != null) {
                    // A root of any other view type throws ClassCastException here, after all
                    // lookups have passed.
                    return new MomentArticleItemContentLittleImgBinding((ConstraintLayout) rootView, articleItemImg,
                            articleItemPreface, articleItemTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
