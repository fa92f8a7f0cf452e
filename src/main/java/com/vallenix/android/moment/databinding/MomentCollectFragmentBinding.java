/*
 * Binds the moment_collect_fragment layout, whose LinearLayout root holds two RecyclerViews, a
 * SmartRefreshLayout, a hint TextView, and a submit TextView alongside a FrameLayout panel.
 * Callers inflate through either inflate overload or pass an existing view to bind. bind looks up
 * six children by id in order and returns a binding only if all are found; otherwise it throws
 * with the first missing id's resource name.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewBinding2;

public final class MomentCollectFragmentBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView defaultFollowBottomSubmit;

  @NonNull
  public final FrameLayout defaultFollowBottomSubmitPanel;

  @NonNull
  public final RecyclerView defaultFollowList;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout pullRefreshContainer;

  public MomentCollectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultFollowBottomSubmit,
      @NonNull FrameLayout defaultFollowBottomSubmitPanel,
      @NonNull RecyclerView defaultFollowList, @NonNull TextView hint,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout pullRefreshContainer) {
    this.rootView = rootView;
    this.defaultFollowBottomSubmit = defaultFollowBottomSubmit;
    this.defaultFollowBottomSubmitPanel = defaultFollowBottomSubmitPanel;
    this.defaultFollowList = defaultFollowList;
    this.hint = hint;
    this.listView = listView;
    this.pullRefreshContainer = pullRefreshContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the new root. Attaching happens below
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.moment_collect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCollectFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // All six lookups search the subtree under rootView. If several ids are missing, only the
    // first in this order appears in the message, starting with default_follow_bottom_submit.
    missingId: {
      id = R.id.default_follow_bottom_submit;
      TextView defaultFollowBottomSubmit = rootView.findViewById(id);
      if (defaultFollowBottomSubmit == null) {
        break missingId;
      }

      id = R.id.default_follow_bottom_submit_panel;
      FrameLayout defaultFollowBottomSubmitPanel = rootView.findViewById(id);
      if (defaultFollowBottomSubmitPanel == null) {
        break missingId;
      }

      id = R.id.default_follow_list;
      RecyclerView defaultFollowList = rootView.findViewById(id);
      if (defaultFollowList == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.list_view;
      // list_view and default_follow_list are both RecyclerView, so the types cannot catch swapped
      // ids between them; only the layout decides which is which.
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pull_refresh_container;
      // The field type must match the layout's element class: findViewById returns a generic type,
      // and a mismatch would throw ClassCastException at this assignment.
      SmartRefreshLayout pullRefreshContainer = rootView.findViewById(id);
      if (pullRefreshContainer == null) {
        break missingId;
      }

      return new MomentCollectFragmentBinding((LinearLayout) rootView, defaultFollowBottomSubmit,
          defaultFollowBottomSubmitPanel, defaultFollowList, hint, listView, pullRefreshContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
