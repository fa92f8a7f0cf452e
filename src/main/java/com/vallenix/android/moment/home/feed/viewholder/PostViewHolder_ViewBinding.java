/*
 * Assigns the header, content and actions views of a post item to PostViewHolder's fields by id,
 * using class-checked lookups. The constructor is marked for the UI thread, and unbind releases
 * nothing.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class PostViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PostViewHolder_ViewBinding(PostViewHolder target, View source) {
        target.postUserInfoView = ViewBinder.findViewAs(source, R.id.post_userinfo_view,
                "field 'postUserInfoView'", PostUserInfoView.class);
        target.postContentView = ViewBinder.findViewAs(source, R.id.post_content_view,
                "field 'postContentView'", PostContentView.class);
        target.postActionsView = ViewBinder.findViewAs(source, R.id.post_actions_view,
                "field 'postActionsView'", PostActionsView.class);
    }

    @Override
    public void unbind() {
    }
}
