/*
 * Binds the views of layout moment_add_comment_small_mode_activity: forward, mention, picture,
 * topic and full screen controls, a submit label, an editor, an image list and two background
 * views. bind looks up ten children by id in order and reuses the root itself as the content
 * layout. Both inflate overloads feed into bind, so every path throws at the first missing view,
 * naming its id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;

import unnamed.ViewBinding2;

public final class MomentAddCommentSmallModeActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox addForward;

  @NonNull
  public final ImageView atButton;

  @NonNull
  public final ImageView choosePicButton;

  /**
   * Not found by id: bind sets this to the root view, so it is the same object as rootLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BlockEditText content;

  /**
   * fullScreenButton and submitButton are found under the ids full_screen and submit, and
   * atButton, choosePicButton and topicButton under at, choose_pic and topic.
   */
  @NonNull
  public final ImageView fullScreenButton;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final View innerBg;

  @NonNull
  public final View outerBg;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final ImageView topicButton;

  public MomentAddCommentSmallModeActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox addForward, @NonNull ImageView atButton, @NonNull ImageView choosePicButton,
      @NonNull ConstraintLayout contentLayout, @NonNull BlockEditText content,
      @NonNull ImageView fullScreenButton, @NonNull RecyclerView images, @NonNull View innerBg,
      @NonNull View outerBg, @NonNull TextView submitButton, @NonNull ImageView topicButton) {
    this.rootLayout = rootLayout;
    this.addForward = addForward;
    this.atButton = atButton;
    this.choosePicButton = choosePicButton;
    this.contentLayout = contentLayout;
    this.content = content;
    this.fullScreenButton = fullScreenButton;
    this.images = images;
    this.innerBg = innerBg;
    this.outerBg = outerBg;
    this.submitButton = submitButton;
    this.topicButton = topicButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Leaves the root detached; the caller attaches it.
   */
  @NonNull
  public static MomentAddCommentSmallModeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentAddCommentSmallModeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout params;
    // attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_add_comment_small_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentAddCommentSmallModeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // A view missing after the content layout step still reports its own id, because that step
    // does no lookup and leaves id unchanged.
    missingId: {
      id = R.id.add_forward;
      CheckBox addForward = rootView.findViewById(id);
      if (addForward == null) {
        break missingId;
      }

      id = R.id.at;
      ImageView atButton = rootView.findViewById(id);
      if (atButton == null) {
        break missingId;
      }

      id = R.id.choose_pic;
      ImageView choosePicButton = rootView.findViewById(id);
      if (choosePicButton == null) {
        break missingId;
      }

      // Casts the root rather than searching; if the root is not a ConstraintLayout, this throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.content;
      BlockEditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreenButton = rootView.findViewById(id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = rootView.findViewById(id);
      if (images == null) {
        break missingId;
      }

      id = R.id.inner_bg;
      View innerBg = rootView.findViewById(id);
      if (innerBg == null) {
        break missingId;
      }

      id = R.id.outer_bg;
      View outerBg = rootView.findViewById(id);
      if (outerBg == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.topic;
      ImageView topicButton = rootView.findViewById(id);
      if (topicButton == null) {
        break missingId;
      }

      // The root is passed twice, as rootLayout and as contentLayout, so both fields refer to one
      // view.
      return new MomentAddCommentSmallModeActivityBinding((ConstraintLayout) rootView, addForward,
          atButton, choosePicButton, contentLayout, content, fullScreenButton, images, innerBg,
          outerBg, submitButton, topicButton);
    }
    // Reached only through a break; id then holds the first missing view, for example
    // R.id.outer_bg if outer_bg alone was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
