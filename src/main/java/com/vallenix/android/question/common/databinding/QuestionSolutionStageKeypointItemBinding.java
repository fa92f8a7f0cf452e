/*
 * Gives typed access to a shadowed frame container, a UbbView and a title text view inside the
 * question_solution_stage_keypoint_item layout, rooted at a FrameLayout. Both inflate overloads
 * create the tree and end in bind, which finds the three children by ID and calls the constructor
 * only when each was found.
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
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.ViewBinding2;

public final class QuestionSolutionStageKeypointItemBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShadowFrameLayout frequencyContainer;

  @NonNull
  public final UbbView frequencyUbb;

  @NonNull
  public final TextView keypointTitle;

  public QuestionSolutionStageKeypointItemBinding(@NonNull FrameLayout root,
      @NonNull ShadowFrameLayout frequencyContainer, @NonNull UbbView frequencyUbb,
      @NonNull TextView keypointTitle) {
    this.root = root;
    this.frequencyContainer = frequencyContainer;
    this.frequencyUbb = frequencyUbb;
    this.keypointTitle = keypointTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionSolutionStageKeypointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSolutionStageKeypointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation. It receives the root through addView
    // below, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.question_solution_stage_keypoint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSolutionStageKeypointItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order frequency_container, frequency_ubb, keypoint_title. If
    // frequency_ubb is missing, the block is left with id set to it and keypoint_title is not
    // searched.
    missingId: {
      id = R.id.frequency_container;
      ShadowFrameLayout frequencyContainer = rootView.findViewById(id);
      if (frequencyContainer == null) {
        break missingId;
      }

      id = R.id.frequency_ubb;
      UbbView frequencyUbb = rootView.findViewById(id);
      if (frequencyUbb == null) {
        break missingId;
      }

      id = R.id.keypoint_title;
      TextView keypointTitle = rootView.findViewById(id);
      if (keypointTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-ID exception.
      return new QuestionSolutionStageKeypointItemBinding((FrameLayout) rootView, frequencyContainer,
          frequencyUbb, keypointTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
