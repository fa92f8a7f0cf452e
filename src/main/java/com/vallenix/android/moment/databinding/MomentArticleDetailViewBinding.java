/*
 * Holds the article detail screen's app bar, web view and comment container in final fields, so
 * callers reach them without repeated lookups. inflate places the layout's views inside a
 * caller-supplied parent and then passes that parent to bind. bind finds the three views by id and
 * builds the holder, or throws with the resource name of the first view it could not find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.article.scrollweb.ArticleWebView;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.ViewBinding2;

public final class MomentArticleDetailViewBinding implements ViewBinding2 {
    /**
     * The view that bind searched; after inflate this is the parent passed in, not a view created
     * from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final ArticleWebView articleWebView;

    @NonNull
    public final FrameLayout commentContainer;

    public MomentArticleDetailViewBinding(@NonNull View rootView, @NonNull AppBarLayout appbarLayout, @NonNull ArticleWebView articleWebView, @NonNull FrameLayout commentContainer) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.articleWebView = articleWebView;
        this.commentContainer = commentContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentArticleDetailViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, two-argument inflate attaches the inflated views to it, so
        // bind(parent) searches the parent's whole subtree and getRoot returns the parent itself.
        inflater.inflate(R.layout.moment_article_detail_view, parent);
        return bind(parent);
    }

    @NonNull
    public static MomentArticleDetailViewBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up id, so it names the missing view on failure
        int id = R.id.appbar_layout;
        AppBarLayout appbarLayout = rootView.findViewById(id);
        if (appbarLayout != null) {
            id = R.id.article_web_view;
            ArticleWebView articleWebView = rootView.findViewById(id);
            if (articleWebView != null) {
                id = R.id.comment_container;
                FrameLayout commentContainer = rootView.findViewById(id);
                if (commentContainer != null) {
                    return new MomentArticleDetailViewBinding(rootView, appbarLayout, articleWebView, commentContainer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
