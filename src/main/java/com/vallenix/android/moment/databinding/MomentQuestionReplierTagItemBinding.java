/*
 * Wraps the replier tag item layout, whose root is a lone ImageView, so bind does no child lookups
 * and exposes that one view twice.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentQuestionReplierTagItemBinding implements ViewBinding2 {
  @NonNull
  public final ImageView rootView;

  /**
   * Same ImageView as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final ImageView image;

  public MomentQuestionReplierTagItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionReplierTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionReplierTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_question_replier_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionReplierTagItemBinding bind(@NonNull View rootView) {
    // Without this guard a null root would cast without error and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView imageView = (ImageView) rootView;
    return new MomentQuestionReplierTagItemBinding(imageView, imageView);
  }
}
