/*
 * Fills and clears the two child-view fields of an ExamArticleViewHolder. The constructor looks
 * each view up in the source view by layout id and required class, passing a field label with the
 * lookup; unbind then drops the holder and nulls both fields so it no longer references the views.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;

import unnamed.ViewBinder;

public class ExamArticleViewHolder_ViewBinding implements Unbinder {
    public ExamArticleViewHolder target;

    @UiThread
    public ExamArticleViewHolder_ViewBinding(ExamArticleViewHolder target, View source) {
        this.target = target;
        target.articleUserinfoView = ViewBinder.findRequiredViewAsType(source, R.id.article_userinfo_view,
                "field 'articleUserinfoView'", ArticleUserInfoView.class);
        target.articleContentView = ViewBinder.findRequiredViewAsType(source, R.id.article_content_view,
                "field 'articleContentView'", ExamArticleContentView.class);
    }

    @Override
    public void unbind() {
        ExamArticleViewHolder target = this.target;
        // A second unbind throws, since the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.articleUserinfoView = null;
        target.articleContentView = null;
    }
}
