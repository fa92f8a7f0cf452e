/*
 * Binds the souti_answer_directory_online_lesson_header layout to an object exposing two
 * RoundCornerButtons, a CardView holding an ImageView, three TextViews and the ConstraintLayout
 * root. inflate creates the tree detached, attaches it only when asked, and calls bind, which
 * resolves seven required ids in order and throws on the first missing one. The constructor stores
 * each reference without checks, so a binding built through bind never has a null field, while one
 * built by calling the constructor directly holds whatever it is given.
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
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiAnswerDirectoryOnlineLessonHeaderBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundCornerButton collect;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CardView coverContainer;

  @NonNull
  public final RoundCornerButton share;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toSouti;

  public SoutiAnswerDirectoryOnlineLessonHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull RoundCornerButton collect, @NonNull ImageView cover,
      @NonNull CardView coverContainer, @NonNull RoundCornerButton share,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView toSouti) {
    this.root = root;
    this.collect = collect;
    this.cover = cover;
    this.coverContainer = coverContainer;
    this.share = share;
    this.subTitle = subTitle;
    this.title = title;
    this.toSouti = toSouti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoutiAnswerDirectoryOnlineLessonHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the view detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerDirectoryOnlineLessonHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the separate addView runs when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.souti_answer_directory_online_lesson_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerDirectoryOnlineLessonHeaderBinding bind(@NonNull View rootView) {
    // id follows each lookup so that, after a break, it still names the view that was missing.
    int id;
    missingId: {
      // Lookup order is collect, cover, cover_container, share, sub_title, title, to_souti; only
      // the first missing one in this order is reported.
      id = R.id.collect;
      RoundCornerButton collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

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

      id = R.id.to_souti;
      TextView toSouti = rootView.findViewById(id);
      if (toSouti == null) {
        break missingId;
      }

      // Every child has been found by this point; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new SoutiAnswerDirectoryOnlineLessonHeaderBinding((ConstraintLayout) rootView, collect,
          cover, coverContainer, share, subTitle, title, toSouti);
    }
    // Example: with the first four views present but sub_title absent, id equals R.id.sub_title
    // and the message names sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
