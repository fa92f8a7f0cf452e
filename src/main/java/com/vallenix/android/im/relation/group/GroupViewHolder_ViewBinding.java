/*
 * Fills the six annotated view fields of GroupViewHolder from its item view by id.
 */
package com.vallenix.android.im.relation.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.im.R;

public class GroupViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public GroupViewHolder_ViewBinding(GroupViewHolder holder, View view) {
    holder.checkView = Utils.findRequiredViewAsType(view, R.id.check, "field 'checkView'", ImageView.class);
    holder.expandArrow = Utils.findRequiredViewAsType(view, R.id.expand_arrow, "field 'expandArrow'", ImageView.class);
    holder.groupName = Utils.findRequiredViewAsType(view, R.id.group_name, "field 'groupName'", TextView.class);
    // divide_line and group_title are bound as plain View, so they need no particular widget type.
    holder.divideLine = Utils.findRequiredView(view, R.id.divide_line, "field 'divideLine'");
    holder.groupTitle = Utils.findRequiredView(view, R.id.group_title, "field 'groupTitle'");
    holder.friendListView = Utils.findRequiredViewAsType(view, R.id.friend_list, "field 'friendListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
