/*
 * Wires the two public fields of BrowsePostViewHolder to views found by id in source, and nulls
 * them on unbind.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.post;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.ViewBinder;

public class BrowsePostViewHolder_ViewBinding implements Unbinder {

    private BrowsePostViewHolder target;

    @UiThread
    public BrowsePostViewHolder_ViewBinding(BrowsePostViewHolder target, View source) {
        this.target = target;
        target.postUserInfoView = ViewBinder.findRequiredViewAsType(source,
                R.id.post_userinfo_view, "field 'postUserInfoView'", PostUserInfoView.class);
        // The view under post_content_view must be a BrowsePostContentView for this typed lookup
        // to fit the field.
        target.postContentView = ViewBinder.findRequiredViewAsType(source,
                R.id.post_content_view, "field 'postContentView'", BrowsePostContentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowsePostViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Target is cleared before the fields, so a second unbind finds null and throws
            // IllegalStateException.
            this.target = null;
            target.postUserInfoView = null;
            target.postContentView = null;
        }
    }
}
