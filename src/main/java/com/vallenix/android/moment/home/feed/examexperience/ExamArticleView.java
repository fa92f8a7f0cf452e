/*
 * Standalone layout for one exam-feed article: it inflates the article item layout into itself,
 * binds the user-info and content children, and wires a click on the whole view to the menu's
 * open-detail callback. onInflate must have run before bindArticle or the setters, because the
 * child fields are filled only by ButterKnife.bind there.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArticleActionMenu;

public class ExamArticleView extends FbLinearLayout {
    @BindView(R.id.container)
    public View container;
    @BindView(R.id.article_userinfo_view)
    public ArticleUserInfoView articleUserinfoView;
    @BindView(R.id.article_content_view)
    public ExamArticleContentView articleContentView;

    public ExamArticleView(Context context) {
        super(context);
    }

    public ExamArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.moment_exam_article_item_view, this);
        ButterKnife.bind(this);
    }

    /**
     * A null article returns at once, leaving the previous user info, content and click listener
     * in place.
     */
    public void bindArticle(final Article article, final ArticleActionMenu listener) {
        if (article == null) {
            return;
        }
        articleUserinfoView.bind(article, listener);
        articleContentView.bind(article);
        // The listener captures this article, so binding again replaces it and a click opens the
        // latest bound article.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null menu or a null onOpenDetail skips the callback, yet the click is still
                // reported to the tracking helper below.
                if (listener != null && listener.onOpenDetail != null) {
                    listener.onOpenDetail.apply(article);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setContainerBackground(Drawable background) {
        container.setBackground(background);
    }

    public void setFollowBackgroundResource(int color) {
        articleUserinfoView.setFollowBackgroundResource(color);
    }
}
