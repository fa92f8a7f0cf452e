/*
 * Wraps the souti_answer_search_online_lesson_item layout: a ConstraintLayout root with a cover
 * ImageView, a CardView cover container, a divider, and title and subtitle texts. inflate creates
 * the tree and passes its root to bind. bind checks the five children one by one and throws on the
 * first absent id, so a returned binding never holds a null view.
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

public final class SoutiAnswerSearchOnlineLessonItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CardView coverContainer;

  /**
   * Typed only as View, so any widget that carries the divider id passes bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public SoutiAnswerSearchOnlineLessonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover, @NonNull CardView coverContainer, @NonNull View divider,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverContainer = coverContainer;
    this.divider = divider;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerSearchOnlineLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerSearchOnlineLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching during inflation would return the parent
    // rather than this root, so attachment is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.souti_answer_search_online_lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerSearchOnlineLessonItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order cover, cover_container, divider, sub_title, title. For example, if
    // both divider and title are gone, the exception names divider.
    missingId: {
      ImageView cover = rootView.findViewById(R.id.cover);
      if (cover == null) {
        id = R.id.cover;
        break missingId;
      }

      CardView coverContainer = rootView.findViewById(R.id.cover_container);
      if (coverContainer == null) {
        id = R.id.cover_container;
        break missingId;
      }

      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      TextView subTitle = rootView.findViewById(R.id.sub_title);
      if (subTitle == null) {
        id = R.id.sub_title;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a ConstraintLayout.
      return new SoutiAnswerSearchOnlineLessonItemBinding((ConstraintLayout) rootView, cover,
          coverContainer, divider, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
