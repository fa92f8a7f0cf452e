/*
 * Builds the second article body variant, whose scroll reports and scrolling to the comments both
 * go through its NestedScrollView rather than through the comment list.
 */
package com.vallenix.android.moment.article.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.vallenix.android.moment.article.scrollweb.ArticleWebView;
import com.vallenix.android.moment.databinding.MomentArticleZhaokaoDetailViewBinding;

/**
 * A zhaokao (recruitment) article's detail body (moment_article_zhaokao_detail_view): its banner,
 * page and position info in one nested scroll, then its comments in the standard paging list.
 */
public class ArticleZhaokaoDetailView extends BaseArticleDetailView {

    public final MomentArticleZhaokaoDetailViewBinding binding;

    public ArticleZhaokaoDetailView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = MomentArticleZhaokaoDetailViewBinding.inflateInto(inflater, this);
        inflater.inflate(com.vallenix.android.paging.R.layout.load_list_view, binding.commentContainer, true);
    }

    @Override
    public ArticleWebView getArticleWebView() {
        return binding.webView;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The cast selects NestedScrollView's own listener among the overloads, because the lambda
        // would also fit View.OnScrollChangeListener. y is the absolute scroll offset and is
        // passed on unchanged.
        binding.nestedScrollView.setOnScrollChangeListener(
                (androidx.core.widget.NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> listener.onScroll(y));
    }

    @Override
    public void scrollToTop() {
        // Scrolls to the comment container's top offset within its parent.
        binding.nestedScrollView.scrollTo(0, binding.commentContainer.getTop());
    }
}
