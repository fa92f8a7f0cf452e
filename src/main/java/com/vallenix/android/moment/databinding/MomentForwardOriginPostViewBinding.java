/*
 * Binds layout moment_forward_origin_post_view: a ConstraintLayout root that is also exposed as
 * container, a LinearLayout content container, and a text view with id origin_post_removed. bind
 * finds content_container, then casts the root, then finds origin_post_removed. inflate builds the
 * tree and calls bind. Which child is shown is left to callers.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentForwardOriginPostViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Same object as rootView, since both come from the one root reference.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView removedView;

  public MomentForwardOriginPostViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ConstraintLayout container,
      @NonNull TextView removedView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.container = container;
    this.removedView = removedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentForwardOriginPostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentForwardOriginPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_forward_origin_post_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentForwardOriginPostViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing content_container is reported by name
      // before any root type check, while a wrong root type throws ClassCastException before
      // origin_post_removed is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.origin_post_removed;
      TextView removedView = rootView.findViewById(id);
      if (removedView == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held as container.
      return new MomentForwardOriginPostViewBinding((ConstraintLayout) rootView, contentContainer,
          container, removedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
