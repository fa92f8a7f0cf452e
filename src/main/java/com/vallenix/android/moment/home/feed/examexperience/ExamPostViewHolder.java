/*
 * RecyclerView holder for one exam-feed post, inflated from the same item layout as ExamPostView
 * without attaching to the parent, then bound by ButterKnife to its user-info and content
 * children.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.PostActionListener;

public class ExamPostViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.post_userinfo_view)
    public PostUserInfoView postUserInfoView;
    @BindView(R.id.post_content_view)
    public ExamPostContentView postContentView;

    public ExamPostViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_exam_post_item_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Post post, final PostActionListener listener) {
        // Passes true as the third argument, where ExamPostView.bindPost passes false; the post is
        // not null-checked.
        postUserInfoView.bind(post, listener, true);
        postContentView.bind(post, listener);
    }
}
