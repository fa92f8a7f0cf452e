/*
 * Holds one post item in the feed, made of a user info header, a content view and an actions view.
 * It passes a post and its action callbacks to all three in that order.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;

import unnamed.PostActions;

public class PostViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.post_userinfo_view)
    public PostUserInfoView postUserInfoView;
    @BindView(R.id.post_content_view)
    public PostContentView postContentView;
    @BindView(R.id.post_actions_view)
    public PostActionsView postActionsView;

    public PostViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false, because RecyclerView attaches item views to the parent
        // itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_post_item_view, parent, false));
    }

    public PostViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Post post, final PostActions actions) {
        // Passes true so the header may show the booking entry instead of the follow button when
        // the author allows booking.
        postUserInfoView.bindPost(post, actions, true);
        postContentView.bind(post, actions);
        postActionsView.bind(post, actions);
    }

    public void hideFromView() {
        // The layout may have no view with this id, so a null lookup is ignored rather than
        // hidden.
        View view = itemView.findViewById(R.id.from);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
