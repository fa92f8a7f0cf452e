/*
 * Holds one post row of the browse history. The constructor inflates the row layout and binds the
 * user-info and content views. bind then passes the post and the same action menu to both views.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.post;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.PostActionMenu;

public class BrowsePostViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.post_userinfo_view)
    public PostUserInfoView postUserInfoView;

    @BindView(R.id.post_content_view)
    public BrowsePostContentView postContentView;

    public BrowsePostViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_browse_post_item_view, parent, false));
        ButterKnife.bind(BrowsePostViewHolder.this, itemView);
    }

    /**
     * Nothing here checks post for null, so callers must pass a non-null post, since the content
     * view reads its content type. The content view also rebuilds its children on every call.
     */
    public void bind(final Post post, final PostActionMenu actionMenu) {
        postUserInfoView.bind(post, actionMenu);
        postContentView.bind(post, actionMenu);
    }
}
