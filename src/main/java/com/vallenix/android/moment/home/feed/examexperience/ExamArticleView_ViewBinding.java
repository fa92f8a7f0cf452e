/*
 * Fills and clears the container, user-info and content fields of an ExamArticleView, looking each
 * up by layout id in the source view; container is fetched as a plain View, while the other two
 * are also requested as their classes. unbind nulls all three and the target reference.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;

import unnamed.ViewBinder;

public class ExamArticleView_ViewBinding implements Unbinder {

    public ExamArticleView target;

    @UiThread
    public ExamArticleView_ViewBinding(ExamArticleView target, View source) {
        this.target = target;
        target.container = ViewBinder.findRequiredView(source, R.id.container, "field 'container'");
        target.articleUserinfoView = ViewBinder.findRequiredViewAsType(source, R.id.article_userinfo_view,
                "field 'articleUserinfoView'", ArticleUserInfoView.class);
        target.articleContentView = ViewBinder.findRequiredViewAsType(source, R.id.article_content_view,
                "field 'articleContentView'", ExamArticleContentView.class);
    }

    @Override
    public void unbind() {
        ExamArticleView target = this.target;
        // Calling unbind twice throws IllegalStateException because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.articleUserinfoView = null;
        target.articleContentView = null;
    }
}
