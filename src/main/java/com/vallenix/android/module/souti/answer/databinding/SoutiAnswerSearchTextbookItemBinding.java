/*
 * Binds the souti_answer_search_textbook_item layout: a ConstraintLayout root with author, title
 * and subtitle texts, a cover image, its FrameLayout container, a cover mask view and a divider.
 * inflate creates the tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and throws, naming the first one absent. The root is exposed twice, as rootView and as
 * itemLayout.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.answer.R;

import unnamed.ViewBinding2;

public final class SoutiAnswerSearchTextbookItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final View coverMask;

  @NonNull
  public final View divider;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root and not from an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public SoutiAnswerSearchTextbookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView author, @NonNull ImageView cover, @NonNull FrameLayout coverContainer,
      @NonNull View coverMask, @NonNull View divider, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.cover = cover;
    this.coverContainer = coverContainer;
    this.coverMask = coverMask;
    this.divider = divider;
    this.itemLayout = itemLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerSearchTextbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerSearchTextbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because inflating with attach true would return the
    // parent instead of this root. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.souti_answer_search_textbook_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerSearchTextbookItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order author, cover, cover_container, cover_mask, divider, sub_title,
    // title. With sub_title and cover both absent, the message names cover.
    missingId: {
      TextView author = rootView.findViewById(R.id.author);
      if (author == null) {
        id = R.id.author;
        break missingId;
      }

      ImageView cover = rootView.findViewById(R.id.cover);
      if (cover == null) {
        id = R.id.cover;
        break missingId;
      }

      FrameLayout coverContainer = rootView.findViewById(R.id.cover_container);
      if (coverContainer == null) {
        id = R.id.cover_container;
        break missingId;
      }

      View coverMask = rootView.findViewById(R.id.cover_mask);
      if (coverMask == null) {
        id = R.id.cover_mask;
        break missingId;
      }

      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      // No lookup here: itemLayout is the root itself, so this step cannot break out. A root that
      // is not a ConstraintLayout throws ClassCastException before sub_title is checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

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

      return new SoutiAnswerSearchTextbookItemBinding((ConstraintLayout) rootView, author, cover,
          coverContainer, coverMask, divider, itemLayout, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
