/*
 * Fills UserFollowsViewHolder's six view fields from the row view by resource id, each checked
 * against its widget type, and nulls all six on unbind. The target is cleared first, so a second
 * unbind throws IllegalStateException before any field is touched.
 */
package com.vallenix.android.moment.post.homepage.fansfollow.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;

import unnamed.ViewBinder;

public class UserFollowsViewHolder_ViewBinding implements Unbinder {
    public UserFollowsViewHolder target;

    @UiThread
    public UserFollowsViewHolder_ViewBinding(UserFollowsViewHolder holder, View view) {
        // The holder is kept so that unbind can find the fields to clear.
        this.target = holder;
        holder.avatar = ViewBinder.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", ImageView.class);
        holder.vipIcon = ViewBinder.findRequiredViewAsType(view, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        holder.name = ViewBinder.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        holder.postCount = ViewBinder.findRequiredViewAsType(view, R.id.post_count, "field 'postCount'", TextView.class);
        holder.followButton = ViewBinder.findRequiredViewAsType(view, R.id.follow_button, "field 'followButton'", FollowButton.class);
        // The auth list is a RecyclerView nested inside the row, looked up like any other child
        // view.
        holder.authListView = ViewBinder.findRequiredViewAsType(view, R.id.auth_list_view, "field 'authListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserFollowsViewHolder target = this.target;
        // After the first unbind target is null, so a repeated call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.vipIcon = null;
        target.name = null;
        target.postCount = null;
        target.followButton = null;
        target.authListView = null;
    }
}
