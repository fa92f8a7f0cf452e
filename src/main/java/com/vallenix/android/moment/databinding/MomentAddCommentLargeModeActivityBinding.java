/*
 * Binds the views of layout moment_add_comment_large_mode_activity to final fields: a forward
 * checkbox, three image buttons, a block editor, an image list and a title bar. Both inflate
 * overloads end in bind, which finds the seven required children in order and throws at the first
 * one that is absent. As a result, every view is present in an instance that bind returns.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;

import unnamed.ViewBinding2;

public final class MomentAddCommentLargeModeActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox addForward;

  /**
   * Field names here differ from the layout ids: atButton, choosePicButton and topicButton are
   * found under at, choose_pic and topic.
   */
  @NonNull
  public final ImageView atButton;

  @NonNull
  public final ImageView choosePicButton;

  @NonNull
  public final BlockEditText content;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView topicButton;

  public MomentAddCommentLargeModeActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox addForward, @NonNull ImageView atButton, @NonNull ImageView choosePicButton,
      @NonNull BlockEditText content, @NonNull RecyclerView images, @NonNull TitleBar titleBar,
      @NonNull ImageView topicButton) {
    this.rootLayout = rootLayout;
    this.addForward = addForward;
    this.atButton = atButton;
    this.choosePicButton = choosePicButton;
    this.content = content;
    this.images = images;
    this.titleBar = titleBar;
    this.topicButton = topicButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place the returned root itself.
   */
  @NonNull
  public static MomentAddCommentLargeModeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentAddCommentLargeModeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the view is added separately, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.moment_add_comment_large_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentAddCommentLargeModeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run in the order add_forward, at, choose_pic, content, images, title_bar, topic.
    // If images were missing, id would stay at R.id.images and the four earlier views would be
    // discarded.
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

      id = R.id.content;
      BlockEditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = rootView.findViewById(id);
      if (images == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topic;
      ImageView topicButton = rootView.findViewById(id);
      if (topicButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after every
      // child has been found.
      return new MomentAddCommentLargeModeActivityBinding((ConstraintLayout) rootView, addForward,
          atButton, choosePicButton, content, images, titleBar, topicButton);
    }
    // Turns the failing id into its full resource name and throws NullPointerException instead of
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
