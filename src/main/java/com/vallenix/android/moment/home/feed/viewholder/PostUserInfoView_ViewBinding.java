/*
 * Looks up the eight child views of a PostUserInfoView by the same ids its @BindView fields name,
 * and assigns each one to the matching public field. The constructor is marked for the UI thread
 * and needs source to already contain the inflated layout. Each lookup carries a description
 * string naming the field it fills.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;

import unnamed.ViewBinder;

public class PostUserInfoView_ViewBinding implements Unbinder {
    /**
     * Keeps a reference to the view whose fields this binding filled.
     */
    public PostUserInfoView target;

    @UiThread
    public PostUserInfoView_ViewBinding(PostUserInfoView target, View source) {
        this.target = target;

        target.avatarView = ViewBinder.findViewAs(source, R.id.avatar, "field 'avatarView'", ImageView.class);
        target.vipIcon = ViewBinder.findViewAs(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        target.nameView = ViewBinder.findViewAs(source, R.id.name, "field 'nameView'", TextView.class);
        // The feedback and booking views are declared as plain View, so they use the untyped
        // lookup rather than a class-checked one.
        target.feedbackView = ViewBinder.findView(source, R.id.feedback, "field 'feedbackView'");
        target.timeView = ViewBinder.findViewAs(source, R.id.time, "field 'timeView'", TextView.class);
        target.followButton = ViewBinder.findViewAs(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
        target.one2oneBookingView = ViewBinder.findView(source, R.id.one2one_booking, "field 'one2oneBookingView'");
        target.authListView = ViewBinder.findViewAs(source, R.id.auth_list, "field 'authListView'", RecyclerView.class);
    }

    /**
     * Empty, so unbinding leaves every assigned field and the target reference in place.
     */
    @Override
    public void unbind() {
    }
}
