/*
 * Holds typed references to the views of the souti_answer_directory_textbook_header layout so
 * callers can reach them without repeated lookups. inflate builds the view tree and hands its root
 * to bind. bind finds each required child by id and stops at the first one absent, and only when
 * all are found does it call the constructor. contentLayout and rootView end up as the same
 * object.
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
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiAnswerDirectoryTextbookHeaderBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final RoundCornerButton collect;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final View coverMask;

  @NonNull
  public final RoundCornerButton share;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Stores the views exactly as given, with no lookup or null check, so bind is the path that
   * ensures each one exists. The root argument is the root view itself, which makes contentLayout
   * alias rootView.
   */
  public SoutiAnswerDirectoryTextbookHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView author, @NonNull RoundCornerButton collect,
      @NonNull ConstraintLayout root, @NonNull ImageView cover,
      @NonNull FrameLayout coverContainer, @NonNull View coverMask,
      @NonNull RoundCornerButton share, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.collect = collect;
    this.contentLayout = root;
    this.cover = cover;
    this.coverContainer = coverContainer;
    this.coverMask = coverMask;
    this.share = share;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerDirectoryTextbookHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerDirectoryTextbookHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that a supplied parent still yields matching layout
    // params while attaching waits for the step below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.souti_answer_directory_textbook_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerDirectoryTextbookHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first null view
    // in this fixed order, and only that one is reported.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.collect;
      RoundCornerButton collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      // This cast runs only after author and collect are found. A root that is not a
      // ConstraintLayout then throws ClassCastException before cover is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_container;
      FrameLayout coverContainer = rootView.findViewById(id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.cover_mask;
      View coverMask = rootView.findViewById(id);
      if (coverMask == null) {
        break missingId;
      }

      id = R.id.share;
      RoundCornerButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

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

      return new SoutiAnswerDirectoryTextbookHeaderBinding((ConstraintLayout) rootView, author,
          collect, root, cover, coverContainer, coverMask, share, subTitle, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
