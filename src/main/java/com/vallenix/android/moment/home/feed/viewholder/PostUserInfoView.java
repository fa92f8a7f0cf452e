/*
 * Fills the header row of a feed post with the avatar, role icon, name, a time line, a
 * certification list, and either a follow button or a one-to-one booking entry. bindPost reads the
 * post's user info and relation, sets texts and visibility, and wires click listeners that pass
 * the post or the user id to the callbacks held in PostActions. bindFollowButton then decides
 * whether the follow button appears. showIpRegion is state kept on the view, so it must be set
 * through setShowIpRegion before bindPost for it to affect the time line.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AccountManager;
import unnamed.ArticlePredicate;
import unnamed.AuthListHelper;
import unnamed.AvatarHelper;
import unnamed.ClickLogger;
import unnamed.FollowButtonHelper;
import unnamed.LoginHelper;
import unnamed.PostActions;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.TimeFormat;
import unnamed.UserRoleIcons;

public class PostUserInfoView extends FbLinearLayout {

    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.vip_icon)
    public ImageView vipIcon;
    @BindView(R.id.one2one_booking)
    public View one2oneBookingView;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.feedback)
    public View feedbackView;
    @BindView(R.id.time)
    public TextView timeView;
    @BindView(R.id.follow_button)
    public FollowButton followButton;
    @BindView(R.id.auth_list)
    public RecyclerView authListView;

    /**
     * Read only while bindPost builds the time line, so a change takes effect at the next bind.
     */
    public boolean showIpRegion;

    public PostUserInfoView(Context context) {
        this(context, null);
    }

    public PostUserInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostUserInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view itself, so the bound children are its descendants
        // when ButterKnife looks them up on the next line.
        LayoutInflater.from(context).inflate(R.layout.moment_post_item_user_info_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Always passes false for booking, so this entry point takes the follow button path whenever
     * user info is present.
     */
    public void bind(final Post post, final PostActions actions) {
        bindPost(post, actions, false);
    }

    public void bindPost(final Post post, final PostActions actions, boolean showOneToOneBooking) {
        // Returns before touching any child, so a recycled view keeps the previous post's content
        // when the post or its user info is null.
        if (post == null || post.getUserInfo() == null) {
            return;
        }
        AvatarHelper.loadAvatar(post.getUserInfo(), avatarView);
        UserRoleIcons.bindRoleIcon(vipIcon, post.getUserInfo().getUserRole());
        nameView.setText(post.getUserInfo().getDisplayName());
        // The name is coloured by the vip flag: one colour when isShowVip is true, another
        // otherwise.
        nameView.setTextColor(nameView.getContext().getResources().getColor(
                post.getUserInfo().isShowVip() ? R.color.moment_name_vip : R.color.fbui_color_name_type2));
        // The line is the formatted issue time plus optional suffixes. With content type 6, a
        // fixed label follows after a middle dot. When showIpRegion is on and the region is
        // non-empty, a region suffix follows as well.
        StringBuilder sb = new StringBuilder();
        sb.append(TimeFormat.format(post.getIssuedTime()));
        if (post.getContentType() == 6) {
            sb.append("·").append("发表了文章");
        }
        if (showIpRegion && !TextUtils.isEmpty(post.getIpRegion())) {
            sb.append(" · 发布于").append(post.getIpRegion());
        }
        timeView.setText(sb);
        // The booking entry replaces the follow button only when the caller asks for it and the
        // author has booking enabled. In every other case the follow button branch runs.
        if (showOneToOneBooking && post.getUserInfo().isOneToOneBookingEnable) {
            followButton.setVisibility(GONE);
            one2oneBookingView.setVisibility(VISIBLE);
            one2oneBookingView.setOnClickListener((View v) -> {
                    // The teacher id is read when the click happens. It is used both as a route
                    // param and inside the entry source tag: teacher 42 gives "feeds_reserve_42".
                    long teacherId = post.getUserInfo().teacherId;
                    ClickLogger.logClick(20017073L);
                    Router.getInstance().open(one2oneBookingView.getContext(), new RouteRequest.RouteBuilder()
                        .path("/one2one/teacher/choose_time")
                        .param("teacherId", teacherId)
                        .param("entrySource", "feeds_reserve_" + teacherId)
                        .build());
                    // Each click handler in these views ends by passing the clicked view to the
                    // analytics auto-track helper, including the early-return login paths.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            followButton.setVisibility(VISIBLE);
            one2oneBookingView.setVisibility(GONE);
            // actions must be non-null here and in the avatar listener below, since their callback
            // fields are dereferenced without a check.
            bindFollowButton(post, followButton, actions.followCallback);
        }
        AuthListHelper.bind(post.getUserInfo(), authListView);

        avatarView.setOnClickListener((View v) -> {
                actions.avatarCallback.apply(post.getUserInfo().getUserId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The feedback entry is shown only when a feedback callback exists, and its click hands
        // over the whole post.
        if (actions.feedbackCallback != null) {
            feedbackView.setVisibility(VISIBLE);
            feedbackView.setOnClickListener((View v) -> {
                    actions.feedbackCallback.apply(post);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            feedbackView.setVisibility(GONE);
        }
    }

    public void hideFollowButton() {
        followButton.setVisibility(GONE);
    }

    /**
     * The button is shown only when all four conditions hold: a relation exists, its target id is
     * 0 or differs from the logged-in user's id, the author is not yet followed, and the post's
     * user is not the logged-in user. Every other case hides it.
     */
    public final void bindFollowButton(Post post, FollowButton followButton,
                                  ArticlePredicate<Post, Boolean> followCallback) {
        UserRelation relation = post.getUserRelation();
        if (relation != null
                && (relation.getTargetId() == 0 || relation.getTargetId() != AccountManager.getInstance().getUserId())) {
            // 自己动态自己不可关注
            FollowButtonHelper.bindRelation(followButton, relation);
            // If the login prompt opens, the handler stops before any state changes. Otherwise the
            // button is switched to the followed state locally, and only then is the callback told
            // about the post.
            followButton.setOnClickListener((View v) -> {
                    if (LoginHelper.promptLoginIfNeeded(v.getContext())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    FollowButtonHelper.updateRelation(followButton, relation, true);
                    followCallback.apply(post);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            // The own-post check is made again from the post's user info, because the relation
            // test above lets a target id of 0 through.
            boolean self = post.getUserInfo() != null && post.getUserInfo().getUserId() == AccountManager.getInstance().getUserId();
            // An already followed author, or the user's own post, hides the button.
            if (relation.isFollow() || self) {
                hideFollowButton();
            } else {
                showFollowButton();
            }
        } else {
            hideFollowButton();
        }
    }

    public final void showFollowButton() {
        followButton.setVisibility(VISIBLE);
    }

    public void setFollowBackgroundResource(int resId) {
        followButton.setBackgroundResource(resId);
    }

    public void setShowIpRegion(boolean showIpRegion) {
        this.showIpRegion = showIpRegion;
    }

    /**
     * Only the time text's visibility changes; its content is still rebuilt on each bind.
     */
    public void setTimeVisibility(int visibility) {
        timeView.setVisibility(visibility);
    }
}
