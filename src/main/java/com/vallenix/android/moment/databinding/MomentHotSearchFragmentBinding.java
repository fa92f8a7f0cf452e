/*
 * Binds the hot search section layout: a LinearLayout root with a go-more TextView and a
 * RecyclerView for the entries. inflate builds the tree and calls bind, which looks up the two
 * children in order and constructs the binding only if both exist.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentHotSearchFragmentBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView goMoreView;

  @NonNull
  public final RecyclerView listView;

  public MomentHotSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goMoreView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.goMoreView = goMoreView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentHotSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentHotSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching is left to the addView below.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.moment_hot_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentHotSearchFragmentBinding bind(@NonNull View rootView) {
    // id holds the last attempted lookup. If go_more is found but list_view is not, the exception
    // below names list_view.
    int id;
    missingId: {
      id = R.id.go_more;
      TextView goMoreView = rootView.findViewById(id);
      if (goMoreView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new MomentHotSearchFragmentBinding((LinearLayout) rootView, goMoreView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
