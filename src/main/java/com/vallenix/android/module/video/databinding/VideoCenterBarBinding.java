/*
 * Binds the video_center_bar layout to typed references for its nine child views, among them a
 * ConstraintLayout Group, text labels, image views and a plain View. inflate builds the view tree,
 * and bind looks up each child by id in a fixed order. The first absent child ends the search, and
 * its resource name goes into the thrown exception. The constructor runs only when all nine are
 * found, so bind never returns a binding with a null child.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoCenterBarBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addMarkContainer;

  @NonNull
  public final Group addMarkGroup;

  @NonNull
  public final TextView custom;

  @NonNull
  public final TextView key;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final TextView question;

  @NonNull
  public final View rightArrow;

  @NonNull
  public final ImageView screenshot;

  public VideoCenterBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addMarkContainer, @NonNull Group addMarkGroup,
      @NonNull TextView custom, @NonNull TextView key, @NonNull ImageView lockScreen,
      @NonNull ImageView mark, @NonNull TextView question, @NonNull View rightArrow,
      @NonNull ImageView screenshot) {
    this.rootView = rootView;
    this.addMarkContainer = addMarkContainer;
    this.addMarkGroup = addMarkGroup;
    this.custom = custom;
    this.key = key;
    this.lockScreen = lockScreen;
    this.mark = mark;
    this.question = question;
    this.rightArrow = rightArrow;
    this.screenshot = screenshot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCenterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCenterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only gives the root its layout params; attachment depends on
    // the flag below.
    View root = inflater.inflate(R.layout.video_center_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCenterBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is add_mark_container, add_mark_group, custom, key, lock_screen, mark, question,
    // right_arrow, screenshot. For example, if mark and screenshot are both missing, the block is
    // left after six lookups with id equal to R.id.mark, and the message names mark.
    missingId: {
      id = R.id.add_mark_container;
      LinearLayout addMarkContainer = rootView.findViewById(id);
      if (addMarkContainer == null) {
        break missingId;
      }

      id = R.id.add_mark_group;
      // A Group is a ConstraintLayout helper that is itself a View, so it is found in the tree
      // like the other children.
      Group addMarkGroup = rootView.findViewById(id);
      if (addMarkGroup == null) {
        break missingId;
      }

      id = R.id.custom;
      TextView custom = rootView.findViewById(id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = rootView.findViewById(id);
      if (key == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.mark;
      ImageView mark = rootView.findViewById(id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      // rightArrow is typed as a plain View, so a view of any class with this id passes the check.
      View rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.screenshot;
      ImageView screenshot = rootView.findViewById(id);
      if (screenshot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups, so a missing child is
      // reported before a wrong root type would be.
      return new VideoCenterBarBinding((ConstraintLayout) rootView, addMarkContainer, addMarkGroup,
          custom, key, lockScreen, mark, question, rightArrow, screenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
