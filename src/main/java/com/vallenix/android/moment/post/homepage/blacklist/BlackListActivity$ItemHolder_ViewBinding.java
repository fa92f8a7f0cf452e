/*
 * Fills the four view fields of a blacklist row holder from its inflated row view: the avatar
 * image, the nickname and post-count text views, and the unblock view. Each is found by its id,
 * with the field name passed as its label.
 */
package com.vallenix.android.moment.post.homepage.blacklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public final class BlackListActivity$ItemHolder_ViewBinding implements Unbinder {
    @UiThread
    public BlackListActivity$ItemHolder_ViewBinding(BlackListActivity.ItemHolder itemHolder, View view) {
        itemHolder.avatar = ViewBinder.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", ImageView.class);
        itemHolder.nick = ViewBinder.findRequiredViewAsType(view, R.id.nick, "field 'nick'", TextView.class);
        itemHolder.postNum = ViewBinder.findRequiredViewAsType(view, R.id.post_num, "field 'postNum'", TextView.class);
        // The unblock view is bound as a plain View with no type, because the holder only sets a
        // click listener on it.
        itemHolder.unblock = ViewBinder.findRequiredView(view, R.id.unblock, "field 'unblock'");
    }

    @Override
    public void unbind() {
    }
}
