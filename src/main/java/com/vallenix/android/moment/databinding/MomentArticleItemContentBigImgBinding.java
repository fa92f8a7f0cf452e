/*
 * Holds an article item variant with one ratio-fitting image, a preface text and a title. inflate
 * creates the layout from its own resource, adds it to a parent only on request, and gives the
 * created root to bind. bind finds the three children by id and casts the root to
 * ConstraintLayout, throwing NullPointerException for a missing child and ClassCastException for a
 * root of another type.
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

public final class MomentArticleItemContentBigImgBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A project view type; the holder only stores it and sets nothing on it.
     */
    @NonNull
    public final FitRatioImageView articleItemImg;

    @NonNull
    public final TextView articleItemPreface;

    @NonNull
    public final TextView articleItemTitle;

    public MomentArticleItemContentBigImgBinding(@NonNull ConstraintLayout rootView, @NonNull FitRatioImageView articleItemImg, @NonNull TextView articleItemPreface, @NonNull TextView articleItemTitle) {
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
    public static MomentArticleItemContentBigImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleItemContentBigImgBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so only its LayoutParams apply here; any
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.moment_article_item_content_big_img, parent, false);
        // When true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentArticleItemContentBigImgBinding bind(@NonNull View rootView) {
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
                    // This cast is what lets getRoot return ConstraintLayout without casting in
                    // every caller.
                    return new MomentArticleItemContentBigImgBinding((ConstraintLayout) rootView, articleItemImg,
                            articleItemPreface, articleItemTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
