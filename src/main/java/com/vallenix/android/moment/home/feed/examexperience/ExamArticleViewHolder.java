/*
 * RecyclerView holder that shows one exam-feed article from the same item layout ExamArticleView
 * uses, binding only the user-info and content children. bind fills both children and sets a click
 * on the item view that calls the menu's open-detail callback and then reports the click for
 * tracking.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArticleActionMenu;

public class ExamArticleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.article_userinfo_view)
    public ArticleUserInfoView articleUserinfoView;
    @BindView(R.id.article_content_view)
    public ExamArticleContentView articleContentView;

    public ExamArticleViewHolder(ViewGroup parent) {
        // Inflates against the parent so its layout params apply, but without attaching, since
        // RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_exam_article_item_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Article article, final ArticleActionMenu listener) {
        // A null article leaves the holder showing whatever it was last bound to, click listener
        // included.
        if (article == null) {
            return;
        }
        articleUserinfoView.bind(article, listener);
        articleContentView.bind(article);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && listener.onOpenDetail != null) {
                    listener.onOpenDetail.apply(article);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
