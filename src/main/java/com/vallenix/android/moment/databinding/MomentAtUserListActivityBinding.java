/*
 * Builds typed references to the at-user list activity layout: a LinearLayout root, a FrameLayout
 * container and a SearchBar. Inflating goes through bind, which checks the children in a fixed
 * order, container and then search_bar. It stops at the first child that is absent and reports
 * that child's id in a NullPointerException.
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

public final class MomentAtUserListActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SearchBar searchBar;

  public MomentAtUserListActivityBinding(@NonNull LinearLayout rootView,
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
  public static MomentAtUserListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentAtUserListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so parent is used only for layout parameters. The
    // child is added manually afterwards, so attachToParent true with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.moment_at_user_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentAtUserListActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any failed lookup jumps past the return with id
    // still set to the missing child.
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

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new MomentAtUserListActivityBinding((LinearLayout) rootView, container, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
