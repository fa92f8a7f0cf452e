/*
 * Fills and clears the two public view fields of a BrowseArticleViewHolder. The constructor looks
 * up each view by id in source and stores it into target. unbind later drops the holder reference
 * and nulls both fields.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.article;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleContentView;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;

import unnamed.ViewBinder;

public class BrowseArticleViewHolder_ViewBinding implements Unbinder {

    private BrowseArticleViewHolder target;

    @UiThread
    public BrowseArticleViewHolder_ViewBinding(BrowseArticleViewHolder target, View source) {
        this.target = target;
        // Each lookup pairs an id with the target field it fills and the class the found view is
        // cast to.
        target.articleUserinfoView = ViewBinder.findRequiredViewAsType(source,
                R.id.article_userinfo_view, "field 'articleUserinfoView'", ArticleUserInfoView.class);
        target.articleContentView = ViewBinder.findRequiredViewAsType(source,
                R.id.article_content_view, "field 'articleContentView'", ArticleContentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowseArticleViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before the fields means a second unbind finds null and throws
            // IllegalStateException.
            this.target = null;
            target.articleUserinfoView = null;
            target.articleContentView = null;
        }
    }
}
