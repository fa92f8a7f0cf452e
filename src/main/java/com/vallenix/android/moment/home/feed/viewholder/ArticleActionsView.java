/*
 * Fills an article card's foot from an Article: the counts as text, the like state as the like
 * view's selected state, and a comment tap passed to the menu's onComment.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentArticleItemActionsViewBinding;

import unnamed.ArticleActionMenu;

/**
 * The foot of an article card: its like and comment counts (a word in place of a zero count); a
 * tap on the comments opens them.
 */
public class ArticleActionsView extends FrameLayout {

    public MomentArticleItemActionsViewBinding binding;

    public ArticleActionsView(Context context) {
        this(context, null);
    }

    public ArticleActionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout's views to this FrameLayout, so that bind(this) can find them among
        // its children.
        LayoutInflater.from(context).inflate(R.layout.moment_article_item_actions_view, this);
        binding = MomentArticleItemActionsViewBinding.bind(this);
    }

    public void bind(Article article, ArticleActionMenu menu) {
        // A positive count shows as digits, so 12 shows "12"; zero or below shows the word.
        binding.likeCountView.setText(article.getLikeNum() > 0 ? String.valueOf(article.getLikeNum()) : "赞");
        // Selected marks the like as given, for the view's state-dependent look.
        binding.likeCountView.setSelected(article.isLike());
        binding.commentCountView.setText(article.getCommentNum() > 0 ? String.valueOf(article.getCommentNum()) : "评论");
        // Articles carry no read count.
        binding.readCountView.setVisibility(View.GONE);
        // Replaced on each bind, so a reused card acts on its current article; with no menu or no
        // onComment the tap does nothing.
        binding.commentCountView.setOnClickListener(v -> {
            if (menu != null && menu.onComment != null) {
                menu.onComment.apply(article);
            }
        });
    }
}
