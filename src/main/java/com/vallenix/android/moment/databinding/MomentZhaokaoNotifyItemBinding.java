/*
 * Binds a list item layout whose ConstraintLayout root holds title, date, course and region text
 * views and a regionSpace view. Either inflate overload inflates the layout resource and passes
 * the root to bind. bind looks up the five children by ID in a fixed order and throws naming the
 * first missing one. Otherwise the returned binding holds all of them.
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

public final class MomentZhaokaoNotifyItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView course;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView region;

  /**
   * Plain View, so any widget type under region_space is accepted; only its absence makes bind
   * fail.
   */
  @NonNull
  public final View regionSpace;

  @NonNull
  public final TextView title;

  public MomentZhaokaoNotifyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView course, @NonNull TextView date, @NonNull TextView region,
      @NonNull View regionSpace, @NonNull TextView title) {
    this.rootView = rootView;
    this.course = course;
    this.date = date;
    this.region = region;
    this.regionSpace = regionSpace;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentZhaokaoNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentZhaokaoNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, with a non-null parent still giving
    // it layout params. Attaching is done by hand next, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.moment_zhaokao_notify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoNotifyItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.course;
      // Each typed assignment casts the found view, so a non-TextView under course, date, region
      // or title throws ClassCastException instead of the missing-ID error.
      TextView course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.region_space;
      View regionSpace = rootView.findViewById(id);
      if (regionSpace == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new MomentZhaokaoNotifyItemBinding((ConstraintLayout) rootView, course, date, region,
          regionSpace, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
