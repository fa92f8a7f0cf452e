/*
 * Binds a CoordinatorLayout root and three children found by ID: an AppBarLayout, a FrameLayout
 * and a LinearLayout. The inflate overloads build the tree and hand it to bind, which looks up the
 * children, fails fast with a NullPointerException on the first missing one, and otherwise
 * constructs the binding. The root is exposed twice, as rootView and as rootCoordinator, and both
 * fields hold the same object.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.moment.R;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.ViewBinding2;

public final class MomentPostDetailViewBinding implements ViewBinding2 {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final LinearLayout postContainer;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  public MomentPostDetailViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout commentContainer,
      @NonNull LinearLayout postContainer, @NonNull CoordinatorLayout rootCoordinator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commentContainer = commentContainer;
    this.postContainer = postContainer;
    this.rootCoordinator = rootCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPostDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPostDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as this layout's root while
    // giving it params suited to parent; it is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_post_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPostDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order appbar_layout, comment_container, post_container; the first absent one
    // ends the block with id set to it.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.comment_container;
      FrameLayout commentContainer = (FrameLayout) rootView.findViewById(id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.post_container;
      LinearLayout postContainer = (LinearLayout) rootView.findViewById(id);
      if (postContainer == null) {
        break missingId;
      }

      // rootCoordinator is not looked up by ID: it is the root cast again, so this step cannot
      // take the missing-view path, though a root that is not a CoordinatorLayout throws
      // ClassCastException.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      return new MomentPostDetailViewBinding((CoordinatorLayout) rootView, appBarLayout,
          commentContainer, postContainer, rootCoordinator);
    }
    // This is reached only through a break, and id then holds the ID of the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
