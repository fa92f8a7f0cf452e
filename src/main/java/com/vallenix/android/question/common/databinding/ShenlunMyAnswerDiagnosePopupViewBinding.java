/*
 * Wraps the shenlun_my_answer_diagnose_popup_view layout, a LinearLayout root with one required
 * LinearLayout child. Either inflate method builds the views and hands the root to bind, which
 * checks that single child and returns the binding or throws.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class ShenlunMyAnswerDiagnosePopupViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout popupContainer;

  public ShenlunMyAnswerDiagnosePopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupContainer) {
    this.rootView = rootView;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShenlunMyAnswerDiagnosePopupViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShenlunMyAnswerDiagnosePopupViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root; attachToParent true adds it
    // to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.shenlun_my_answer_diagnose_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShenlunMyAnswerDiagnosePopupViewBinding bind(@NonNull View rootView) {
    // With a single required view, the failure is thrown directly, with no labeled block needed to
    // carry the id.
    int id = R.id.popup_container;
    LinearLayout popupContainer = rootView.findViewById(id);
    if (popupContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException after
    // popup_container was found.
    return new ShenlunMyAnswerDiagnosePopupViewBinding((LinearLayout) rootView, popupContainer);
  }
}
