/*
 * Binds the three-image article item: a linear container holding three ratio-fitting images, plus
 * a preface and a title. inflate creates the layout detached, attaches it to a parent only on
 * request, and passes the created root to bind. bind makes six lookups in a fixed order, stops at
 * the first missing id, and casts the root to ConstraintLayout only when all six succeed. The
 * image fields are numbered 1 to 3 to match the ids article_item_img_1 to article_item_img_3.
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

public final class MomentArticleItemContentThreeImgBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up on its own, so the container must carry an id; bind does not reach the images
     * through it but searches the whole root.
     */
    @NonNull
    public final LinearLayout articleImgContainer;

    /**
     * Each image is found from rootView, not from articleImgContainer, so an image placed outside
     * the container still binds.
     */
    @NonNull
    public final FitRatioImageView articleItemImg1;

    @NonNull
    public final FitRatioImageView articleItemImg2;

    @NonNull
    public final FitRatioImageView articleItemImg3;

    @NonNull
    public final TextView articleItemPreface;

    @NonNull
    public final TextView articleItemTitle;

    public MomentArticleItemContentThreeImgBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout articleImgContainer, @NonNull FitRatioImageView articleItemImg1, @NonNull FitRatioImageView articleItemImg2, @NonNull FitRatioImageView articleItemImg3, @NonNull TextView articleItemPreface, @NonNull TextView articleItemTitle) {
        this.rootView = rootView;
        this.articleImgContainer = articleImgContainer;
        this.articleItemImg1 = articleItemImg1;
        this.articleItemImg2 = articleItemImg2;
        this.articleItemImg3 = articleItemImg3;
        this.articleItemPreface = articleItemPreface;
        this.articleItemTitle = articleItemTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentArticleItemContentThreeImgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; getRoot() must be added to a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleItemContentThreeImgBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false regardless of attachToParent, so the result is the layout's
        // root and not the parent.
        View root = inflater.inflate(R.layout.moment_article_item_content_three_img, parent, false);
        // Needs a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentArticleItemContentThreeImgBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so it names the missing view on failure
        int id = R.id.article_img_container;
        LinearLayout articleImgContainer = rootView.findViewById(id);
        if (articleImgContainer != null) {
            id = R.id.article_item_img_1;
            FitRatioImageView articleItemImg1 = rootView.findViewById(id);
            if (articleItemImg1 != null) {
                id = R.id.article_item_img_2;
                FitRatioImageView articleItemImg2 = rootView.findViewById(id);
                if (articleItemImg2 != null) {
                    id = R.id.article_item_img_3;
                    FitRatioImageView articleItemImg3 = rootView.findViewById(id);
                    if (articleItemImg3 != null) {
                        id = R.id.article_item_preface;
                        TextView articleItemPreface = rootView.findViewById(id);
                        if (articleItemPreface != null) {
                            id = R.id.article_item_title;
                            TextView articleItemTitle = rootView.findViewById(id);
                            if (articleItemTitle != null) {
                                // The cast runs last, so a root of another type throws
                                // ClassCastException only after all six children are found.
                                return new MomentArticleItemContentThreeImgBinding((ConstraintLayout) rootView,
                                        articleImgContainer, articleItemImg1, articleItemImg2, articleItemImg3,
                                        articleItemPreface, articleItemTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
