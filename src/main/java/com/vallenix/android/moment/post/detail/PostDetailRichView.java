/*
 * Renders a post in a web view, keyed by the post's id, and keeps the view in step with its host's
 * lifecycle. loadPost registers the view as an observer when the context is a MarkRenderer, starts
 * the page load and logs the view event. The three annotated methods then pass resume, pause and
 * destroy through to the web view.
 */
package com.vallenix.android.moment.post.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.article.scrollweb.ArticleWebView;
import com.vallenix.android.moment.post.richpost.logevent.LogEventLogic;

import unnamed.LifecycleObserver;
import unnamed.MarkRenderer;
import unnamed.OnLifecycleEvent;

public class PostDetailRichView extends ArticleWebView implements LifecycleObserver {

    public PostDetailRichView(Context context) {
        super(context);
    }

    public PostDetailRichView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostDetailRichView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * recPage is used only for LogEventLogic; imgBaseUrl, callback and lazyLoadImages go straight
     * to loadPage.
     */
    public void loadPost(Post post, String imgBaseUrl, ArticleWebView.PageLoadListener callback, boolean lazyLoadImages, String recPage) {
        if (getContext() instanceof MarkRenderer) {
            // 每次添加时先移除，防止重复添加
            ((MarkRenderer) getContext()).getLifecycle().removeObserver(this);
            ((MarkRenderer) getContext()).getLifecycle().addObserver(this);
        }

        super.loadPage(post.getId(), imgBaseUrl, callback, lazyLoadImages);

        LogEventLogic.log(post, recPage);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onHostResume() {
        onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onHostPause() {
        onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        destroy();
    }
}
