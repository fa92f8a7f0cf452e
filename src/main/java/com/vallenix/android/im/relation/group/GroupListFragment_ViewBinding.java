package com.vallenix.android.im.relation.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import unnamed.g30;

public class GroupListFragment_ViewBinding implements Unbinder {
  private GroupListFragment target;

  @UiThread
  public GroupListFragment_ViewBinding(GroupListFragment fragment, View view) {
    this.target = fragment;
    fragment.allGroupCount = g30.d(view, R.id.all_group_count, "field 'allGroupCount'", TextView.class);
    fragment.addGroup = g30.d(view, R.id.add_group, "field 'addGroup'", ImageView.class);
    fragment.groupListView = g30.d(view, R.id.group_list, "field 'groupListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupListFragment target = this.target;
    if (target == null) return;
    this.target = null;
    target.allGroupCount = null;
    target.addGroup = null;
    target.groupListView = null;
  }
}
