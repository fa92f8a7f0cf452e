/*
 * Binds the six views of a user search row by id into SearchUsersViewHolder's fields: avatar, VIP
 * icon, name, post count, follow button and auth list, each typed as the class passed with it.
 * Each string argument names the field that receives the result. unbind is empty, so the holder
 * keeps every view reference after it is called.
 */
package com.vallenix.android.moment.search.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;

import unnamed.ViewBinder;

public class SearchUsersViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchUsersViewHolder_ViewBinding(SearchUsersViewHolder target, View source) {
        target.avatar = ViewBinder.findViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.vipIcon = ViewBinder.findViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        target.name = ViewBinder.findViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.postCount = ViewBinder.findViewAsType(source, R.id.post_count, "field 'postCount'", TextView.class);
        target.followButton = ViewBinder.findViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
        target.authListView = ViewBinder.findViewAsType(source, R.id.auth_list_view, "field 'authListView'", RecyclerView.class);
    }

    public void unbind() {
    }
}
