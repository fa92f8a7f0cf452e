/*
 * Gives typed access to the views of the load_list_view layout. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id and either returns a binding
 * that holds them all or throws, naming the first id it could not find. The root must be a
 * FrameLayout, because bind casts it.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.paging.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinding2;

/**
 * Holds the views of the load_list_view layout: the pull-to-refresh container with the list, the
 * loading view and the hint.
 */
public final class LoadListViewBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PtrFrameLayout pullRefreshContainer;

  public LoadListViewBinding(@NonNull FrameLayout rootView, @NonNull TextView hint,
      @NonNull RecyclerView listView, @NonNull ProgressBar loading,
      @NonNull PtrFrameLayout pullRefreshContainer) {
    this.rootView = rootView;
    this.hint = hint;
    this.listView = listView;
    this.loading = loading;
    this.pullRefreshContainer = pullRefreshContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added to the parent by hand afterwards, so bind
    // gets the inflated root rather than the parent that an attaching inflate would return. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.load_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadListViewBinding bind(@NonNull View rootView) {
    // id holds the id being checked, so after a break the error names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pull_refresh_container;
      PtrFrameLayout pullRefreshContainer = rootView.findViewById(id);
      if (pullRefreshContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new LoadListViewBinding((FrameLayout) rootView, hint, listView, loading,
          pullRefreshContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
