/*
 * Binds the kaoyan_wordbase_word_view layout, whose root is an FbScrollView containing ten named
 * child views: two ConstraintLayouts, two LinearLayouts, two TextViews, two ImageViews, a UbbView
 * and a plain View. Inflation goes through inflate into bind, or bind is called on an existing
 * tree. bind resolves the children in order and throws at the first missing one. The scrollView
 * field is not looked up but taken from the root, so a binding from bind has rootView and
 * scrollView pointing at the same object.
 */
package com.vallenix.android.module.kaoyan.wordbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.FbScrollView;

import unnamed.ViewBinding2;

public final class KaoyanWordbaseWordViewBinding implements ViewBinding2 {
  /**
   * The view given to bind, cast to FbScrollView; a root of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FbScrollView rootView;

  @NonNull
  public final ImageView collectBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout explainLayout;

  @NonNull
  public final ConstraintLayout headView;

  /**
   * When built by bind this is the root view itself, not a descendant, so scrolling calls on
   * either field act on one view.
   */
  @NonNull
  public final FbScrollView scrollView;

  @NonNull
  public final TextView sentenceTitle;

  @NonNull
  public final ImageView wordDetailAudio;

  /**
   * Typed as UbbView, so the view under word_detail_name_tv must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UbbView wordDetailName;

  @NonNull
  public final LinearLayout wordDetailParaphraseLayout;

  @NonNull
  public final TextView wordDetailPhonetic;

  @NonNull
  public final LinearLayout wordDetailSentenceLayout;

  public KaoyanWordbaseWordViewBinding(@NonNull FbScrollView rootView,
      @NonNull ImageView collectBtn, @NonNull View divider,
      @NonNull ConstraintLayout explainLayout, @NonNull ConstraintLayout headView,
      @NonNull FbScrollView scrollView, @NonNull TextView sentenceTitle,
      @NonNull ImageView wordDetailAudio, @NonNull UbbView wordDetailName,
      @NonNull LinearLayout wordDetailParaphraseLayout, @NonNull TextView wordDetailPhonetic,
      @NonNull LinearLayout wordDetailSentenceLayout) {
    this.rootView = rootView;
    this.collectBtn = collectBtn;
    this.divider = divider;
    this.explainLayout = explainLayout;
    this.headView = headView;
    this.scrollView = scrollView;
    this.sentenceTitle = sentenceTitle;
    this.wordDetailAudio = wordDetailAudio;
    this.wordDetailName = wordDetailName;
    this.wordDetailParaphraseLayout = wordDetailParaphraseLayout;
    this.wordDetailPhonetic = wordDetailPhonetic;
    this.wordDetailSentenceLayout = wordDetailSentenceLayout;
  }

  @Override
  @NonNull
  public FbScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanWordbaseWordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanWordbaseWordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only contributes layout params. attachToParent then
    // triggers addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_wordbase_word_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanWordbaseWordViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break leaves it on the first child that was not
    // found.
    missingId: {
      id = R.id.collect_btn;
      ImageView collectBtn = rootView.findViewById(id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.explain_layout;
      ConstraintLayout explainLayout = rootView.findViewById(id);
      if (explainLayout == null) {
        break missingId;
      }

      id = R.id.headView;
      ConstraintLayout headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // The root view itself is the scroll view.
      FbScrollView scrollView = (FbScrollView) rootView;

      // No lookup ran for the scroll view, so a break here reports sentence_title rather than an
      // earlier id.
      id = R.id.sentence_title;
      TextView sentenceTitle = rootView.findViewById(id);
      if (sentenceTitle == null) {
        break missingId;
      }

      // The ids here carry suffixes that the fields drop; for example, word_detail_audio_iv fills
      // wordDetailAudio and word_detail_phonetic_tv fills wordDetailPhonetic.
      id = R.id.word_detail_audio_iv;
      ImageView wordDetailAudio = rootView.findViewById(id);
      if (wordDetailAudio == null) {
        break missingId;
      }

      id = R.id.word_detail_name_tv;
      UbbView wordDetailName = rootView.findViewById(id);
      if (wordDetailName == null) {
        break missingId;
      }

      id = R.id.word_detail_paraphrase_layout;
      LinearLayout wordDetailParaphraseLayout = rootView.findViewById(id);
      if (wordDetailParaphraseLayout == null) {
        break missingId;
      }

      id = R.id.word_detail_phonetic_tv;
      TextView wordDetailPhonetic = rootView.findViewById(id);
      if (wordDetailPhonetic == null) {
        break missingId;
      }

      id = R.id.word_detail_sentence_layout;
      LinearLayout wordDetailSentenceLayout = rootView.findViewById(id);
      if (wordDetailSentenceLayout == null) {
        break missingId;
      }

      // The same rootView fills both the root field and, through the earlier cast, scrollView.
      return new KaoyanWordbaseWordViewBinding((FbScrollView) rootView, collectBtn, divider,
          explainLayout, headView, scrollView, sentenceTitle, wordDetailAudio, wordDetailName,
          wordDetailParaphraseLayout, wordDetailPhonetic, wordDetailSentenceLayout);
    }
    // Example: if explain_layout is absent, collect_btn and divider resolve and id holds
    // R.id.explain_layout. The message then ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
