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

  @UiThread
  public GroupListFragment_ViewBinding(GroupListFragment fragment, View view) {
    fragment.allGroupCount = g30.d(view, R.id.all_group_count, "field 'allGroupCount'", TextView.class);
    fragment.addGroup = g30.d(view, R.id.add_group, "field 'addGroup'", ImageView.class);
    fragment.groupListView = g30.d(view, R.id.group_list, "field 'groupListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
