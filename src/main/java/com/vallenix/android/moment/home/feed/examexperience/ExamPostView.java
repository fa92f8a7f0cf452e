/*
 * Standalone layout for one exam-feed post: inflateContent inflates the post item layout into this
 * view and binds the container, user-info and content children, and the other methods forward to
 * those children. bindPost and every setter dereference a child field, so inflateContent must have
 * run first. Unlike ExamPostViewHolder, which passes true, bindPost passes false as the third
 * argument of the user-info bind.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.PostActionListener;

public class ExamPostView extends FbLinearLayout {
    @BindView(R.id.container)
    public View container;
    @BindView(R.id.post_userinfo_view)
    public PostUserInfoView postUserInfoView;
    @BindView(R.id.post_content_view)
    public ExamPostContentView postContentView;

    public ExamPostView(Context context) {
        super(context);
    }

    public ExamPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateContent(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.moment_exam_post_item_view, this);
        ButterKnife.bind(this);
    }

    /**
     * No null check: the post and listener go to both children as given, user info first.
     */
    public void bindPost(Post post, PostActionListener listener) {
        postUserInfoView.bind(post, listener, false);
        postContentView.bind(post, listener);
    }

    public void setContentColor(int contentColor) {
        postContentView.setContentColor(contentColor);
    }

    public void setContainerBackground(Drawable background) {
        container.setBackground(background);
    }

    public void setFollowBackgroundResource(int color) {
        postUserInfoView.setFollowBackgroundResource(color);
    }

    /**
     * A value of 0 or less makes the content view fall back to three lines.
     */
    public void setMaxContentLines(int maxLines) {
        postContentView.setMaxContentLines(maxLines);
    }

    public void setTimeVisibility(int visibility) {
        postUserInfoView.setTimeVisibility(visibility);
    }
}
