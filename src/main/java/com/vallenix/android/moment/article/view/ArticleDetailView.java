/*
 * Builds the article detail body from two inflations: first the article layout, attached to this
 * view, then the shared paging list inside its comment container. That list's RecyclerView becomes
 * listView, which drives the scroll reports and scrolling to the top.
 */
package com.vallenix.android.moment.article.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.article.scrollweb.ArticleWebView;
import com.vallenix.android.moment.databinding.MomentArticleDetailViewBinding;

/**
 * An article's detail body (moment_article_detail_view): its page, then its comments in the
 * standard paging list, which the detail's PageController binds.
 */
public class ArticleDetailView extends BaseArticleDetailView {

    public final MomentArticleDetailViewBinding binding;
    public final RecyclerView listView;
    public int scrollY;

    public ArticleDetailView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(com.vallenix.android.moment.R.layout.moment_article_detail_view, this, true);
        binding = MomentArticleDetailViewBinding.bind(this);
        // This must come after bind, because commentContainer comes from the binding; list_view is
        // then looked up across this whole view.
        inflater.inflate(com.vallenix.android.paging.R.layout.load_list_view, binding.commentContainer, true);
        listView = findViewById(com.vallenix.android.paging.R.id.list_view);
    }

    @Override
    public ArticleWebView getArticleWebView() {
        return binding.articleWebView;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // scrollY is the running sum of the list's dy since the listener was added; for
                // example, scrolls of 30 and then -10 report 30 and then 20.
                scrollY += dy;
                listener.onScroll(scrollY);
            }
        });
    }

    @Override
    public void scrollToTop() {
        listView.scrollToPosition(0);
    }

    public void setCommentViewVisibility(boolean visible) {
        binding.commentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
