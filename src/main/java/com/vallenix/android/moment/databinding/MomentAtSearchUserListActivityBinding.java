/*
 * Turns the at-search user list activity layout into an object holding typed references to its
 * LinearLayout root, its FrameLayout container and its SearchBar. Both inflate overloads end in
 * bind, which finds each child by id and builds the object only if every lookup succeeds. A
 * missing child ends in a NullPointerException that names the id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentAtSearchUserListActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SearchBar searchBar;

  public MomentAtSearchUserListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.container = container;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentAtSearchUserListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentAtSearchUserListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout
    // parameters. The addView below does the attaching, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.moment_at_search_user_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentAtSearchUserListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the view that was not found.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      return new MomentAtSearchUserListActivityBinding((LinearLayout) rootView, container,
          searchBar);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
