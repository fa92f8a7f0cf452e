/*
 * Gives typed access to the views of one word row in the test report layout: a divider line, a
 * RoundCornerButton with id grasp, audio and collect icons, and the word's name and explanation
 * texts. Callers create it with inflate, which always goes through bind, or call bind on a root
 * they inflated themselves. bind requires all six child views and a ConstraintLayout root. Unlike
 * the home item bindings, this layout exposes no separate container field.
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
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordTestReportWordItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RoundCornerButton grasp;

  @NonNull
  public final ImageView wordAudio;

  @NonNull
  public final ImageView wordCollect;

  @NonNull
  public final TextView wordExplain;

  @NonNull
  public final TextView wordName;

  public KaoyanRecitewordTestReportWordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull RoundCornerButton grasp, @NonNull ImageView wordAudio,
      @NonNull ImageView wordCollect, @NonNull TextView wordExplain, @NonNull TextView wordName) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.grasp = grasp;
    this.wordAudio = wordAudio;
    this.wordCollect = wordCollect;
    this.wordExplain = wordExplain;
    this.wordName = wordName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordTestReportWordItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordTestReportWordItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return this layout's root, which bind expects; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_test_report_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordTestReportWordItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups follow the field order, divider_line first and word_name last; the first null ends
    // the block.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.grasp;
      // findViewById is generic, so the result is assigned without a written cast; a view with
      // this id of another type fails here with ClassCastException, not the missing-view
      // exception.
      RoundCornerButton grasp = rootView.findViewById(id);
      if (grasp == null) {
        break missingId;
      }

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

      id = R.id.word_explain;
      TextView wordExplain = rootView.findViewById(id);
      if (wordExplain == null) {
        break missingId;
      }

      id = R.id.word_name;
      TextView wordName = rootView.findViewById(id);
      if (wordName == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new KaoyanRecitewordTestReportWordItemBinding((ConstraintLayout) rootView, dividerLine,
          grasp, wordAudio, wordCollect, wordExplain, wordName);
    }
    // id still holds the id that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
