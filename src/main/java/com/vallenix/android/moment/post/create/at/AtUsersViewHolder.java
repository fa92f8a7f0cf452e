/*
 * Displays one user row for @ selection. The constructor inflates the item layout and binds its
 * five views, and bind fills them from a UserMainPageInfo. The name is built with the user's
 * highlight ranges in the default yellow, and the counts line shows fans and posts.
 */
package com.vallenix.android.moment.post.create.at;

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

import java.util.Locale;

import unnamed.AuthListHelper;
import unnamed.AvatarLoader;
import unnamed.HighlightHelper;
import unnamed.UserRoleIcons;

public class AtUsersViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar)
    public ImageView avatar;

    @BindView(R.id.vip_icon)
    public ImageView vipIcon;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.post_count)
    public TextView postCount;

    @BindView(R.id.auth_list_view)
    public RecyclerView authListView;

    public AtUsersViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_search_user_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(UserMainPageInfo user) {
        UserInfo commonUserInfo = user.getUserInfo();

        // With no UserInfo, the avatar, vip icon and name are cleared, so a recycled row does not
        // keep the previous user's. The counts are still updated.
        if (commonUserInfo != null) {
            AvatarLoader.load(commonUserInfo, avatar);
            UserRoleIcons.bindRoleIcon(vipIcon, commonUserInfo.getUserRole());

            SpannableStringBuilder nameText = new SpannableStringBuilder();
            // Highlights from the user info are applied to the display name, starting at offset 0
            // of the empty builder.
            HighlightHelper.appendHighlight(commonUserInfo.getHighlights(), name.getResources().getColor(R.color.yellow_default), nameText, 0, commonUserInfo.getDisplayName());
            name.setText(nameText);
        } else {
            AvatarLoader.load(null, avatar);
            vipIcon.setImageDrawable(null);
            name.setText(null);
        }

        // Example: 12 fans and 3 posts show as "12 粉丝 · 3 动态".
        postCount.setText(String.format(Locale.CHINA,
                "%d 粉丝 · %d 动态",
                user.getFanNum(),
                user.getPostNum()));

        // Called for every row, including rows with no UserInfo.
        AuthListHelper.bind(commonUserInfo, authListView);
    }

}
