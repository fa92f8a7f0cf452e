/*
 * Binds the moment_related_ad_two layout, a LinearLayout root holding views for two ad entries.
 * Each entry has a ConstraintLayout container, a description TextView, an ImageView and a title
 * TextView. The "first" fields map to the IDs ending in 1 and the "second" fields to those ending
 * in 2. Both inflate overloads end in bind, which resolves all eight IDs and throws
 * NullPointerException naming the first missing one. Otherwise it returns a binding with every
 * field set.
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

import unnamed.ViewBinding2;

public final class MomentRelatedAdTwoBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Maps to ID container1. secondContainer maps to container2, and every other first/second field
   * pair follows the same 1/2 suffix rule.
   */
  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TextView firstDescView;

  @NonNull
  public final TextView secondDescView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView firstTitleView;

  @NonNull
  public final TextView secondTitleView;

  public MomentRelatedAdTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull TextView firstDescView, @NonNull TextView secondDescView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull TextView firstTitleView, @NonNull TextView secondTitleView) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstDescView = firstDescView;
    this.secondDescView = secondDescView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstTitleView = firstTitleView;
    this.secondTitleView = secondTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentRelatedAdTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentRelatedAdTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; when attachToParent is true the root is
    // added explicitly afterward.
    View root = inflater.inflate(R.layout.moment_related_ad_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentRelatedAdTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    // IDs are checked grouped by kind, with 1 before 2 in each group: container, desc, iv, title.
    // For example, if both iv2 and title1 are missing, iv2 is the one named in the error.
    missingId: {
      ConstraintLayout firstContainer = rootView.findViewById(R.id.container1);
      if (firstContainer == null) {
        id = R.id.container1;
        break missingId;
      }

      ConstraintLayout secondContainer = rootView.findViewById(R.id.container2);
      if (secondContainer == null) {
        id = R.id.container2;
        break missingId;
      }

      TextView firstDescView = rootView.findViewById(R.id.desc1);
      if (firstDescView == null) {
        id = R.id.desc1;
        break missingId;
      }

      TextView secondDescView = rootView.findViewById(R.id.desc2);
      if (secondDescView == null) {
        id = R.id.desc2;
        break missingId;
      }

      ImageView firstImageView = rootView.findViewById(R.id.iv1);
      if (firstImageView == null) {
        id = R.id.iv1;
        break missingId;
      }

      ImageView secondImageView = rootView.findViewById(R.id.iv2);
      if (secondImageView == null) {
        id = R.id.iv2;
        break missingId;
      }

      TextView firstTitleView = rootView.findViewById(R.id.title1);
      if (firstTitleView == null) {
        id = R.id.title1;
        break missingId;
      }

      TextView secondTitleView = rootView.findViewById(R.id.title2);
      if (secondTitleView == null) {
        id = R.id.title2;
        break missingId;
      }

      // Each first/second pair has the same type, so swapping two arguments here would still
      // compile while binding the wrong entry's views. The argument order must follow the
      // constructor's parameter order exactly.
      return new MomentRelatedAdTwoBinding((LinearLayout) rootView, firstContainer, secondContainer,
          firstDescView, secondDescView, firstImageView, secondImageView, firstTitleView,
          secondTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
