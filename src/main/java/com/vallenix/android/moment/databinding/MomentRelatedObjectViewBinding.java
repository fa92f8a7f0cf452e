/*
 * Binds the moment_related_object_view layout, a ConstraintLayout root with an exam divider, icon
 * and title plus two FrameLayout containers for related ads and recommendations. inflate builds
 * the tree and passes it to bind. bind looks up five IDs and throws NullPointerException naming
 * the first one missing. The sixth view, rootContainer, is not looked up at all; bind takes it
 * from the root itself, so rootView and rootContainer always refer to the same object.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentRelatedObjectViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class carrying the ID exam_divider satisfies bind. examIcon
   * below is held the same way.
   */
  @NonNull
  public final View examDivider;

  @NonNull
  public final View examIcon;

  @NonNull
  public final TextView examTitleView;

  @NonNull
  public final FrameLayout relatedAdContainer;

  @NonNull
  public final FrameLayout relatedRecommendContainer;

  /**
   * The same object as rootView, because bind fills both from the one root cast. Any change made
   * through either field affects the same view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  public MomentRelatedObjectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View examDivider, @NonNull View examIcon, @NonNull TextView examTitleView,
      @NonNull FrameLayout relatedAdContainer, @NonNull FrameLayout relatedRecommendContainer,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.examDivider = examDivider;
    this.examIcon = examIcon;
    this.examTitleView = examTitleView;
    this.relatedAdContainer = relatedAdContainer;
    this.relatedRecommendContainer = relatedRecommendContainer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentRelatedObjectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentRelatedObjectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_related_object_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentRelatedObjectViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      View examDivider = rootView.findViewById(R.id.exam_divider);
      if (examDivider == null) {
        id = R.id.exam_divider;
        break missingId;
      }

      View examIcon = rootView.findViewById(R.id.exam_icon);
      if (examIcon == null) {
        id = R.id.exam_icon;
        break missingId;
      }

      TextView examTitleView = rootView.findViewById(R.id.exam_title);
      if (examTitleView == null) {
        id = R.id.exam_title;
        break missingId;
      }

      FrameLayout relatedAdContainer = rootView.findViewById(R.id.related_ad_container);
      if (relatedAdContainer == null) {
        id = R.id.related_ad_container;
        break missingId;
      }

      // related_recommend_container is the last ID checked; once it is found, no further failure
      // path remains in bind except a wrong root type in the casts below.
      FrameLayout relatedRecommendContainer = rootView.findViewById(R.id.related_recommend_container);
      if (relatedRecommendContainer == null) {
        id = R.id.related_recommend_container;
        break missingId;
      }

      // No ID lookup or null check applies here. Since rootView is the root itself, it can never
      // be missing the way the child views can.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // Both the first argument and rootContainer come from the same cast, so a root that is not a
      // ConstraintLayout throws ClassCastException on the line above.
      return new MomentRelatedObjectViewBinding((ConstraintLayout) rootView, examDivider, examIcon,
          examTitleView, relatedAdContainer, relatedRecommendContainer, rootContainer);
    }
    // Reached only through one of the five breaks above, so id always holds the ID of the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
