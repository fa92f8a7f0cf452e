/*
 * Gives typed access to the views of the solution_keypoint_dialog layout: background containers, a
 * description group with its rich text view, a discrete progress bar, two labels, a leading image
 * and the key point text. inflate builds the tree and passes it to bind. bind resolves nine child
 * IDs in a fixed order and uses the root itself as rootContainer. A binding is returned only when
 * every lookup succeeds; otherwise bind throws, naming the first missing ID.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SolutionKeypointDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerBg;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references together
   * rather than holding them as children.
   */
  @NonNull
  public final Group containerDesc;

  @NonNull
  public final DiscreteProgressBar frequencyProgress;

  @NonNull
  public final RoundCornerButton keypointBg;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelFrequency;

  @NonNull
  public final ImageView leading;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up an ID, so both
   * fields refer to the one view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView textKeypoints;

  @NonNull
  public final UbbView ubbDesc;

  public SolutionKeypointDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerBg, @NonNull Group containerDesc,
      @NonNull DiscreteProgressBar frequencyProgress, @NonNull RoundCornerButton keypointBg,
      @NonNull TextView labelDesc, @NonNull TextView labelFrequency, @NonNull ImageView leading,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView textKeypoints,
      @NonNull UbbView ubbDesc) {
    this.rootView = rootView;
    this.containerBg = containerBg;
    this.containerDesc = containerDesc;
    this.frequencyProgress = frequencyProgress;
    this.keypointBg = keypointBg;
    this.labelDesc = labelDesc;
    this.labelFrequency = labelFrequency;
    this.leading = leading;
    this.rootContainer = rootContainer;
    this.textKeypoints = textKeypoints;
    this.ubbDesc = ubbDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionKeypointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionKeypointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment is done separately, so bind receives the
    // same root either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.solution_keypoint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionKeypointDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.container_bg;
      ConstraintLayout containerBg = rootView.findViewById(id);
      if (containerBg == null) {
        break missingId;
      }

      id = R.id.container_desc;
      Group containerDesc = rootView.findViewById(id);
      if (containerDesc == null) {
        break missingId;
      }

      id = R.id.frequency_progress;
      DiscreteProgressBar frequencyProgress = rootView.findViewById(id);
      if (frequencyProgress == null) {
        break missingId;
      }

      id = R.id.keypoint_bg;
      RoundCornerButton keypointBg = rootView.findViewById(id);
      if (keypointBg == null) {
        break missingId;
      }

      id = R.id.label_desc;
      TextView labelDesc = rootView.findViewById(id);
      if (labelDesc == null) {
        break missingId;
      }

      id = R.id.label_frequency;
      TextView labelFrequency = rootView.findViewById(id);
      if (labelFrequency == null) {
        break missingId;
      }

      id = R.id.leading;
      ImageView leading = rootView.findViewById(id);
      if (leading == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A missing view from container_bg to leading
      // reports a NullPointerException first. With those present, a root that is not a
      // ConstraintLayout fails here with ClassCastException before text_keypoints is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.text_keypoints;
      TextView textKeypoints = rootView.findViewById(id);
      if (textKeypoints == null) {
        break missingId;
      }

      id = R.id.ubb_desc;
      UbbView ubbDesc = rootView.findViewById(id);
      if (ubbDesc == null) {
        break missingId;
      }

      return new SolutionKeypointDialogBinding((ConstraintLayout) rootView, containerBg,
          containerDesc, frequencyProgress, keypointBg, labelDesc, labelFrequency, leading,
          rootContainer, textKeypoints, ubbDesc);
    }
    // With, say, ubb_desc absent, id still holds R.id.ubb_desc from the last assignment, so the
    // message ends in id/ubb_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
