/*
 * Binds a position item layout to typed fields: a ConstraintLayout root plus twelve children,
 * among them text views for course, date, company, name, source, recruit count and region, an
 * enroll status button, a feedback image, a job container and a spacer view. inflate creates the
 * view tree from the layout resource and passes it to bind. bind resolves each child by id in a
 * fixed order and builds the binding only when all twelve are found. The match area is the one
 * child wrapped in its own binding instead of being stored as a raw view.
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
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class MomentHomePositionItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView courseView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RoundCornerButton enrollStatusButton;

  @NonNull
  public final ImageView feedbackView;

  @NonNull
  public final ConstraintLayout jobContainer;

  /**
   * Held as a binding of the match layout, so its children are reached through this object rather
   * than by further id lookups here.
   */
  @NonNull
  public final MomentPositionMatchViewBinding matchContainer;

  @NonNull
  public final TextView positionCompanyView;

  @NonNull
  public final TextView positionNameView;

  @NonNull
  public final TextView positionSourceView;

  @NonNull
  public final TextView recruitNumView;

  @NonNull
  public final TextView regionView;

  /**
   * Typed as a plain View, so no widget type is assumed for the spacer.
   */
  @NonNull
  public final View regionSpace;

  public MomentHomePositionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseView, @NonNull TextView dateView,
      @NonNull RoundCornerButton enrollStatusButton, @NonNull ImageView feedbackView,
      @NonNull ConstraintLayout jobContainer, @NonNull MomentPositionMatchViewBinding matchContainer,
      @NonNull TextView positionCompanyView, @NonNull TextView positionNameView,
      @NonNull TextView positionSourceView, @NonNull TextView recruitNumView,
      @NonNull TextView regionView, @NonNull View regionSpace) {
    this.rootView = rootView;
    this.courseView = courseView;
    this.dateView = dateView;
    this.enrollStatusButton = enrollStatusButton;
    this.feedbackView = feedbackView;
    this.jobContainer = jobContainer;
    this.matchContainer = matchContainer;
    this.positionCompanyView = positionCompanyView;
    this.positionNameView = positionNameView;
    this.positionSourceView = positionSourceView;
    this.recruitNumView = recruitNumView;
    this.regionView = regionView;
    this.regionSpace = regionSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentHomePositionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentHomePositionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets a detached root. The parent only supplies layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.moment_home_position_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentHomePositionItemViewBinding bind(@NonNull View rootView) {
    // id records the current lookup, so the failure path can name exactly the child that was
    // missing.
    int id;
    // Each null result breaks out of this labeled block to the exception below, and reaching the
    // return means every child was found. Lookups run in the listed order, so only the first
    // missing id is reported. If course is present but date is absent, the break happens with id
    // equal to R.id.date and the later ids are never checked.
    missingId: {
      id = R.id.course;
      TextView courseView = rootView.findViewById(id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.enroll_status;
      RoundCornerButton enrollStatusButton = rootView.findViewById(id);
      if (enrollStatusButton == null) {
        break missingId;
      }

      id = R.id.feedback;
      ImageView feedbackView = rootView.findViewById(id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.job_container;
      ConstraintLayout jobContainer = rootView.findViewById(id);
      if (jobContainer == null) {
        break missingId;
      }

      id = R.id.match_container;
      View matchContainer = rootView.findViewById(id);
      if (matchContainer == null) {
        break missingId;
      }
      // The match view is turned into its own binding at once, before the remaining lookups below
      // run.
      MomentPositionMatchViewBinding binding_matchContainer = MomentPositionMatchViewBinding.bind(matchContainer);

      id = R.id.position_company;
      TextView positionCompanyView = rootView.findViewById(id);
      if (positionCompanyView == null) {
        break missingId;
      }

      id = R.id.position_name;
      TextView positionNameView = rootView.findViewById(id);
      if (positionNameView == null) {
        break missingId;
      }

      id = R.id.position_source;
      TextView positionSourceView = rootView.findViewById(id);
      if (positionSourceView == null) {
        break missingId;
      }

      id = R.id.recruit_num;
      TextView recruitNumView = rootView.findViewById(id);
      if (recruitNumView == null) {
        break missingId;
      }

      id = R.id.region;
      TextView regionView = rootView.findViewById(id);
      if (regionView == null) {
        break missingId;
      }

      id = R.id.region_space;
      View regionSpace = rootView.findViewById(id);
      if (regionSpace == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new MomentHomePositionItemViewBinding((ConstraintLayout) rootView, courseView,
          dateView, enrollStatusButton, feedbackView, jobContainer, binding_matchContainer,
          positionCompanyView, positionNameView, positionSourceView, recruitNumView, regionView,
          regionSpace);
    }
    // getResourceName turns the recorded id into its package:type/entry name, ending in id/date
    // for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
