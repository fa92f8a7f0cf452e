/*
 * Renders one article row of the browse history. The constructor inflates the row layout and binds
 * the user-info and content fields. bind needs those fields, so it passes the article and menu to
 * both views and makes the whole row open the article's detail.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.article;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleContentView;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArticleActionMenu;

public class BrowseArticleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.article_userinfo_view)
    public ArticleUserInfoView articleUserinfoView;

    @BindView(R.id.article_content_view)
    public ArticleContentView articleContentView;

    public BrowseArticleViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_browse_article_item_view, parent, false));
        ButterKnife.bind(BrowseArticleViewHolder.this, itemView);
    }

    public void bind(final Article article, final ArticleActionMenu actionMenu) {
        // A null article returns early, so the row keeps whatever a recycled view last showed.
        if (article == null) {
            return;
        }
        articleUserinfoView.bind(article, actionMenu);
        articleContentView.bind(article);
        itemView.setOnClickListener(v -> {
            // actionMenu is read when the row is tapped, so it must be non-null by then. A missing
            // onOpenDetail only skips navigation, and the click is still reported to SensorsData.
            if (actionMenu.onOpenDetail != null) {
                actionMenu.onOpenDetail.apply(article);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
