/*
 * Binds the views of the moment_comment_detail_activity layout into one holder of final
 * references. inflate builds the view tree from that layout and always ends in bind, which finds
 * four required child views by id and keeps the root as a LinearLayout. Callers can also call bind
 * directly on a tree inflated elsewhere. A missing id fails the same way on both paths.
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

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.lihang.ShadowLayout;

import unnamed.ViewBinding2;

/**
 * Every field is final and set once by the constructor, so a binding always reflects the tree it
 * was bound from.
 */
public final class MomentCommentDetailActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView input;

  @NonNull
  public final ShadowLayout resitExpiredContainer;

  @NonNull
  public final TitleBar titleBar;

  public MomentCommentDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView input,
      @NonNull ShadowLayout resitExpiredContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.input = input;
    this.resitExpiredContainer = resitExpiredContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. With attach set to
    // false, the inflater returns the inflated root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.moment_comment_detail_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCommentDetailActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.resit_expired_container;
      ShadowLayout resitExpiredContainer = rootView.findViewById(id);
      if (resitExpiredContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout. Any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new MomentCommentDetailActivityBinding((LinearLayout) rootView, container, input,
          resitExpiredContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if title_bar is absent, id still holds R.id.title_bar, and the message ends with
    // its full resource name in package:id/title_bar form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
