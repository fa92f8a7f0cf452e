/*
 * One post row in search results. The parent-based constructor inflates the row layout and
 * delegates to the itemView constructor, which binds the user-info, content and action sub-views.
 * bindPost hands the same Post and PostActions to all three sub-views, so every click in the row
 * reaches the same set of handlers.
 */
package com.vallenix.android.moment.search.post;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostActionsView;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.PostActions;

public class SearchPostViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.post_userinfo_view)
    public PostUserInfoView postUserInfoView;

    @BindView(R.id.post_content_view)
    public SearchPostContentView postContentView;

    @BindView(R.id.post_actions_view)
    public PostActionsView postActionsView;

    public SearchPostViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public SearchPostViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false, as RecyclerView requires for item views.
        this(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.moment_search_post_item_view, parent, false));
    }

    public void bindPost(Post post, PostActions actions) {
        // The user-info view receives an extra true flag that the other two views do not.
        postUserInfoView.bindPost(post, actions, true);
        postContentView.bind(post, actions);
        postActionsView.bind(post, actions);
    }

}
