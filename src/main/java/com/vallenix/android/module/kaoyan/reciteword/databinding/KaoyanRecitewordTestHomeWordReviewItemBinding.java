/*
 * Wraps the test-home word review item layout with typed fields for its cover image, schedule text
 * and to-word-list text; unlike the word book item it has no book name view. Either inflate
 * overload funnels into bind, which looks up each child by id and throws with the name of the
 * first one missing. container is the root cast to ConstraintLayout, the same object as rootView.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordTestHomeWordReviewItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookSchedule;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView toWordList;

  public KaoyanRecitewordTestHomeWordReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookCover, @NonNull TextView bookSchedule,
      @NonNull ConstraintLayout container, @NonNull TextView toWordList) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookSchedule = bookSchedule;
    this.container = container;
    this.toWordList = toWordList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordTestHomeWordReviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordTestHomeWordReviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind gets the item root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_test_home_word_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordTestHomeWordReviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookup order is book_cover, book_schedule, to_word_list; the first null ends the block, and
    // later ids are not searched.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_schedule;
      TextView bookSchedule = rootView.findViewById(id);
      if (bookSchedule == null) {
        break missingId;
      }

      // No lookup here: the root is reused as the container, so the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.to_word_list;
      TextView toWordList = rootView.findViewById(id);
      if (toWordList == null) {
        break missingId;
      }

      return new KaoyanRecitewordTestHomeWordReviewItemBinding((ConstraintLayout) rootView,
          bookCover, bookSchedule, container, toWordList);
    }
    // id names the child whose findViewById returned null, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
