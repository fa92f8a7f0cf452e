/*
 * Wraps the article body for a forward of a forward: the layout is inflated into this view, and
 * bind passes the article to its articleContentView.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.databinding.MomentForwardSecondArticleViewBinding;

/**
 * The article that a forwarded post itself forwards, shown inside the forward's card.
 */
public class ForwardSecondArticleView extends FrameLayout {
    public final MomentForwardSecondArticleViewBinding binding;

    public ForwardSecondArticleView(Context context) {
        this(context, null);
    }

    public ForwardSecondArticleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForwardSecondArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this at inflation, so the binding's views are ready before any bind.
        binding = MomentForwardSecondArticleViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(Article article) {
        // All content rendering happens in the inner view; this class adds only the wrapper
        // layout.
        binding.articleContentView.bind(article);
    }
}
