/*
 * Binds the kaoyan_wordbase_word_dialog layout, a ConstraintLayout root holding fourteen named
 * child views: five TextViews, four ImageViews, two nested ConstraintLayouts, two plain Views and
 * one FbScrollView. Either inflate overload loads the layout and hands the root to bind, which can
 * also be called alone on a tree from elsewhere. bind resolves the children one at a time in a
 * fixed order and throws at the first one it cannot find. A binding it returns therefore has all
 * fifteen fields set.
 */
package com.vallenix.android.module.kaoyan.wordbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.ui.FbScrollView;

import unnamed.ViewBinding2;

public final class KaoyanWordbaseWordDialogBinding implements ViewBinding2 {
  /**
   * The view passed to bind, cast to ConstraintLayout; every child field below was found inside
   * this tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final ImageView collectBtn;

  @NonNull
  public final TextView detailBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final View mask;

  /**
   * Declared as FbScrollView, so the view under paraphrase_layout must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FbScrollView paraphraseLayout;

  @NonNull
  public final ImageView topArrow;

  @NonNull
  public final TextView word;

  @NonNull
  public final ImageView wordAudio;

  @NonNull
  public final ConstraintLayout wordContentLayout;

  @NonNull
  public final TextView wordEn;

  @NonNull
  public final ConstraintLayout wordLayout;

  @NonNull
  public final TextView wordParaphrase;

  @NonNull
  public final TextView wordPhonetic;

  /**
   * Stores the views as given without checking them; only bind guarantees that they are all
   * present.
   */
  public KaoyanWordbaseWordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomArrow, @NonNull ImageView collectBtn, @NonNull TextView detailBtn,
      @NonNull View divider, @NonNull View mask, @NonNull FbScrollView paraphraseLayout,
      @NonNull ImageView topArrow, @NonNull TextView word, @NonNull ImageView wordAudio,
      @NonNull ConstraintLayout wordContentLayout, @NonNull TextView wordEn,
      @NonNull ConstraintLayout wordLayout, @NonNull TextView wordParaphrase,
      @NonNull TextView wordPhonetic) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.collectBtn = collectBtn;
    this.detailBtn = detailBtn;
    this.divider = divider;
    this.mask = mask;
    this.paraphraseLayout = paraphraseLayout;
    this.topArrow = topArrow;
    this.word = word;
    this.wordAudio = wordAudio;
    this.wordContentLayout = wordContentLayout;
    this.wordEn = wordEn;
    this.wordLayout = wordLayout;
    this.wordParaphrase = wordParaphrase;
    this.wordPhonetic = wordPhonetic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanWordbaseWordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanWordbaseWordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kaoyan_wordbase_word_dialog, parent, false);
    // Inflation above never attaches, so this is the only place the root joins parent, and it
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanWordbaseWordDialogBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups share this block, and each one sets id before calling findViewById. A
    // break therefore leaves id on the failing view, and the code after the block turns it into a
    // readable resource name.
    missingId: {
      id = R.id.bottom_arrow;
      ImageView bottomArrow = rootView.findViewById(id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.collect_btn;
      ImageView collectBtn = rootView.findViewById(id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      TextView detailBtn = rootView.findViewById(id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.paraphrase_layout;
      FbScrollView paraphraseLayout = rootView.findViewById(id);
      if (paraphraseLayout == null) {
        break missingId;
      }

      id = R.id.top_arrow;
      ImageView topArrow = rootView.findViewById(id);
      if (topArrow == null) {
        break missingId;
      }

      // findViewById checks the root itself and then its descendants, so any view in the tree
      // carrying this id can satisfy the lookup.
      id = R.id.word;
      TextView word = rootView.findViewById(id);
      if (word == null) {
        break missingId;
      }

      id = R.id.word_audio;
      ImageView wordAudio = rootView.findViewById(id);
      if (wordAudio == null) {
        break missingId;
      }

      id = R.id.word_content_layout;
      ConstraintLayout wordContentLayout = rootView.findViewById(id);
      if (wordContentLayout == null) {
        break missingId;
      }

      id = R.id.word_en;
      TextView wordEn = rootView.findViewById(id);
      if (wordEn == null) {
        break missingId;
      }

      id = R.id.word_layout;
      ConstraintLayout wordLayout = rootView.findViewById(id);
      if (wordLayout == null) {
        break missingId;
      }

      id = R.id.word_paraphrase;
      TextView wordParaphrase = rootView.findViewById(id);
      if (wordParaphrase == null) {
        break missingId;
      }

      id = R.id.word_phonetic;
      TextView wordPhonetic = rootView.findViewById(id);
      if (wordPhonetic == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new KaoyanWordbaseWordDialogBinding((ConstraintLayout) rootView, bottomArrow,
          collectBtn, detailBtn, divider, mask, paraphraseLayout, topArrow, word, wordAudio,
          wordContentLayout, wordEn, wordLayout, wordParaphrase, wordPhonetic);
    }
    // For example, if word_en is missing, the ten earlier lookups succeed and id holds
    // R.id.word_en. The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
