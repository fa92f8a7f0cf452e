/*
 * Builds a comment action bar with an input field, a comment count and like, favorite and share
 * buttons. The bar inflates its layout into itself in onInflate and binds the views there. Each
 * setter takes the current state and a listener; a null listener hides the like, favorite or share
 * button. Like and share clicks check login first and skip the caller's listener when the login
 * prompt is shown. Every wrapped click is passed to SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package com.vallenix.android.moment.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.LikeAnimUtils;
import unnamed.LoginHelper;

public class CommentActionsView extends FbLinearLayout {

    @BindView(R.id.input)
    public TextView inputView;
    @BindView(R.id.action_container)
    public ViewGroup actionContainer;
    @BindView(R.id.comment_btn)
    public ImageView commentBtn;
    @BindView(R.id.comment_count)
    public TextView commentCountView;
    @BindView(R.id.share_btn)
    public ImageView shareBtn;
    @BindView(R.id.like_btn)
    public ImageView likeBtn;
    @BindView(R.id.like_anim_view)
    public ImageView likeAnimView;
    @BindView(R.id.favorite_btn)
    public ImageView favoriteBtn;

    public CommentActionsView(Context context) {
        super(context);
    }

    public CommentActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.onInflate(context, inflater, attrs);

        // Passing attachToRoot as true adds the layout's children under this view.
        // ButterKnife.bind must come after the inflate, because it finds the views by id among
        // those children.
        inflater.inflate(R.layout.moment_comment_actions_view, this, true);
        ButterKnife.bind(this);
    }

    public void setCommentCount(int commentCount, View.OnClickListener commentListener) {
        // A zero or negative count hides the number. 999 shows as "999" and 1000 shows as "999+".
        if(commentCount <= 0) {
            commentCountView.setVisibility(View.GONE);
        } else {
            commentCountView.setVisibility(View.VISIBLE);
            commentCountView.setText(commentCount > 999 ? "999+" : String.valueOf(commentCount));
        }
        // The icon and the count share one listener, so a tap on either opens the comments. The
        // listener is set even while the count is hidden.
        commentBtn.setOnClickListener(commentListener);
        commentCountView.setOnClickListener(commentListener);
    }

    public void setFavoriteListener(boolean isFavorite, View.OnClickListener favoriteListener) {
        if (null == favoriteListener) {
            favoriteBtn.setVisibility(View.GONE);
        } else {
            favoriteBtn.setVisibility(View.VISIBLE);
            favoriteBtn.setImageResource(isFavorite ? R.drawable.moment_actions_favorite_pressed : R.drawable.moment_actions_favorite_normal);
            favoriteBtn.setOnClickListener(favoriteListener);
        }
    }

    public void setInputHint(String inputHint, Runnable clickInputAction) {
        inputView.setHint(inputHint);
        // clickInputAction is run with no null check, so it must be non-null for the input tap to
        // work.
        inputView.setOnClickListener((view) -> {
            clickInputAction.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setInputContent(String inputContent) {
        inputView.setText(inputContent);
    }

    public void setLikeListener(boolean isLiked, View.OnClickListener likeListener) {
        if (null == likeListener) {
            likeBtn.setVisibility(View.GONE);
        } else {
            likeBtn.setVisibility(View.VISIBLE);
            likeBtn.setImageResource(isLiked ? R.drawable.moment_actions_like_pressed : R.drawable.moment_actions_like_normal);
            likeBtn.setOnClickListener((view) -> {
                // When promptLoginIfNeeded returns true, the click is still tracked, but the
                // animation and the like listener are skipped.
                if(LoginHelper.promptLoginIfNeeded(view.getContext())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // isLiked is captured when this setter runs, so the animation plays only for a
                // like from the not-liked state. The caller must call setLikeListener again after
                // the state changes to keep the icon and the animation correct.
                if (!isLiked) {
                    LikeAnimUtils.playLikeAnimation(likeAnimView, null);
                }
                likeListener.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    public void setShareListener(View.OnClickListener shareListener) {
        if(null == shareListener) {
            shareBtn.setVisibility(View.GONE);
        } else {
            shareBtn.setVisibility(View.VISIBLE);
            shareBtn.setOnClickListener((view) -> {
                // Sharing has the same login gate: when the prompt is shown, shareListener is not
                // called.
                if(LoginHelper.promptLoginIfNeeded(view.getContext())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                shareListener.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
