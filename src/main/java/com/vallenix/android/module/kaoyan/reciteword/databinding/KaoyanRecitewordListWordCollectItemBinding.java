/*
 * Binds the kaoyan_reciteword_list_word_collect_item layout, whose root is a ConstraintLayout, to
 * typed final fields for a word's name, explanation, audio icon and a mask view. The inflate
 * overloads inflate without attaching, attach to the parent if asked, and then delegate to bind.
 * bind looks up the four required children in a fixed order: word_audio, word_explain, word_mask,
 * word_name. The first one not found ends the search, and a NullPointerException carrying that
 * ID's resource name is thrown.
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

public final class KaoyanRecitewordListWordCollectItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView wordAudio;

  @NonNull
  public final TextView wordExplain;

  /**
   * Refers to the root ConstraintLayout itself, the same object as rootView, not to a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as a plain View, so bind needs no cast for it and any view class with this ID is
   * accepted.
   */
  @NonNull
  public final View wordMask;

  @NonNull
  public final TextView wordName;

  public KaoyanRecitewordListWordCollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wordAudio, @NonNull TextView wordExplain,
      @NonNull ConstraintLayout contentLayout, @NonNull View wordMask,
      @NonNull TextView wordName) {
    this.rootView = rootView;
    this.wordAudio = wordAudio;
    this.wordExplain = wordExplain;
    this.contentLayout = contentLayout;
    this.wordMask = wordMask;
    this.wordName = wordName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordListWordCollectItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordListWordCollectItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root is what is returned; the parent, if any, supplies
    // only its layout params.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_list_word_collect_item, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordListWordCollectItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress; e.g. if word_audio and word_explain resolve but
    // word_mask is missing, id is still R.id.word_mask when the block is left.
    int id;
    missingId: {
      id = R.id.word_audio;
      ImageView wordAudio = (ImageView) rootView.findViewById(id);
      if (wordAudio == null) {
        break missingId;
      }

      id = R.id.word_explain;
      TextView wordExplain = (TextView) rootView.findViewById(id);
      if (wordExplain == null) {
        break missingId;
      }

      // Cast of the root itself: a root of another type throws ClassCastException here, after the
      // first two lookups have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.word_mask;
      View wordMask = rootView.findViewById(id);
      if (wordMask == null) {
        break missingId;
      }

      id = R.id.word_name;
      TextView wordName = (TextView) rootView.findViewById(id);
      if (wordName == null) {
        break missingId;
      }

      return new KaoyanRecitewordListWordCollectItemBinding((ConstraintLayout) rootView, wordAudio,
          wordExplain, contentLayout, wordMask, wordName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
