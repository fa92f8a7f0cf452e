/*
 * Wraps the drag guide layout in a binding object holding a ConstraintLayout root, a background
 * row with three parts, an anchor image and an info text. inflate builds the layout from resources
 * and passes the root to bind, which looks up each child by ID and fails on the first one absent.
 * Its view IDs and fields match those of KaoyanEnglishExerciseGuideCollapseBinding, and only the
 * inflated layout differs.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseGuideDragBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frameBgLayout;

  /**
   * Typed as plain View, so any view class under this ID binds.
   */
  @NonNull
  public final View frameBgLeft;

  @NonNull
  public final View frameBgMid;

  @NonNull
  public final View frameBgRight;

  @NonNull
  public final ImageView guideAnchor;

  @NonNull
  public final TextView guideInfo;

  /**
   * Stores the views as given; bind passes in views it has already checked are present.
   */
  public KaoyanEnglishExerciseGuideDragBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frameBgLayout, @NonNull View frameBgLeft, @NonNull View frameBgMid,
      @NonNull View frameBgRight, @NonNull ImageView guideAnchor, @NonNull TextView guideInfo) {
    this.rootView = rootView;
    this.frameBgLayout = frameBgLayout;
    this.frameBgLeft = frameBgLeft;
    this.frameBgMid = frameBgMid;
    this.frameBgRight = frameBgRight;
    this.guideAnchor = guideAnchor;
    this.guideInfo = guideInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanEnglishExerciseGuideDragBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseGuideDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added by hand, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_guide_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseGuideDragBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the first ID not found and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.frame_bg_layout;
      LinearLayout frameBgLayout = rootView.findViewById(id);
      if (frameBgLayout == null) {
        break missingId;
      }

      id = R.id.frame_bg_left;
      View frameBgLeft = rootView.findViewById(id);
      if (frameBgLeft == null) {
        break missingId;
      }

      id = R.id.frame_bg_mid;
      View frameBgMid = rootView.findViewById(id);
      if (frameBgMid == null) {
        break missingId;
      }

      id = R.id.frame_bg_right;
      View frameBgRight = rootView.findViewById(id);
      if (frameBgRight == null) {
        break missingId;
      }

      id = R.id.guide_anchor;
      ImageView guideAnchor = rootView.findViewById(id);
      if (guideAnchor == null) {
        break missingId;
      }

      id = R.id.guide_info;
      TextView guideInfo = rootView.findViewById(id);
      if (guideInfo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new KaoyanEnglishExerciseGuideDragBinding((ConstraintLayout) rootView, frameBgLayout,
          frameBgLeft, frameBgMid, frameBgRight, guideAnchor, guideInfo);
    }
    // Resolving the ID to its resource name puts a readable view name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
