package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentPostItemActionsViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.LikeAnimUtils;
import unnamed.LoginHelper;
import unnamed.PostActions;

/**
 * The foot of a post row: its forward, comment and like counts (a word in place of a zero count).
 * A tap on a count runs its handler; a like shows at once, the handler sends it.
 */
public class PostActionsView extends FrameLayout {

    public MomentPostItemActionsViewBinding binding;

    public PostActionsView(Context context) {
        this(context, null);
    }

    public PostActionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.moment_post_item_actions_view, this);
        binding = MomentPostItemActionsViewBinding.bind(this);
    }

    public void bind(Post post, PostActions actions) {
        setCount(binding.forwardCountView, post.getForwardNum(), "转发");
        binding.forwardCountView.setOnClickListener(v -> {
            if (actions.forwardCallback != null) {
                actions.forwardCallback.apply(post);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        setCount(binding.commentCountView, post.getCommentNum(), "评论");
        binding.commentCountView.setOnClickListener(v -> {
            if (actions.commentCallback != null) {
                actions.commentCallback.apply(post);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        setCount(binding.likeCountView, post.getLikeNum(), "赞");
        binding.likeCountView.setSelected(post.getLiked());
        binding.likeCountView.setOnClickListener(v -> {
            // A logged-out tap only asks to log in.
            if (LoginHelper.promptLoginIfNeeded(v.getContext())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!post.getLiked()) {
                LikeAnimUtils.playLikeAnimation(binding.likeAnimView, binding.likeCountView);
            }
            // Shown from the state before the tap (10 liked shows 9); the handler's answer
            // updates the post itself.
            binding.likeCountView.setSelected(!post.getLiked());
            setCount(binding.likeCountView, post.getLikeNum() + (post.getLiked() ? -1 : 1), "赞");
            if (actions.likeCallback != null) {
                actions.likeCallback.apply(post);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private static void setCount(TextView view, int count, String word) {
        view.setText(count > 0 ? String.valueOf(count) : word);
    }
}
