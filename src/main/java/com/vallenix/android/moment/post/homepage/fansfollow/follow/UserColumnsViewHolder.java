/*
 * Renders one column row: name, follower count, avatar image and interest state. It also wires the
 * follow button and the whole row to callbacks supplied by the adapter. The holder inflates its
 * own layout and binds its fields when constructed. bind may then run again each time the row is
 * reused, replacing both click listeners.
 */
package com.vallenix.android.moment.post.homepage.fansfollow.follow;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Column;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.ArticlePredicate;
import unnamed.FollowButtonHelper;
import unnamed.ImageLoader;
import unnamed.TypedRequestBuilder;

public class UserColumnsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar)
    public ImageView avatar;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.interest_count)
    public TextView interestCount;

    @BindView(R.id.follow_button)
    public FollowButton followButton;

    public UserColumnsViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_column_item,
                parent,
                false));

        ButterKnife.bind(this, this.itemView);
    }

    public void bind(Column column, ArticlePredicate<Column, Boolean> onClick, ArticlePredicate<Column, Boolean> onFollowClick) {
        name.setText(column.getName());
        // Count with the 人关注 (people following) suffix, e.g. 12 gives "12人关注"; Locale.CHINA fixes
        // the digit format.
        interestCount.setText(String.format(Locale.CHINA, "%d人关注", column.getInterestNum()));
        ImageLoader.with(itemView.getContext())
                .load(column.getIcon())
                .apply(new TypedRequestBuilder().asAvatar())
                .into(avatar);
        FollowButtonHelper.bindInterest(followButton, column.isInterest());
        // Listeners are replaced on each bind, so a recycled row calls back with its current
        // column rather than a previous one; the callbacks' Boolean results are ignored.
        followButton.setOnClickListener(v -> {
            onFollowClick.apply(column);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        itemView.setOnClickListener(v -> {
            onClick.apply(column);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
