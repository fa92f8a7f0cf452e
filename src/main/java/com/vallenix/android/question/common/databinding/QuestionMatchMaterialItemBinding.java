/*
 * Binds a match material item made of an answer panel, a material content text and a tag text
 * inside an FbLinearLayout root. inflate creates the root detached, optionally adds it to the
 * given parent, and then calls bind to resolve the three children. bind returns a binding only
 * when all three are found; the first missing ID ends it with an exception naming that ID.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.match.MatchAnswerPanel;

import unnamed.ViewBinding2;

public final class QuestionMatchMaterialItemBinding implements ViewBinding2 {
  @NonNull public final FbLinearLayout rootView;

  @NonNull public final MatchAnswerPanel answerPanel;

  @NonNull public final TextView materialContentText;

  @NonNull public final TextView tagText;

  public QuestionMatchMaterialItemBinding(
      @NonNull FbLinearLayout rootView,
      @NonNull MatchAnswerPanel answerPanel,
      @NonNull TextView materialContentText,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.answerPanel = answerPanel;
    this.materialContentText = materialContentText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FbLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMatchMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMatchMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself. bind can then search it and cast
    // it to FbLinearLayout whether or not a parent was supplied.
    View root = inflater.inflate(R.layout.question_match_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMatchMaterialItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order material_answer, material_content, tag. Each sets id first, so a
    // break leaves the failing ID in place for the message after the block.
    missingId:
    {
      id = R.id.material_answer;
      MatchAnswerPanel answerPanel = rootView.findViewById(id);
      if (answerPanel == null) {
        break missingId;
      }

      id = R.id.material_content;
      TextView materialContentText = rootView.findViewById(id);
      if (materialContentText == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // The cast requires an FbLinearLayout root. getRoot then hands it back with that type.
      return new QuestionMatchMaterialItemBinding(
          (FbLinearLayout) rootView, answerPanel, materialContentText, tagText);
    }
    // Reached only by a break. id is the ID that returned null, and its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
