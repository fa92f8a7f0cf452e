/*
 * Binds the souti_answer_directory_chapter_item layout, a ConstraintLayout holding two TextViews,
 * an ImageView and a plain View, to a typed object. inflate inflates detached, optionally adds the
 * result to the parent, and calls bind. bind finds four children by id; the container field takes
 * the root view itself, so container and root refer to the same object whenever the binding is
 * built through bind.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.answer.R;

import unnamed.ViewBinding2;

public final class SoutiAnswerDirectoryChapterItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView entry;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView serial;

  public SoutiAnswerDirectoryChapterItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView chapterTitle, @NonNull View divider, @NonNull ImageView entry,
      @NonNull ConstraintLayout container, @NonNull TextView serial) {
    this.root = root;
    this.chapterTitle = chapterTitle;
    this.divider = divider;
    this.entry = entry;
    this.container = container;
    this.serial = serial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoutiAnswerDirectoryChapterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerDirectoryChapterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given, the root gets matching layout params but is not added by the inflater;
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.souti_answer_directory_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerDirectoryChapterItemBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so a break leaves the missing view's id here for the
    // error message.
    int id;
    missingId: {
      id = R.id.chapter_title;
      TextView chapterTitle = rootView.findViewById(id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.entry;
      ImageView entry = rootView.findViewById(id);
      if (entry == null) {
        break missingId;
      }

      // No lookup is made for container; the root cast cannot come back null, so container never
      // takes part in the missing-id path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id still holds R.id.entry before this assignment, which is harmless since the container
      // step cannot break.
      id = R.id.serial;
      TextView serial = rootView.findViewById(id);
      if (serial == null) {
        break missingId;
      }

      // The same rootView fills both the root and the container parameters.
      return new SoutiAnswerDirectoryChapterItemBinding((ConstraintLayout) rootView, chapterTitle,
          divider, entry, container, serial);
    }
    // Example: if chapter_title and divider are found but entry is not, the message names entry
    // and serial is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
