/*
 * Inflates the step-based registration screen layout and holds its ConstraintLayout root along
 * with two FrameLayout containers and six text views. inflate builds the tree and delegates to
 * bind, which resolves all eight children by id before it creates the holder. A missing child
 * stops the lookup and is reported by name, so every field of a returned binding refers to a real
 * view in this layout.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;

import unnamed.ViewBinding2;

public final class AccountSubjectRegisterActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView bottomTip;

  /**
   * contentContainer is an empty FrameLayout slot that can host other views; the binding itself
   * never adds anything to it.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView stepIndex;

  @NonNull
  public final TextView stepIndexSuffix;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final TextView stepTitle;

  /**
   * submit is typed as a FrameLayout rather than a button, so callers get container behaviour
   * here, not button-specific methods.
   */
  @NonNull
  public final FrameLayout submit;

  public AccountSubjectRegisterActivityBinding(@NonNull ConstraintLayout root,
      @NonNull TextView bottomTip, @NonNull FrameLayout contentContainer, @NonNull TextView skip,
      @NonNull TextView stepIndex, @NonNull TextView stepIndexSuffix,
      @NonNull TextView stepSubtitle, @NonNull TextView stepTitle, @NonNull FrameLayout submit) {
    this.root = root;
    this.bottomTip = bottomTip;
    this.contentContainer = contentContainer;
    this.skip = skip;
    this.stepIndex = stepIndex;
    this.stepIndexSuffix = stepIndexSuffix;
    this.stepSubtitle = stepSubtitle;
    this.stepTitle = stepTitle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountSubjectRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSubjectRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the inflated root, which the ConstraintLayout
    // cast in bind requires.
    View root = inflater.inflate(R.layout.account_subject_register_activity, parent, false);
    if (attachToParent) {
      // addView is called on parent here, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSubjectRegisterActivityBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only step_subtitle is missing, five lookups succeed, id becomes
    // R.id.step_subtitle, findViewById returns null, and the break carries that id out. step_title
    // and submit are never looked up.
    missingId: {
      id = R.id.bottom_tip;
      TextView bottomTip = rootView.findViewById(id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.step_index;
      TextView stepIndex = rootView.findViewById(id);
      if (stepIndex == null) {
        break missingId;
      }

      id = R.id.step_index_suffix;
      TextView stepIndexSuffix = rootView.findViewById(id);
      if (stepIndexSuffix == null) {
        break missingId;
      }

      id = R.id.step_subtitle;
      TextView stepSubtitle = rootView.findViewById(id);
      if (stepSubtitle == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = rootView.findViewById(id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all lookups, so a layout with a different root
      // type throws ClassCastException here.
      return new AccountSubjectRegisterActivityBinding((ConstraintLayout) rootView, bottomTip,
          contentContainer, skip, stepIndex, stepIndexSuffix, stepSubtitle, stepTitle, submit);
    }
    // getResourceName gives the package:id/name form of the failing id, which points at the view
    // missing from the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
