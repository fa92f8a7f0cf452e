/*
 * Binds layout moment_expandable_vertical_text, exposing its ConstraintLayout root and its content
 * and expand text views as final fields. inflate creates the tree and hands it to bind, which
 * resolves content_view and then expand_view. The constructor stores its arguments without checks.
 * A failed lookup ends in a NullPointerException whose message carries that id's resource name.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentExpandableVerticalTextBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView expandView;

  public MomentExpandableVerticalTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentView, @NonNull TextView expandView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.expandView = expandView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentExpandableVerticalTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentExpandableVerticalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_expandable_vertical_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentExpandableVerticalTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_view;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.expand_view;
      TextView expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      return new MomentExpandableVerticalTextBinding((ConstraintLayout) rootView, contentView,
          expandView);
    }
    // For example, if content_view is found but expand_view is not, id still holds
    // R.id.expand_view here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
