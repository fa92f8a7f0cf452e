/*
 * Binds the kaoyan_reciteword_list_word_item layout, whose root is a ConstraintLayout, to typed
 * final fields for a word's name, explanation, mask, audio icon and collect icon. inflate creates
 * the view tree, optionally adds it to the parent, and then passes it to bind. bind resolves five
 * children by ID in the order word_audio, word_collect, word_explain, word_mask, word_name. It
 * stops at the first one that is absent and throws a NullPointerException whose message carries
 * that ID's resource name.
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

public final class KaoyanRecitewordListWordItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView wordAudio;

  /**
   * A second ImageView that the sibling collect-item layout binding lacks; bind requires it, so a
   * layout without word_collect fails to bind here.
   */
  @NonNull
  public final ImageView wordCollect;

  @NonNull
  public final TextView wordExplain;

  /**
   * Not a separate child: bind passes the cast root, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View wordMask;

  @NonNull
  public final TextView wordName;

  public KaoyanRecitewordListWordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wordAudio, @NonNull ImageView wordCollect,
      @NonNull TextView wordExplain, @NonNull ConstraintLayout contentLayout,
      @NonNull View wordMask, @NonNull TextView wordName) {
    this.rootView = rootView;
    this.wordAudio = wordAudio;
    this.wordCollect = wordCollect;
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
  public static KaoyanRecitewordListWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordListWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the root gets matching layout params; attaching is left to
    // the flag below.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_list_word_item, parent, false);
    // Calling this with a null parent and a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordListWordItemBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; if, say, word_collect is the first missing view, id equals
    // R.id.word_collect when the labeled block is left.
    int id;
    missingId: {
      id = R.id.word_audio;
      ImageView wordAudio = (ImageView) rootView.findViewById(id);
      if (wordAudio == null) {
        break missingId;
      }

      id = R.id.word_collect;
      // The cast assumes the view with this ID is an ImageView; a view of another type throws
      // ClassCastException rather than being reported as missing.
      ImageView wordCollect = (ImageView) rootView.findViewById(id);
      if (wordCollect == null) {
        break missingId;
      }

      id = R.id.word_explain;
      TextView wordExplain = (TextView) rootView.findViewById(id);
      if (wordExplain == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; a root of another type fails here, after three lookups have
      // already succeeded.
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

      return new KaoyanRecitewordListWordItemBinding((ConstraintLayout) rootView, wordAudio,
          wordCollect, wordExplain, contentLayout, wordMask, wordName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
