/*
 * Fills the five view fields of an AtUsersViewHolder by id from the given source view. It keeps no
 * reference to the holder, and unbind does nothing, so the fields stay set after unbinding.
 */
package com.vallenix.android.moment.post.create.at;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class AtUsersViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public AtUsersViewHolder_ViewBinding(AtUsersViewHolder target, View source) {
        target.avatar = ViewBinder.findViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.vipIcon = ViewBinder.findViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        target.name = ViewBinder.findViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.postCount = ViewBinder.findViewAsType(source, R.id.post_count, "field 'postCount'", TextView.class);
        target.authListView = ViewBinder.findViewAsType(source, R.id.auth_list_view, "field 'authListView'", RecyclerView.class);
    }

    /**
     * Empty: with no stored target, there is nothing to clear and no check against a second call.
     */
    @Override
    public void unbind() {
    }
}
