/*
 * Holds typed references to the views of the test-home word book item layout: a cover image, name
 * and schedule texts, and a to-word-list text. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order and builds the holder only when all of them are present. The
 * container field reuses the root cast to ConstraintLayout, so it always equals rootView.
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

public final class KaoyanRecitewordTestHomeWordBookItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookSchedule;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView toWordList;

  public KaoyanRecitewordTestHomeWordBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookCover, @NonNull TextView bookName, @NonNull TextView bookSchedule,
      @NonNull ConstraintLayout container, @NonNull TextView toWordList) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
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
  public static KaoyanRecitewordTestHomeWordBookItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; adding getRoot() to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordTestHomeWordBookItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root itself; when attachToParent is
    // set, parent must be non-null, and addView appends the root as its last child.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_test_home_word_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordTestHomeWordBookItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Checks run in the order book_cover, book_name, book_schedule, to_word_list; if both
    // book_name and to_word_list are absent, for example, the exception names book_name.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_schedule;
      TextView bookSchedule = rootView.findViewById(id);
      if (bookSchedule == null) {
        break missingId;
      }

      // The root doubles as the container, so this step cannot reach the missing-view path, only a
      // ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.to_word_list;
      TextView toWordList = rootView.findViewById(id);
      if (toWordList == null) {
        break missingId;
      }

      return new KaoyanRecitewordTestHomeWordBookItemBinding((ConstraintLayout) rootView, bookCover,
          bookName, bookSchedule, container, toWordList);
    }
    // Reached only through break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
