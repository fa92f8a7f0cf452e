/*
 * Binds the fragment's three annotated view fields to views in its layout by id, and clears them
 * again on unbind.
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

public class GroupListFragment_ViewBinding implements Unbinder {
  private GroupListFragment target;

  @UiThread
  public GroupListFragment_ViewBinding(GroupListFragment fragment, View view) {
    this.target = fragment;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    fragment.allGroupCount = Utils.findRequiredViewAsType(view, R.id.all_group_count, "field 'allGroupCount'", TextView.class);
    fragment.addGroup = Utils.findRequiredViewAsType(view, R.id.add_group, "field 'addGroup'", ImageView.class);
    fragment.groupListView = Utils.findRequiredViewAsType(view, R.id.group_list, "field 'groupListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupListFragment target = this.target;
    // A second unbind finds target already null and returns, so the fields are cleared only once.
    if (target == null) return;
    this.target = null;
    target.allGroupCount = null;
    target.addGroup = null;
    target.groupListView = null;
  }
}
