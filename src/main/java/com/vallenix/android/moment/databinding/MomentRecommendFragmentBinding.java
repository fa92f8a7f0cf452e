/*
 * Binds the moment_recommend_fragment layout, whose FrameLayout root holds two TextViews, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads build the tree and hand the root
 * to bind. bind resolves the four children in a fixed order and either returns a binding with
 * every field set or throws NullPointerException naming one missing ID. Callers can therefore use
 * the fields without null checks once construction through bind succeeds.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewBinding2;

public final class MomentRecommendFragmentBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView pullRefreshTipView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout pullRefreshContainer;

  public MomentRecommendFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView hintView,
      @NonNull TextView pullRefreshTipView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout pullRefreshContainer) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.pullRefreshTipView = pullRefreshTipView;
    this.listView = listView;
    this.pullRefreshContainer = pullRefreshContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent; that keeps bind working on the layout's own root even when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_recommend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentRecommendFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    // When several views are missing, only the first in this order is reported: hint,
    // home_pull_refresh_tip, list_view, pull_refresh_container. For example, with both list_view
    // and pull_refresh_container absent, the message names list_view.
    missingId: {
      TextView hintView = rootView.findViewById(R.id.hint);
      if (hintView == null) {
        id = R.id.hint;
        break missingId;
      }

      TextView pullRefreshTipView = rootView.findViewById(R.id.home_pull_refresh_tip);
      if (pullRefreshTipView == null) {
        id = R.id.home_pull_refresh_tip;
        break missingId;
      }

      RecyclerView listView = rootView.findViewById(R.id.list_view);
      if (listView == null) {
        id = R.id.list_view;
        break missingId;
      }

      SmartRefreshLayout pullRefreshContainer = rootView.findViewById(R.id.pull_refresh_container);
      if (pullRefreshContainer == null) {
        id = R.id.pull_refresh_container;
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or ClassCastException is thrown
      // instead of the missing-ID error.
      return new MomentRecommendFragmentBinding((FrameLayout) rootView, hintView,
          pullRefreshTipView, listView, pullRefreshContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
