/*
 * Builds the header row of a comment list under an article or a post. The row shows liked users, a
 * related block with a recommendation and/or ads, and either a comment title or a no-comment
 * message. bindArticle and bindPost read the same data from their bean and pass it to shared
 * update methods. Each update sets visibility on every branch, so a recycled holder keeps no stale
 * state. relatedRootContainer shows only when the recommend or the ad sub-block actually added a
 * view.
 */
package com.vallenix.android.moment.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.business.moment.bean.RelatedAd;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.likedusers.LikedUsersView;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.RelatedViewFactory;
import unnamed.ViewUtils;

public class CommentHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.liked_users_view)
    public LikedUsersView likedUsersView;
    @BindView(R.id.related_root_container)
    public ViewGroup relatedRootContainer;
    @BindView(R.id.related_recommend_container)
    public ViewGroup relatedRecommendContainer;
    @BindView(R.id.related_ad_container)
    public ViewGroup relatedAdContainer;
    @BindView(R.id.no_comment)
    public TextView noCommentView;
    @BindView(R.id.comment_title)
    public View commentTitleView;

    public CommentHeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_comment_header_view, parent, false));

        // A ViewHolder is not a View, so the binding runs against itemView.
        ButterKnife.bind(this, itemView);

        // The liked-users view starts hidden until updateLikedUsers finds a non-empty list.
        likedUsersView.setVisibility(View.GONE);
    }

    public void bindArticle(FbActivity activity, Article article, boolean hasComments, String pageName, Runnable addLikeAction) {
        updateLikedUsers(article.isLike(), article.getLikedUsers(), article.getLikeNum(), addLikeAction);
        updateRelated(activity, article.getRelatedObject(), pageName, article.getRelatedAds());
        updateCommentVisibility(hasComments);
    }

    public void bindPost(FbActivity activity, Post post, boolean hasComment, String pageName, Runnable addLikeAction) {
        updateLikedUsers(post.getLiked(), post.getLikedUsers(), post.getLikeNum(), addLikeAction);
        updateRelated(activity, post.getRelatedObject(), pageName, post.getRelatedAds());
        updateCommentVisibility(hasComment);
    }

    public final void updateCommentVisibility(boolean hasComments) {
        // The no-comment message and the comment title are exclusive: exactly one of them is
        // visible.
        noCommentView.setVisibility(hasComments ? View.GONE : View.VISIBLE);
        commentTitleView.setVisibility(hasComments ? View.VISIBLE : View.GONE);
    }

    public final void updateLikedUsers(boolean isLiked, List<UserInfo> likedUserList, int likeNum, Runnable addLikeAction) {
        // An empty list hides the view even when likeNum is above zero.
        if (!CollectionUtils2.isEmpty(likedUserList)) {
            likedUsersView.setVisibility(View.VISIBLE);
            likedUsersView.bindLikedUsers(isLiked, likedUserList, likeNum, addLikeAction);
        } else {
            likedUsersView.setVisibility(View.GONE);
        }
    }

    public final void updateRelated(FbActivity activity, RecommendInfo recommendInfo, String pageName, List<RelatedAd> relatedAds) {
        // Both bind calls run before the test, so each sub-container's visibility and contents are
        // refreshed whatever the other one returns.
        boolean recommendShow = bindRelatedRecommend(activity, recommendInfo, pageName);
        boolean adsShow = bindRelatedAds(activity, relatedAds);

        if (!recommendShow && !adsShow) {
            relatedRootContainer.setVisibility(View.GONE);
        } else {
            relatedRootContainer.setVisibility(View.VISIBLE);
        }
    }

    public final boolean bindRelatedAds(FbActivity activity, List<RelatedAd> relatedAds) {
        if (CollectionUtils2.isEmpty(relatedAds)) {
            relatedAdContainer.setVisibility(View.GONE);
            return false;
        }

        relatedAdContainer.setVisibility(View.VISIBLE);
        // Views from an earlier binding of this recycled holder are removed first, so ad views do
        // not pile up.
        relatedAdContainer.removeAllViews();
        RelatedViewFactory relatedViewFactory = new RelatedViewFactory(activity);

        View adView = relatedViewFactory.createAdView(relatedAds);
        // If the factory returns null, the container stays visible but empty. Returning false
        // still lets updateRelated hide the root when the recommend block is also empty.
        if (null != adView) {
            ViewUtils.addMatchWrapContent(relatedAdContainer, adView);
            return true;
        }
        return false;
    }


    public final boolean bindRelatedRecommend(FbActivity activity, RecommendInfo recommendInfo, String pageName) {
        // A null recommendInfo hides only this sub-container; the root stays visible if the ads
        // produced a view.
        if (null == recommendInfo) {
            relatedRecommendContainer.setVisibility(View.GONE);
            return false;
        }
        relatedRecommendContainer.setVisibility(View.VISIBLE);
        // Clears the previous recommendation view before adding a new one, for the same recycling
        // reason as the ad container.
        relatedRecommendContainer.removeAllViews();
        RelatedViewFactory relatedViewFactory = new RelatedViewFactory(activity);

        View recommendView = relatedViewFactory.createRecommendView(recommendInfo, pageName);
        if (null != recommendView) {
            ViewUtils.addMatchWrapContent(relatedRecommendContainer, recommendView);
            return true;
        }
        return false;
    }
}
