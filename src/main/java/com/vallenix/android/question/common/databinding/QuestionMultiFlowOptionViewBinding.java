/*
 * Binds the question_multi_flow_option_view layout: a LinearLayout root with two TextViews, a
 * FbFlowLayout and two UbbViews. Both inflate overloads call bind, which resolves the five
 * children by id in a fixed order. It either returns a binding holding final references to them or
 * throws for the first one that is absent.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class QuestionMultiFlowOptionViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView candidateHint;

  @NonNull
  public final TextView candidateName;

  @NonNull
  public final FbFlowLayout flowOptions;

  @NonNull
  public final UbbView formulaUbb;

  @NonNull
  public final UbbView quoteUbb;

  public QuestionMultiFlowOptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView candidateHint, @NonNull TextView candidateName,
      @NonNull FbFlowLayout flowOptions, @NonNull UbbView formulaUbb, @NonNull UbbView quoteUbb) {
    this.rootView = rootView;
    this.candidateHint = candidateHint;
    this.candidateName = candidateName;
    this.flowOptions = flowOptions;
    this.formulaUbb = formulaUbb;
    this.quoteUbb = quoteUbb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMultiFlowOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMultiFlowOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false. The flag below
    // decides attachment, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.question_multi_flow_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMultiFlowOptionViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out reports exactly that view. If
    // candidate_hint and candidate_name exist but flow_options does not, the message names
    // flow_options and the two UbbViews are never searched.
    missingId: {
      id = R.id.candidate_hint;
      TextView candidateHint = rootView.findViewById(id);
      if (candidateHint == null) {
        break missingId;
      }

      id = R.id.candidate_name;
      TextView candidateName = rootView.findViewById(id);
      if (candidateName == null) {
        break missingId;
      }

      id = R.id.flow_options;
      FbFlowLayout flowOptions = rootView.findViewById(id);
      if (flowOptions == null) {
        break missingId;
      }

      id = R.id.formula_ubb;
      UbbView formulaUbb = rootView.findViewById(id);
      if (formulaUbb == null) {
        break missingId;
      }

      id = R.id.quote_ubb;
      UbbView quoteUbb = rootView.findViewById(id);
      if (quoteUbb == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, since the lookups alone do not check the
      // root's type.
      return new QuestionMultiFlowOptionViewBinding((LinearLayout) rootView, candidateHint,
          candidateName, flowOptions, formulaUbb, quoteUbb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
