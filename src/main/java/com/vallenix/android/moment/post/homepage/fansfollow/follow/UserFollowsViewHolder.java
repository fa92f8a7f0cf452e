/*
 * Renders one user row: avatar, role icon, display name colored by VIP state, post count, follow
 * button and an authentication list. bind receives the item and two callbacks from the adapter.
 * The avatar opens the user's home page, and the follow button runs a login check before updating
 * itself and calling the follow callback. Rows are recycled, so each bind sets every view again,
 * including clearing the avatar listener and the name when the item has no user info.
 */
package com.vallenix.android.moment.post.homepage.fansfollow.follow;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.data.FollowItem;
import com.vallenix.android.moment.ui.FollowButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.ArticlePredicate;
import unnamed.AuthListHelper;
import unnamed.AvatarHelper;
import unnamed.FollowButtonHelper;
import unnamed.LoginHelper;
import unnamed.VipIconHelper;

public class UserFollowsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar)
    public ImageView avatar;

    @BindView(R.id.vip_icon)
    public ImageView vipIcon;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.post_count)
    public TextView postCount;

    @BindView(R.id.follow_button)
    public FollowButton followButton;

    @BindView(R.id.auth_list_view)
    public RecyclerView authListView;

    public UserFollowsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_follow_item,
                parent,
                false));

        ButterKnife.bind(this, this.itemView);
    }

    public void bind(FollowItem item,
                     ArticlePredicate<FollowItem, Boolean> followAction,
                     ArticlePredicate<FollowItem, Boolean> userHomeAction) {
        UserInfo userInfo = item.getUserInfo();
        // With null user info the avatar click, name and icons are cleared so a recycled row does
        // not keep the previous user's values.
        if (userInfo != null) {
            avatar.setOnClickListener(v -> {
                userHomeAction.apply(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            AvatarHelper.load(userInfo, avatar);
            VipIconHelper.bind(vipIcon, userInfo.getUserRole());
            name.setText(userInfo.getDisplayName());
            // The name color follows isShowVip: moment_name_vip when true, moment_name_black
            // otherwise.
            name.setTextColor(name.getContext().getResources().getColor(userInfo.isShowVip() ?
                    R.color.moment_name_vip : R.color.moment_name_black));
        } else {
            avatar.setOnClickListener(null);
            AvatarHelper.load(null, avatar);
            vipIcon.setImageDrawable(null);
            name.setText(null);
            name.setTextColor(name.getContext().getResources().getColor(R.color.moment_name_black));
        }
        // Post count with the · 动态 (posts) suffix, e.g. 5 gives "5 · 动态"; it is set even when
        // there is no user info.
        postCount.setText(String.format(Locale.CHINA, "%d · 动态", item.getPostNum()));
        // The button state is set from the relation on every bind, so a recycled row shows this
        // item's relation before any tap.
        FollowButtonHelper.bindRelation(followButton, item.getUserRelation());
        followButton.setOnClickListener(v -> {
            // a pending login prompt cancels the follow action
            boolean login = LoginHelper.promptLoginIfNeeded(v.getContext());
            if (login) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The button is updated first and then the action runs; both happen only when no login
            // prompt was shown.
            FollowButtonHelper.updateRelation(followButton, item.getUserRelation(), true);
            followAction.apply(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Called with userInfo even when it is null, the same way the avatar helper is called with
        // null in the else branch.
        AuthListHelper.bind(userInfo, authListView);
    }
}
