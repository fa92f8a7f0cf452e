package com.vallenix.android.moment.article.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.article.scrollweb.ArticleWebView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The body of the article detail: the article's page with its comment list under it. The list's
 * views carry the paging ids (list_view, pull_refresh_container, loading, hint) that the detail's
 * PageController binds.
 */
public abstract class BaseArticleDetailView extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int y);
    }

    /** The comment the page was opened at (0: none). */
    public long pendingPosition;

    public BaseArticleDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public abstract ArticleWebView getArticleWebView();

    /** Reports how far the body has scrolled, in pixels. */
    public abstract void setOnScrollListener(OnScrollListener listener);

    /** Brings the comments' first row into view. */
    public abstract void scrollToTop();

    public void setPendingPosition(long commentId) {
        this.pendingPosition = commentId;
    }

    public void setupVideoContainer(FbActivity activity, android.view.View contentView, android.view.ViewGroup fullScreenView) {
        getArticleWebView().setupVideoContainer(activity, contentView, fullScreenView);
    }

    /** Loads the article's page; a locked (member) article starts at two thirds of the screen. */
    public void loadArticle(FbActivity activity, Article article, String contentUrl,
                            ArticleWebView.PageLoadListener listener, boolean needLockContent) {
        getArticleWebView().loadPage(article.getId(), contentUrl, listener, needLockContent);
    }

    /** Tells the page's audio player the new speed. */
    public void setPlayRate(float rate) {
        getArticleWebView().loadUrl(String.format(
                "javascript:if (window['hybridAudioListener']) hybridAudioListener.onPlayRateChange('%s');", rate));
    }

    public void disablePullToRefresh() {
        PtrFrameLayout refresh = findViewById(com.vallenix.android.paging.R.id.pull_refresh_container);
        if (refresh != null) {
            refresh.setEnabled(false);
            refresh.setPullToRefresh(false);
        }
    }
}
