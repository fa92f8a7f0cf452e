/*
 * Gives typed access to a RecyclerView and a section head inside the
 * question_solution_stage_keypoint_section layout, whose root is a LinearLayout. Inflation ends in
 * bind, which checks both children by ID before construction. The root is exposed by getRoot and
 * stored again as rootContainer.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.common.SectionHeadView;

import unnamed.ViewBinding2;

public final class QuestionSolutionStageKeypointSectionBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView keypoints;

  @NonNull
  public final SectionHeadView sectionHead;

  @NonNull
  public final LinearLayout rootContainer;

  public QuestionSolutionStageKeypointSectionBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView keypoints, @NonNull SectionHeadView sectionHead,
      @NonNull LinearLayout rootContainer) {
    this.root = root;
    this.keypoints = keypoints;
    this.sectionHead = sectionHead;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionSolutionStageKeypointSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSolutionStageKeypointSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.question_solution_stage_keypoint_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSolutionStageKeypointSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If keypoints is missing, section_head is never searched and the message names keypoints.
      // If only section_head is missing, the message names section_head.
      id = R.id.keypoints;
      RecyclerView keypoints = rootView.findViewById(id);
      if (keypoints == null) {
        break missingId;
      }

      id = R.id.section_head;
      SectionHeadView sectionHead = rootView.findViewById(id);
      if (sectionHead == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // non-LinearLayout root raises ClassCastException. root and rootContainer end up as the same
      // object.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new QuestionSolutionStageKeypointSectionBinding((LinearLayout) rootView, keypoints,
          sectionHead, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
