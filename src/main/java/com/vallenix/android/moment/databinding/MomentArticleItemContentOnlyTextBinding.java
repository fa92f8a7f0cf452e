/*
 * Binds the text-only article item: a preface and a title with no image views. inflate creates the
 * layout detached, adds it to a parent on request, and passes the new root to bind. bind finds
 * both texts and casts the root to ConstraintLayout for getRoot.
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

import unnamed.ViewBinding2;

public final class MomentArticleItemContentOnlyTextBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up first, before the title, in this layout.
     */
    @NonNull
    public final TextView articleItemPreface;

    @NonNull
    public final TextView articleItemTitle;

    public MomentArticleItemContentOnlyTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView articleItemPreface, @NonNull TextView articleItemTitle) {
        this.rootView = rootView;
        this.articleItemPreface = articleItemPreface;
        this.articleItemTitle = articleItemTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentArticleItemContentOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no LayoutParams from its layout_ attributes, so
        // the caller must provide them when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleItemContentOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moment_article_item_content_only_text, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentArticleItemContentOnlyTextBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so it names the missing view on failure
        int id = R.id.article_item_preface;
        TextView articleItemPreface = rootView.findViewById(id);
        if (articleItemPreface != null) {
            id = R.id.article_item_title;
            TextView articleItemTitle = rootView.findViewById(id);
            if (articleItemTitle != null) {
                // Throws ClassCastException here if the root is not a ConstraintLayout, even
                // though both texts were found.
                return new MomentArticleItemContentOnlyTextBinding((ConstraintLayout) rootView,
                        articleItemPreface, articleItemTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
