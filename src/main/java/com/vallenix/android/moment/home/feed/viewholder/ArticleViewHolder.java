package com.vallenix.android.moment.home.feed.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentArticleItemViewBinding;

import unnamed.ArticleActionMenu;

/**
 * One article in a list: its column, its content and its counts; a tap on the card opens the
 * article through the menu.
 */
public class ArticleViewHolder extends RecyclerView.ViewHolder {

    public final MomentArticleItemViewBinding binding;

    public ArticleViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_article_item_view, parent, false));
        binding = MomentArticleItemViewBinding.bind(itemView);
    }

    public void bind(Article article) {
        bind(article, null);
    }

    public void bind(Article article, ArticleActionMenu menu) {
        // A null article leaves the row as it was.
        if (article == null) {
            return;
        }
        binding.userInfoView.bind(article, menu);
        binding.contentView.bind(article);
        binding.actionsView.bind(article, menu);
        itemView.setOnClickListener(v -> {
            if (menu != null && menu.onOpenDetail != null) {
                menu.onOpenDetail.apply(article);
            }
        });
    }
}
