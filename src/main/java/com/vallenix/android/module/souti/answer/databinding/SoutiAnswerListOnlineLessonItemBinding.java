/*
 * Holds typed references to one row of the souti_answer_list_online_lesson_item layout: a cover
 * inside a CardView, a divider, a title and a subtitle. inflate produces the row and bind verifies
 * each child in turn. The constructor runs only when all are present. contentLayout is the same
 * ConstraintLayout as rootView.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.answer.R;

import unnamed.ViewBinding2;

public final class SoutiAnswerListOnlineLessonItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CardView coverContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Takes the views as given without checking them. root is the row's own root, so contentLayout
   * and rootView refer to one object.
   */
  public SoutiAnswerListOnlineLessonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover, @NonNull CardView coverContainer, @NonNull View divider,
      @NonNull ConstraintLayout root, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverContainer = coverContainer;
    this.divider = divider;
    this.contentLayout = root;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerListOnlineLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerListOnlineLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even with a parent, and the parent is only used for layout
    // params. Adding to the parent happens below, and only when asked.
    View root = inflater.inflate(R.layout.souti_answer_list_online_lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerListOnlineLessonItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order cover, cover_container, divider, sub_title, title. id records the
    // current one, so the first null breaks out with that id.
    missingId: {
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_container;
      CardView coverContainer = rootView.findViewById(id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Cast after cover, coverContainer and divider are found. If the root is not a
      // ConstraintLayout, ClassCastException is thrown before sub_title is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SoutiAnswerListOnlineLessonItemBinding((ConstraintLayout) rootView, cover,
          coverContainer, divider, root, subTitle, title);
    }
    // Resolves the id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
