/*
 * Displays one user search result: avatar, role icon, highlighted name, fan and post counts, a
 * follow button and an auth list. The constructor inflates the row layout and binds its views.
 * bind then fills them from a UserMainPageInfo, sends avatar and follow taps to the two predicates
 * the caller supplies, and tracks each click for analytics.
 */
package com.vallenix.android.moment.search.user;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.ArticlePredicate;
import unnamed.AuthListHelper;
import unnamed.AvatarHelper;
import unnamed.FollowButtonHelper;
import unnamed.HighlightHelper;
import unnamed.UserRoleIcons;

public class SearchUsersViewHolder extends RecyclerView.ViewHolder {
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

    public SearchUsersViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_search_user_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Binds one user row. When userInfo is null, the avatar click listener, avatar, VIP icon and
     * name are cleared.
     */
    public void bind(UserMainPageInfo info,
                     ArticlePredicate<UserMainPageInfo, Boolean> followPredicate,
                     ArticlePredicate<UserMainPageInfo, Boolean> clickPredicate) {
        // info itself must not be null; only its user info may be missing.
        UserInfo userInfo = info.getUserInfo();

        if (userInfo != null) {
            avatar.setOnClickListener(view -> {
                clickPredicate.apply(info);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            AvatarHelper.loadAvatar(userInfo, avatar);
            UserRoleIcons.bindRoleIcon(vipIcon, userInfo.getUserRole());
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            int color = name.getResources().getColor(R.color.yellow_default);
            // Appends the display name with the search highlight ranges drawn in the default
            // yellow colour.
            HighlightHelper.appendHighlight(userInfo.getHighlights(), color, stringBuilder, 0, userInfo.getDisplayName());
            name.setText(stringBuilder);
        } else {
            avatar.setOnClickListener(null);
            AvatarHelper.loadAvatar(null, avatar);
            vipIcon.setImageDrawable(null);
            name.setText(null);
        }
        // For 12 fans and 3 posts the text reads "12 粉丝 · 3 动态"; this line and the follow button
        // setup also run when userInfo is null.
        postCount.setText(String.format(Locale.CHINA, "%d 粉丝 · %d 动态", info.getFanNum(), info.getPostNum()));
        FollowButtonHelper.bindRelation(followButton, info.getUserRelation());


        followButton.setOnClickListener(view -> {
            // The button switches to its new state at once, before followPredicate runs, so the
            // tap shows without waiting for the relation change.
            FollowButtonHelper.updateRelation(followButton, info.getUserRelation(), true);
            followPredicate.apply(info);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // userInfo is passed as it is, null included.
        AuthListHelper.bind(userInfo, authListView);

    }

}
