/*
 * Binds layout moment_extra_content to four child views: a go label, a subtitle, a title and an
 * icon. Its ConstraintLayout root also serves as the container field. bind first casts the root,
 * then resolves extra_go, extra_subtitle, extra_title and icon in that order, stopping at the
 * first id that yields null. Both inflate overloads route through the same bind.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentExtraContentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the single root reference.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView goView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  /**
   * Does not check its arguments; code that builds one directly takes on the non-null guarantee
   * that bind otherwise provides.
   */
  public MomentExtraContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView goView, @NonNull TextView subtitleView,
      @NonNull TextView titleView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.container = container;
    this.goView = goView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentExtraContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentExtraContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_extra_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentExtraContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing child can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.extra_go;
      TextView goView = rootView.findViewById(id);
      if (goView == null) {
        break missingId;
      }

      id = R.id.extra_subtitle;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.extra_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all four children were found. If only
      // extra_title is absent, the first two lookups succeed and the message names extra_title.
      id = R.id.icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      return new MomentExtraContentBinding((ConstraintLayout) rootView, container, goView,
          subtitleView, titleView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
