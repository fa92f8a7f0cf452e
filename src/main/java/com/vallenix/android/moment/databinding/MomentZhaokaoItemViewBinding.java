/*
 * Binds a list item layout with a LinearLayout root. The root holds an avatar and a feedback
 * image, the name, title, date, course, region, recruitNum and properJob text views, and an
 * enroll_status RoundCornerButton. It also holds a ConstraintLayout job container and four
 * children typed only as View. The inflate overloads inflate the layout resource and pass the root
 * to bind. bind looks up all fifteen children by ID in declaration order and builds the binding
 * from them. The first one not found stops the lookup with a NullPointerException naming its ID.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class MomentZhaokaoItemViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView course;

  /**
   * Typed as plain View, so any widget under course_space satisfies the lookup; the same holds for
   * divider, dividerLight and regionSpace.
   */
  @NonNull
  public final View courseSpace;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerLight;

  @NonNull
  public final RoundCornerButton enrollStatus;

  @NonNull
  public final ImageView feedback;

  /**
   * The view under job_container must be a ConstraintLayout, since the typed lookup in bind casts
   * it.
   */
  @NonNull
  public final ConstraintLayout jobContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView properJob;

  @NonNull
  public final TextView recruitNum;

  @NonNull
  public final TextView region;

  @NonNull
  public final View regionSpace;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given without checks; bind checks each child for null before calling it.
   */
  public MomentZhaokaoItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView course, @NonNull View courseSpace, @NonNull TextView date,
      @NonNull View divider, @NonNull View dividerLight, @NonNull RoundCornerButton enrollStatus,
      @NonNull ImageView feedback, @NonNull ConstraintLayout jobContainer, @NonNull TextView name,
      @NonNull TextView properJob, @NonNull TextView recruitNum, @NonNull TextView region,
      @NonNull View regionSpace, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.course = course;
    this.courseSpace = courseSpace;
    this.date = date;
    this.divider = divider;
    this.dividerLight = dividerLight;
    this.enrollStatus = enrollStatus;
    this.feedback = feedback;
    this.jobContainer = jobContainer;
    this.name = name;
    this.properJob = properJob;
    this.recruitNum = recruitNum;
    this.region = region;
    this.regionSpace = regionSpace;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentZhaokaoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentZhaokaoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so it returns the inflated root while a non-null parent
    // still provides layout params. The manual addView that follows needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.moment_zhaokao_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoItemViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      // findViewById is generic, so each assignment casts to the declared type; a view of another
      // type under that ID throws ClassCastException rather than being reported as missing.
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.course;
      TextView course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.course_space;
      View courseSpace = rootView.findViewById(id);
      if (courseSpace == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_light;
      View dividerLight = rootView.findViewById(id);
      if (dividerLight == null) {
        break missingId;
      }

      id = R.id.enroll_status;
      // RoundCornerButton comes from com.vallenix.android.ui. A different widget type under
      // enroll_status fails the assignment with ClassCastException.
      RoundCornerButton enrollStatus = rootView.findViewById(id);
      if (enrollStatus == null) {
        break missingId;
      }

      id = R.id.feedback;
      ImageView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.job_container;
      ConstraintLayout jobContainer = rootView.findViewById(id);
      if (jobContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.proper_job;
      TextView properJob = rootView.findViewById(id);
      if (properJob == null) {
        break missingId;
      }

      id = R.id.recruit_num;
      TextView recruitNum = rootView.findViewById(id);
      if (recruitNum == null) {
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

      // Reached only when all fifteen lookups found a view; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new MomentZhaokaoItemViewBinding((LinearLayout) rootView, avatar, course, courseSpace,
          date, divider, dividerLight, enrollStatus, feedback, jobContainer, name, properJob,
          recruitNum, region, regionSpace, title);
    }
    // For example, with avatar present and course absent, id is R.id.course here, and the message
    // ends in id/course, taken from the package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
