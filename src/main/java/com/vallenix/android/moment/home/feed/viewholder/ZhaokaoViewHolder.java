/*
 * Holds one ZhaokaoView for a RecyclerView row and forwards bind and showLightDivider to it.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.R;

import unnamed.ArticleActionMenu;

public class ZhaokaoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.zhaokao_view)
    public ZhaokaoView zhaokaoView;

    public ZhaokaoViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.moment_zhaokao_item_view_holder, parent, false));
        // Runs after super so that itemView exists when zhaokaoView is looked up.
        ButterKnife.bind(this, itemView);
    }

    public void bind(Article article, ArticleActionMenu actionMenu, boolean isLight) {
        zhaokaoView.bind(article, actionMenu, isLight);
    }

    public void showLightDivider() {
        zhaokaoView.showLightDivider();
    }
}
