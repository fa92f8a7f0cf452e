/*
 * Binds the fragment's count label and list view from the inflated layout, failing through
 * findRequiredViewAsType if either view is missing or has the wrong type. unbind clears both
 * fields and drops the target.
 */
package com.vallenix.android.im.relation.conversition;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.im.R;

public class ConversationListFragment_ViewBinding implements Unbinder {
  private ConversationListFragment target;

  @UiThread
  public ConversationListFragment_ViewBinding(ConversationListFragment target, View source) {
    this.target = target;
    target.allFriendsCount = Utils.findRequiredViewAsType(source, R.id.all_friends_count, "field 'allFriendsCount'", TextView.class);
    target.friendListView = Utils.findRequiredViewAsType(source, R.id.friend_list, "field 'friendListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListFragment target = this.target;
    // A second unbind finds the target already null and returns without touching the fragment.
    if (target == null) return;
    this.target = null;
    target.allFriendsCount = null;
    target.friendListView = null;
  }
}
