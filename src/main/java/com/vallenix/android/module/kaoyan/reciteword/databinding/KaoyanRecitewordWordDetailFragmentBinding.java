/*
 * Binds the word detail fragment layout, exposing a too-easy button text and a WordDetailView
 * under a ConstraintLayout root. bind looks up too_easy_btn and then word_view, and builds the
 * holder only if both exist. inflate inflates detached, optionally adds the root to the given
 * parent, and then calls bind.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.study.WordDetailView;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordWordDetailFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tooEasyBtn;

  @NonNull
  public final WordDetailView wordView;

  public KaoyanRecitewordWordDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tooEasyBtn, @NonNull WordDetailView wordView) {
    this.rootView = rootView;
    this.tooEasyBtn = tooEasyBtn;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordWordDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordWordDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the fragment layout's root; if attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_word_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordWordDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // too_easy_btn is checked before word_view, so when both are absent the exception names
    // too_easy_btn.
    missingId: {
      id = R.id.too_easy_btn;
      TextView tooEasyBtn = rootView.findViewById(id);
      if (tooEasyBtn == null) {
        break missingId;
      }

      id = R.id.word_view;
      // A view with id word_view that is not a WordDetailView fails here with ClassCastException
      // instead of the missing-view exception.
      WordDetailView wordView = rootView.findViewById(id);
      if (wordView == null) {
        break missingId;
      }

      return new KaoyanRecitewordWordDetailFragmentBinding((ConstraintLayout) rootView, tooEasyBtn,
          wordView);
    }
    // Only too_easy_btn or word_view can reach this point, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
