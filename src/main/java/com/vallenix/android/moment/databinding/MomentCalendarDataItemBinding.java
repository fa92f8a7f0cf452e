/*
 * Binds the moment_calendar_data_item layout, which has a ShadowConstraintLayout root and six
 * looked-up children: text views for course, date, region and title, an enroll-status
 * RoundCornerButton, and a plain region spacer view. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and pass it to bind. bind resolves the six ids in a
 * fixed order and throws with the first missing id's resource name, so every field of a returned
 * binding is non-null.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class MomentCalendarDataItemBinding implements ViewBinding2 {
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final TextView course;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundCornerButton enrollStatus;

  @NonNull
  public final TextView region;

  @NonNull
  public final View regionSpace;

  @NonNull
  public final TextView title;

  public MomentCalendarDataItemBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull TextView course, @NonNull TextView date, @NonNull RoundCornerButton enrollStatus,
      @NonNull TextView region, @NonNull View regionSpace, @NonNull TextView title) {
    this.rootView = rootView;
    this.course = course;
    this.date = date;
    this.enrollStatus = enrollStatus;
    this.region = region;
    this.regionSpace = regionSpace;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCalendarDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCalendarDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the new root rather than parent. The root still
    // receives layout params built from a non-null parent.
    View root = inflater.inflate(R.layout.moment_calendar_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCalendarDataItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order matters only for the error: with both region and title missing, region is checked
    // first, so the message names region.
    missingId: {
      id = R.id.course;
      TextView course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.enroll_status;
      RoundCornerButton enrollStatus = rootView.findViewById(id);
      if (enrollStatus == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.region_space;
      // Typed as plain View, so the spacer may be any view class in the layout.
      View regionSpace = rootView.findViewById(id);
      if (regionSpace == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a ShadowConstraintLayout.
      return new MomentCalendarDataItemBinding((ShadowConstraintLayout) rootView, course, date,
          enrollStatus, region, regionSpace, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
