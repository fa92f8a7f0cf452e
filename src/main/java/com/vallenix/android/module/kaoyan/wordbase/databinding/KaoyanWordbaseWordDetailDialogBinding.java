/*
 * Holds the five views of the kaoyan_wordbase_word_detail_dialog layout: the ConstraintLayout
 * root, a close ImageView, an inner ConstraintLayout, a plain View and a LinearLayout. Inflation
 * runs through inflate into bind, and bind may also be called directly on an existing tree. bind
 * checks the four child ids in a fixed order and either throws or returns a binding with no null
 * field.
 */
package com.vallenix.android.module.kaoyan.wordbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.wordbase.R;

import unnamed.ViewBinding2;

public final class KaoyanWordbaseWordDetailDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View mask;

  @NonNull
  public final LinearLayout wordsContainer;

  public KaoyanWordbaseWordDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ConstraintLayout contentLayout, @NonNull View mask,
      @NonNull LinearLayout wordsContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.mask = mask;
    this.wordsContainer = wordsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanWordbaseWordDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanWordbaseWordDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.kaoyan_wordbase_word_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanWordbaseWordDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the first
    // missing view. With close_btn absent, the error names close_btn even if later ids are absent
    // too.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.words_container;
      LinearLayout wordsContainer = rootView.findViewById(id);
      if (wordsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new KaoyanWordbaseWordDetailDialogBinding((ConstraintLayout) rootView, closeBtn,
          contentLayout, mask, wordsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
