/*
 * Binds the moment_forward_second_article_view layout, whose ConstraintLayout root must contain a
 * view with id article_content_view. inflate produces the root and hands it to bind, which
 * performs that single lookup and reuses the root for both remaining fields.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleContentView;

import unnamed.ViewBinding;

public final class MomentForwardSecondArticleViewBinding implements ViewBinding {
    public final ArticleContentView articleContentView;
    /**
     * Not looked up by id. bind sets it to the root itself, so container and rootView always refer
     * to the same object.
     */
    public final ConstraintLayout container;
    public final ConstraintLayout rootView;

    public MomentForwardSecondArticleViewBinding(ConstraintLayout rootView, ArticleContentView articleContentView, ConstraintLayout container) {
        this.rootView = rootView;
        this.articleContentView = articleContentView;
        this.container = container;
    }

    @Override // unnamed.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MomentForwardSecondArticleViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MomentForwardSecondArticleViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the returned view is the layout root. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_forward_second_article_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MomentForwardSecondArticleViewBinding bind(View rootView) {
        String missingId;
        int id = R.id.article_content_view;
        // The only lookup. If it is absent, the exception names article_content_view and no
        // binding is made.
        ArticleContentView articleContentView = (ArticleContentView) rootView.findViewById(id);
        if (articleContentView == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            return new MomentForwardSecondArticleViewBinding((ConstraintLayout) rootView, articleContentView, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
