/*
 * Wraps an article body for a forwarding post: the layout is inflated into this view, and bind
 * hands the article to its content view.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.databinding.MomentForwardArticleViewBinding;

/**
 * The article that a post (post type 4) forwards, shown inside the post's content.
 */
public class ForwardArticleView extends FrameLayout {
    public final MomentForwardArticleViewBinding binding;

    public ForwardArticleView(Context context) {
        this(context, null);
    }

    public ForwardArticleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForwardArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached at inflation, so binding.contentView exists from construction on.
        binding = MomentForwardArticleViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(Article article) {
        // Rebuilds the inner body for the given article each time.
        binding.contentView.bind(article);
    }
}
