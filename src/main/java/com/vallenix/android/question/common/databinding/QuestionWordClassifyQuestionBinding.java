/*
 * Wraps the question_word_classify_question layout. Either inflate method turns the layout into
 * views, optionally adds the root to a parent, and then passes it to bind. bind looks up three
 * RoundCornerButton views and one FbFlowLayout by id and stores them in final fields. bind either
 * returns a complete binding or throws, so a caller never receives a binding with a null field.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionWordClassifyQuestionBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerButton badWord;

  @NonNull
  public final RoundCornerButton goodWord;

  @NonNull
  public final RoundCornerButton notGoodNotBadWord;

  @NonNull
  public final FbFlowLayout words;

  public QuestionWordClassifyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerButton badWord, @NonNull RoundCornerButton goodWord,
      @NonNull RoundCornerButton notGoodNotBadWord, @NonNull FbFlowLayout words) {
    this.rootView = rootView;
    this.badWord = badWord;
    this.goodWord = goodWord;
    this.notGoodNotBadWord = notGoodNotBadWord;
    this.words = words;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionWordClassifyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionWordClassifyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build the root's layout params and
    // returns the layout root itself, so bind receives the root and not the parent. The root is
    // then added by hand, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.question_word_classify_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionWordClassifyQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.bad_word;
      RoundCornerButton badWord = rootView.findViewById(id);
      if (badWord == null) {
        break missingId;
      }

      id = R.id.good_word;
      RoundCornerButton goodWord = rootView.findViewById(id);
      if (goodWord == null) {
        break missingId;
      }

      id = R.id.not_good_not_bad_word;
      RoundCornerButton notGoodNotBadWord = rootView.findViewById(id);
      if (notGoodNotBadWord == null) {
        break missingId;
      }

      id = R.id.words;
      FbFlowLayout words = rootView.findViewById(id);
      if (words == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // makes it throw ClassCastException rather than the missing-view error below.
      return new QuestionWordClassifyQuestionBinding((ConstraintLayout) rootView, badWord,
          goodWord, notGoodNotBadWord, words);
    }
    // Turns the recorded id into its resource name, so a layout lacking good_word produces an
    // exception naming that id. Only the first absent view in lookup order is reported, even if
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
