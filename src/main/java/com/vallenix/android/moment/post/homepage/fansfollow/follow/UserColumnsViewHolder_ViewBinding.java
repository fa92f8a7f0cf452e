/*
 * Fills UserColumnsViewHolder's avatar, name, count and follow button fields from the row view by
 * resource id, checking each against its expected widget type. unbind nulls the same fields again.
 * The target reference is dropped first, so calling unbind twice throws IllegalStateException
 * instead of clearing the fields a second time.
 */
package com.vallenix.android.moment.post.homepage.fansfollow.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;

import unnamed.ViewBinder;

public class UserColumnsViewHolder_ViewBinding implements Unbinder {
    public UserColumnsViewHolder target;

    @UiThread
    public UserColumnsViewHolder_ViewBinding(UserColumnsViewHolder holder, View view) {
        this.target = holder;
        holder.avatar = ViewBinder.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", ImageView.class);
        holder.name = ViewBinder.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        holder.interestCount = ViewBinder.findRequiredViewAsType(view, R.id.interest_count, "field 'interestCount'", TextView.class);
        // The follow button is looked up as the module's FollowButton type, so the row layout must
        // use that class for this id.
        holder.followButton = ViewBinder.findRequiredViewAsType(view, R.id.follow_button, "field 'followButton'", FollowButton.class);
    }

    @Override
    public void unbind() {
        UserColumnsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.name = null;
        target.interestCount = null;
        target.followButton = null;
    }
}
