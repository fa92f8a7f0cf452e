/*
 * Binds the study fragment layout and exposes its root and eight children as typed fields. These
 * are three text views for the word and its phonetic and status labels, a text button, an audio
 * image, a detail FrameLayout, a nested ConstraintLayout and a round-corner button. inflate builds
 * the tree and hands it to bind, which finds each child by id in a fixed order. If any child is
 * missing, bind throws with the resource name of the first missing id.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordStudyFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tooEasyBtn;

  @NonNull
  public final ImageView wordAudio;

  @NonNull
  public final FrameLayout wordDetailLayout;

  @NonNull
  public final TextView wordEn;

  @NonNull
  public final ConstraintLayout wordLayout;

  @NonNull
  public final TextView wordPhonetic;

  @NonNull
  public final TextView wordStatus;

  @NonNull
  public final RoundCornerButton wordType;

  /**
   * The parameter order matches the field order, which is also the order bind passes its
   * arguments.
   */
  public KaoyanRecitewordStudyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tooEasyBtn, @NonNull ImageView wordAudio,
      @NonNull FrameLayout wordDetailLayout, @NonNull TextView wordEn,
      @NonNull ConstraintLayout wordLayout, @NonNull TextView wordPhonetic,
      @NonNull TextView wordStatus, @NonNull RoundCornerButton wordType) {
    this.rootView = rootView;
    this.tooEasyBtn = tooEasyBtn;
    this.wordAudio = wordAudio;
    this.wordDetailLayout = wordDetailLayout;
    this.wordEn = wordEn;
    this.wordLayout = wordLayout;
    this.wordPhonetic = wordPhonetic;
    this.wordStatus = wordStatus;
    this.wordType = wordType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordStudyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordStudyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kaoyan_reciteword_study_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordStudyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      id = R.id.too_easy_btn;
      TextView tooEasyBtn = rootView.findViewById(id);
      if (tooEasyBtn == null) {
        break missingId;
      }

      id = R.id.word_audio;
      ImageView wordAudio = rootView.findViewById(id);
      if (wordAudio == null) {
        break missingId;
      }

      id = R.id.word_detail_layout;
      // wordDetailLayout must be a FrameLayout; a view of another type under this id throws
      // ClassCastException instead of being reported as missing.
      FrameLayout wordDetailLayout = rootView.findViewById(id);
      if (wordDetailLayout == null) {
        break missingId;
      }

      id = R.id.word_en;
      TextView wordEn = rootView.findViewById(id);
      if (wordEn == null) {
        break missingId;
      }

      id = R.id.word_layout;
      // Unlike the wrong-word row, wordLayout is a separate nested ConstraintLayout found by id,
      // not the root reused.
      ConstraintLayout wordLayout = rootView.findViewById(id);
      if (wordLayout == null) {
        break missingId;
      }

      id = R.id.word_phonetic;
      TextView wordPhonetic = rootView.findViewById(id);
      if (wordPhonetic == null) {
        break missingId;
      }

      id = R.id.word_status;
      TextView wordStatus = rootView.findViewById(id);
      if (wordStatus == null) {
        break missingId;
      }

      id = R.id.word_type;
      // wordType is a RoundCornerButton; the lookup fails with ClassCastException if the view
      // under this id has a different type.
      RoundCornerButton wordType = rootView.findViewById(id);
      if (wordType == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a ConstraintLayout.
      return new KaoyanRecitewordStudyFragmentBinding((ConstraintLayout) rootView, tooEasyBtn,
          wordAudio, wordDetailLayout, wordEn, wordLayout, wordPhonetic, wordStatus, wordType);
    }
    // If word_en is absent, id stops at word_en, and word_layout through word_type are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
