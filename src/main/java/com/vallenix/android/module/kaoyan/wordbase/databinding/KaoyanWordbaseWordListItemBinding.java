/*
 * Binds the kaoyan_wordbase_word_list_item layout: a ConstraintLayout root with two ImageViews,
 * two TextViews, a RoundCornerButton and a plain View. Either inflate overload loads the layout
 * and passes it on, or an existing tree goes straight to bind. bind resolves the six children in
 * order and throws at the first one it cannot find, so a binding it returns has every field set.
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
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanWordbaseWordListItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView wordAudio;

  @NonNull
  public final ImageView wordCollect;

  @NonNull
  public final TextView wordEn;

  @NonNull
  public final RoundCornerButton wordNotLearned;

  @NonNull
  public final TextView wordParaphrase;

  @NonNull
  public final View wordParaphraseMask;

  /**
   * No checks happen here; bind is the path that ensures each argument came from the tree.
   */
  public KaoyanWordbaseWordListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wordAudio, @NonNull ImageView wordCollect, @NonNull TextView wordEn,
      @NonNull RoundCornerButton wordNotLearned, @NonNull TextView wordParaphrase,
      @NonNull View wordParaphraseMask) {
    this.rootView = rootView;
    this.wordAudio = wordAudio;
    this.wordCollect = wordCollect;
    this.wordEn = wordEn;
    this.wordNotLearned = wordNotLearned;
    this.wordParaphrase = wordParaphrase;
    this.wordParaphraseMask = wordParaphraseMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanWordbaseWordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanWordbaseWordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching here keeps the container's layout params on the root. The
    // caller decides attachment with attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_wordbase_word_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanWordbaseWordListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting. Because id is overwritten just before each lookup, the
    // first absent id from word_audio through word_paraphrase_mask is the one named.
    missingId: {
      id = R.id.word_audio;
      ImageView wordAudio = rootView.findViewById(id);
      if (wordAudio == null) {
        break missingId;
      }

      id = R.id.word_collect;
      ImageView wordCollect = rootView.findViewById(id);
      if (wordCollect == null) {
        break missingId;
      }

      id = R.id.word_en;
      TextView wordEn = rootView.findViewById(id);
      if (wordEn == null) {
        break missingId;
      }

      id = R.id.word_not_learned;
      // Typed as RoundCornerButton, so a view of another class under word_not_learned fails the
      // assignment with ClassCastException rather than breaking out.
      RoundCornerButton wordNotLearned = rootView.findViewById(id);
      if (wordNotLearned == null) {
        break missingId;
      }

      id = R.id.word_paraphrase;
      TextView wordParaphrase = rootView.findViewById(id);
      if (wordParaphrase == null) {
        break missingId;
      }

      id = R.id.word_paraphrase_mask;
      View wordParaphraseMask = rootView.findViewById(id);
      if (wordParaphraseMask == null) {
        break missingId;
      }

      return new KaoyanWordbaseWordListItemBinding((ConstraintLayout) rootView, wordAudio,
          wordCollect, wordEn, wordNotLearned, wordParaphrase, wordParaphraseMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
