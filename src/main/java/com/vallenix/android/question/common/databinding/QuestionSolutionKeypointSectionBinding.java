/*
 * Gives typed access to the keypoint tag flow layout, the section head and two source text views
 * of the question_solution_keypoint_section layout. Inflation goes through bind, which checks each
 * required child by ID before calling the constructor. The root FrameLayout is exposed by getRoot
 * and is also the object stored in rootContainer.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.KeypointTagFlowLayout;
import com.vallenix.android.question.common.view.common.SectionHeadView;

import unnamed.ViewBinding2;

public final class QuestionSolutionKeypointSectionBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final KeypointTagFlowLayout keypoints;

  @NonNull
  public final SectionHeadView sectionHead;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView sourceTitle;

  public QuestionSolutionKeypointSectionBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout rootContainer, @NonNull KeypointTagFlowLayout keypoints,
      @NonNull SectionHeadView sectionHead, @NonNull TextView source,
      @NonNull TextView sourceTitle) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.keypoints = keypoints;
    this.sectionHead = sectionHead;
    this.source = source;
    this.sourceTitle = sourceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionSolutionKeypointSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSolutionKeypointSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.question_solution_keypoint_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSolutionKeypointSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any ID is checked. id is still unassigned here, which the
      // compiler accepts because every break follows an assignment.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.keypoints;
      KeypointTagFlowLayout keypoints = rootView.findViewById(id);
      if (keypoints == null) {
        break missingId;
      }

      id = R.id.section_head;
      SectionHeadView sectionHead = rootView.findViewById(id);
      if (sectionHead == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.source_title;
      TextView sourceTitle = rootView.findViewById(id);
      if (sourceTitle == null) {
        break missingId;
      }

      return new QuestionSolutionKeypointSectionBinding((FrameLayout) rootView, rootContainer,
          keypoints, sectionHead, source, sourceTitle);
    }
    // id holds the last ID tried, which is the missing one. With keypoints, section_head and
    // source found but source_title absent, the message names source_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
