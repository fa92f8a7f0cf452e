/*
 * Binds the question_chapter_fragment layout: a ConstraintLayout root with a chapter image and two
 * text views. Either inflate method builds the tree and calls bind, which finds the three children
 * in order. bind then reuses the root as the container field and throws with the resource name of
 * the first child it cannot find.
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

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionChapterFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chapterImage;

  @NonNull
  public final TextView chapterMessage;

  @NonNull
  public final TextView chapterName;

  /**
   * The same view as rootView, because bind casts the root once for each field.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  public QuestionChapterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chapterImage, @NonNull TextView chapterMessage,
      @NonNull TextView chapterName, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.chapterImage = chapterImage;
    this.chapterMessage = chapterMessage;
    this.chapterName = chapterName;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionChapterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionChapterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies layout parameters, then attaches
    // explicitly when asked. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.question_chapter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionChapterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run as chapter_image, then chapter_message, then chapter_name. When more than one is
    // missing, only the earliest is reported.
    missingId: {
      id = R.id.chapter_image;
      ImageView chapterImage = rootView.findViewById(id);
      if (chapterImage == null) {
        break missingId;
      }

      id = R.id.chapter_message;
      TextView chapterMessage = rootView.findViewById(id);
      if (chapterMessage == null) {
        break missingId;
      }

      id = R.id.chapter_name;
      TextView chapterName = rootView.findViewById(id);
      if (chapterName == null) {
        break missingId;
      }

      // The cast happens after every lookup succeeded. A wrong root type is therefore reported
      // only when all children exist.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new QuestionChapterFragmentBinding((ConstraintLayout) rootView, chapterImage,
          chapterMessage, chapterName, containerLayout);
    }
    // id holds whichever of the three child ids failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
