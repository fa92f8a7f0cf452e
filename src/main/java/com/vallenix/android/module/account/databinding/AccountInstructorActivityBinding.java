/*
 * Keeps typed references to the five required children of the account_instructor_activity layout,
 * together with its ConstraintLayout root. Either inflate overload creates the view tree and
 * passes its root to bind, and callers that already hold a root can call bind directly. bind
 * builds the object only after every lookup succeeds; otherwise it throws, naming the first id it
 * could not find.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding2;

public final class AccountInstructorActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionArea;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final SVGAImageView actionView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView skip;

  public AccountInstructorActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionArea, @NonNull TextView actionText,
      @NonNull SVGAImageView actionView, @NonNull ImageView background, @NonNull TextView skip) {
    this.rootView = rootView;
    this.actionArea = actionArea;
    this.actionText = actionText;
    this.actionView = actionView;
    this.background = background;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInstructorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInstructorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done by hand below, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.account_instructor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInstructorActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the shared error path, with id still set to
    // the failing id; for example, if action_text is absent, the message names R.id.action_text.
    missingId: {
      id = R.id.action_area;
      FrameLayout actionArea = rootView.findViewById(id);
      if (actionArea == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.action_view;
      SVGAImageView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new AccountInstructorActivityBinding((ConstraintLayout) rootView, actionArea,
          actionText, actionView, background, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
